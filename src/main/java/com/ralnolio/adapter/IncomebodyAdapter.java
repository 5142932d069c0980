package com.ralnolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnolio.R;
import com.ralnolio.activity.IncomeDetailActivity;
import com.ralnolio.entity.IncomeBean;

import java.util.ArrayList;

/**
 * One row per day of the chosen month. Tapping a row opens that day's income detail.
 */
public class IncomebodyAdapter extends RecyclerView.Adapter<IncomebodyAdapter.ViewHolder> {
    private Context context;
    private ArrayList<IncomeBean.DataBean> lists = new ArrayList<>();

    public IncomebodyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_income_day, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTime.setText(lists.get(position).getDate());
        holder.tvNums.setText("共" + lists.get(position).getNum() + "笔");
        holder.tvMoney.setText("¥" + lists.get(position).getAmount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen asks the server for this day ("yyyy-MM-dd").
                Intent intent = new Intent(context, IncomeDetailActivity.class);
                intent.putExtra("date", lists.get(position).getDate());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Replaces all rows. Each row carries its full day, so the month given with them ("yyyy-M")
     * is not needed to open a day.
     */
    public void setList(ArrayList<IncomeBean.DataBean> list, String date) {
        lists.clear();
        lists.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvNums;
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvNums = (TextView) itemView.findViewById(R.id.tv_nums);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
