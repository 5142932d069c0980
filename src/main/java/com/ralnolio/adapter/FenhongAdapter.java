/*
 * Shows an earnings screen as exactly two rows. Position 0 is a header that receives the total
 * strings. Position 1 is one body row that receives the whole lists of EarningBillBean records at
 * once. getItemViewType maps a position to HEAD or BODY, and onCreateViewHolder builds the
 * matching holder type with the parent's context.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnolio.R;
import com.ralnolio.entity.EarningBillBean;
import com.ralnolio.viewholder.FenhongBodyViewHolder;
import com.ralnolio.viewholder.FenhongHeadViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FenhongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * View-type codes. onCreateViewHolder builds the head holder only for HEAD and the body holder
     * for any other value.
     */
    public final int HEAD = 0;
    public final int BODY = 1;
    /**
     * Set by setString, which does not notify the adapter, so the header picks up a new value only
     * on its next bind, e.g. after setList or append.
     */
    String total;
    String mtotal;
    private ArrayList<EarningBillBean.DataBean> lists;
    public FenhongAdapter(Context mContext) {
        this.mContext = mContext;
       lists = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD) {
            return new FenhongHeadViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fenhong_head, parent, false), parent.getContext());
        } else {
            return new FenhongBodyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.income_body_layout, parent, false), parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder having built the holder class that matches the same
        // view type.
        switch (getItemViewType(position)) {
            case HEAD:
                ((FenhongHeadViewHolder) holder).setData(total, mtotal, (FenhongHeadViewHolder) holder);
                break;
            case BODY:
                ((FenhongBodyViewHolder)holder).setData(lists,(FenhongBodyViewHolder) holder);
                break;
        }
    }
    //覆盖原来的
    public void setList(List<EarningBillBean.DataBean> list) {
        lists.clear();
        append(list);
    }

    //追加
    public void append(List<EarningBillBean.DataBean> list) {
        lists.addAll(list);
        notifyDataSetChanged();//布局
    }
    public void setString(String total){
        this.total = total;
    }
    @Override
    public int getItemCount() {
        // Always two rows, even with an empty list. The body row is then bound with an empty list.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD;
        }
        return BODY;
    }
}
