package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnolio.R;
import com.ralnolio.entity.WaitOrderData;
import com.ralnolio.viewholder.GrapbodyHolder;
import com.ralnolio.viewholder.GraptopHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Grab hall: position 0 is the banner, position 1 one body row that holds the whole list of open
 * orders in a nested list.
 */
public class GrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int TOP = 0;
    public final int BODY = 1;
    private ArrayList<WaitOrderData.DataBean> lists;

    public interface SubClickListener {
        void onClick();
    }

    /**
     * The holders take the RecyclerView's context, so the given context is not kept.
     */
    public GrapAdapter(Context context) {
        lists = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TOP) {
            return new GraptopHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_grap_top, parent, false), parent.getContext());
        } else {
            return new GrapbodyHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_grap_body, parent, false), parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TOP:
                ((GraptopHolder) holder).setData((GraptopHolder) holder);
                break;
            case BODY:
                // The body row receives the full list, not a single order.
                ((GrapbodyHolder) holder).setData(lists, (GrapbodyHolder) holder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TOP;
        }
        return BODY;
    }

    //覆盖原来的
    public void setList(List<WaitOrderData.DataBean> list) {
        lists.clear();
        append(list);
    }

    //追加
    public void append(List<WaitOrderData.DataBean> list) {
        lists.addAll(list);
        notifyDataSetChanged();
    }
}
