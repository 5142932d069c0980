/*
 * Lists IncomeDayBean.DataBean entries, one item_income_detail row each, showing the description,
 * the pay time and the amount with a ¥ prefix. Tapping a row starts FenhongDetailActivity with
 * that entry's order number as the order_no extra. setList replaces the entries and append adds to
 * them, and both redraw the whole list.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.activity.FenhongDetailActivity;
import com.ralnolio.entity.IncomeDayBean;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailAdapter extends RecyclerView.Adapter<IncomeDetailAdapter.ViewHolder> {

    private Context context;
    private ArrayList<IncomeDayBean.DataBean> lists;

    public IncomeDetailAdapter(Context context) {
        this.context = context;
        lists = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvUserName.setText(lists.get(position).getDesc());
        holder.tvMsg.setText(lists.get(position).getPayTime());
        // The amount is shown as getRealAmount returns it, with only the ¥ prefix added.
        holder.tvMoney.setText("¥" + lists.get(position).getRealAmount());
        // Each bind sets a new listener in place of the previous one, so a recycled row opens the
        // entry it now shows.
        holder.rlBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FenhongDetailActivity.class);
                intent.putExtra("order_no", lists.get(position).getOrderNo());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.rl_body)
        RelativeLayout rlBody;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setList(List<IncomeDayBean.DataBean> list) {
        lists.clear();
        append(list);
    }

    /**
     * Items are added by reference to the adapter's own list, and notifyDataSetChanged redraws
     * every row, not only the new ones.
     */
    public void append(List<IncomeDayBean.DataBean> list) {
        lists.addAll(list);
        notifyDataSetChanged();
    }
}
