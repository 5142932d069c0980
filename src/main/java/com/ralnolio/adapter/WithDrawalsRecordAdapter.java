/*
 * Lists withdrawal requests one row each. The source code maps to a title and the status code to a
 * state label. The time and amount are shown as the server sent them, with only a "¥" added before
 * the amount. setList clears the rows and goes through append, so each update ends in one full
 * redraw.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnolio.R;
import com.ralnolio.entity.WithdrawListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal records: source, time, amount and state of each request.
 */
public class WithDrawalsRecordAdapter extends RecyclerView.Adapter<WithDrawalsRecordAdapter.ViewHolder> {
    /**
     * Owned by the adapter: elements are copied in with addAll, never taken by reference.
     */
    private ArrayList<WithdrawListBean.DataBean> lists = new ArrayList<>();

    /**
     * Rows are inflated from the RecyclerView's context, so the given context is not kept.
     */
    public WithDrawalsRecordAdapter(Context context) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_withdraw_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WithdrawListBean.DataBean bean = lists.get(position);
        // The source is the withdraw_from the app sent: "1" turnover, "2" the technician's
        // balance above the guarantee, "3" profit share.
        if ("1".equals(bean.getWithdrawFrom())) {
            holder.tvTitle.setText("营业额提现");
        } else if ("2".equals(bean.getWithdrawFrom())) {
            holder.tvTitle.setText("余额提现");
        } else {
            holder.tvTitle.setText("分润提现");
        }
        holder.tvTime.setText(bean.getCreateTime());
        // Not formatted: "50" shows as "¥50" and "50.5" as "¥50.5".
        holder.tvMoney.setText("¥" + bean.getAmount());
        // "0" is a request not yet paid out.
        if ("0".equals(bean.getStatus())) {
            holder.tvStatus.setText("审核中");
        } else {
            holder.tvStatus.setText("已到账");
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    //覆盖原来的
    public void setList(List<WithdrawListBean.DataBean> list) {
        // Clearing first means the rows show only the new list, and append's redraw covers both
        // steps.
        lists.clear();
        append(list);
    }

    //追加
    public void append(List<WithdrawListBean.DataBean> list) {
        // New records go after the existing ones, in the order received.
        lists.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each lookup runs once per holder, so binding only sets text.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
