/*
 * Shows a withdrawal page as one header row followed by one row per finished order. The header's
 * texts are written once in onCreateViewHolder from the figures given to the constructor, and
 * onBindViewHolder never touches it. Body rows read the shared order list at an index shifted by
 * one past the header. setList clears the list and goes through append, so every update ends in a
 * single full redraw.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnolio.R;
import com.ralnolio.entity.FinishOrdenBean;
import com.ralnolio.viewholder.BaseViewHolder;
import com.ralnolio.viewholder.JgwithdrawalsBodyViewHolder;
import com.ralnolio.viewholder.JgwithdrawalsHeadViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of JgWithDrawalsActivity: position 0 is the totals header with the withdraw entry
 * (JgwithdrawalsHeadViewHolder), every further row one finished order
 * (JgwithdrawalsBodyViewHolder).
 */
public class JgWithDrawalsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_BODY = 1;
    private Context context;
    private String total;
    private String money;
    private String nums;
    /**
     * This list belongs to the adapter: setList and append copy elements in with addAll, so later
     * changes to the caller's list do not show here.
     */
    private List<FinishOrdenBean.DataBean> lists = new ArrayList<>();

    /**
     * total, money and nums are the figures the personal centre last showed; the header shows them
     * until its own user-data request answers.
     */
    public JgWithDrawalsAdapter(Context context, String total, String money, String nums) {
        this.context = context;
        this.total = total;
        this.money = money;
        this.nums = nums;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_BODY;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEAD) {
            // The header holder gets the constructor's context, not the parent's, and keeps its
            // texts from here until it updates them itself.
            JgwithdrawalsHeadViewHolder holder = new JgwithdrawalsHeadViewHolder(inflater.inflate(R.layout.item_jgwithdrawals_head, parent, false), context);
            // Same texts the holder writes from the user data.
            ((TextView) holder.itemView.findViewById(R.id.tv_total)).setText("¥" + total + "元");
            ((TextView) holder.itemView.findViewById(R.id.tv_nums)).setText(nums);
            ((TextView) holder.itemView.findViewById(R.id.tv_fenhong)).setText("分润金额" + money + "元");
            return holder;
        }
        return new JgwithdrawalsBodyViewHolder(inflater.inflate(R.layout.item_jgwithdrawals_body, parent, false), context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header rows fail this test and are skipped, so changing total, money or nums after
        // creation would not reach an existing header.
        if (holder instanceof JgwithdrawalsBodyViewHolder) {
            JgwithdrawalsBodyViewHolder bodyHolder = (JgwithdrawalsBodyViewHolder) holder;
            // Row 0 is the header, so adapter position 3 shows index 2 of lists.
            bodyHolder.setData(lists, position - 1, bodyHolder);
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so an empty list still gives a count of 1 with the header
        // alone.
        return lists.size() + 1;
    }

    public void setList(List<FinishOrdenBean.DataBean> list) {
        lists.clear();
        // Clearing here and adding in append means one notifyDataSetChanged covers both steps.
        append(list);
    }

    public void append(List<FinishOrdenBean.DataBean> list) {
        // New orders go after the existing ones, in the order received, and the whole list
        // redraws.
        lists.addAll(list);
        notifyDataSetChanged();
    }
}
