/*
 * Gives a tag layout one text cell per item, in list order, showing String.valueOf of the item.
 * Items only enter through onlyAddAll and are never removed, so the tags grow with each call.
 * Cells reuse recycled views when the layout passes one in.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One tag cell per item for FlowTagLayout; each cell shows the item's text.
 */
public class TagAdapter<T> extends BaseAdapter {
    private final Context mContext;
    /**
     * Final and created empty in the constructor: the reference never changes, and only its
     * contents grow.
     */
    private final List<T> mDataList;

    public TagAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes if items are ever placed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled view already has tv_tag, so inflating only when none is passed saves work;
        // the text is still reset below for the new position.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_tag, parent, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        // String.valueOf accepts any T, and a null item shows as "null" instead of throwing.
        textView.setText(String.valueOf(mDataList.get(position)));
        return view;
    }

    /**
     * Adds the items after the existing ones and redraws the tags.
     */
    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
