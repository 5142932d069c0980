/*
 * Lists earning bill entries, each showing a user's avatar, name, description and amount, and
 * opens a detail screen for a row when it is tapped. setList empties the list and then calls
 * append, which adds the items and refreshes the whole list. Each bind reads the row's item by
 * position, loads its avatar with Glide and attaches a click listener that passes the item's order
 * number on.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ralnolio.R;
import com.ralnolio.activity.FenhongDetailActivity;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.EarningBillBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShfenhongbodyAdapter extends RecyclerView.Adapter<ShfenhongbodyAdapter.ViewHolder> {

    private Context context;
    private ArrayList<EarningBillBean.DataBean> lists;

    public ShfenhongbodyAdapter(Context context) {
        this.context = context;
        lists = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yyincome_statistics, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvUserName.setText(lists.get(position).getUsername());
        holder.tvMsg.setText(lists.get(position).getDesc());
        // The amount is shown as received with only the yuan sign in front, so an amount of 12.50
        // appears as ¥12.50.
        holder.tvMoney.setText("¥" + lists.get(position).getAmount());
        // The color is set on every bind, so the row does not depend on what a recycled view
        // showed before.
        holder.tvMoney.setTextColor(Color.parseColor("#333333"));

        RequestOptions options1 = RequestOptions.priorityOf(Priority.HIGH).error(R.mipmap.default_avatar);
        // The image address is the base picture address joined to the avatar path. If loading
        // fails, the default avatar is shown, and HIGH priority lets these loads go ahead of
        // lower-priority requests.
        Glide.with(context).load(UrlConst2.PICTURE_ADDRESS + lists.get(position).getAvatar()).apply(options1).into(holder.ivUserIcon);

        holder.rlBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FenhongDetailActivity.class);
                // The order number is sent under the key order_no, and the receiving activity must
                // read it with the same key.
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

        @BindView(R.id.iv_user_icon)
        CircleImageView ivUserIcon;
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


    /**
     * Clearing first means the refresh in append shows only the new list.
     */
    public void setList(List<EarningBillBean.DataBean> list) {
        lists.clear();
        append(list);
    }

    public void append(List<EarningBillBean.DataBean> list) {
        lists.addAll(list);
        notifyDataSetChanged();
    }
}
