/*
 * Shows one text cell per service-type name, in list order, with no header or extra rows. setList
 * swaps in the caller's list and redraws every cell.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnolio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the technician's service types, one cell each.
 */
public class JgcateAdapter extends RecyclerView.Adapter<JgcateAdapter.ViewHolder> {
    /**
     * Starts empty, so the count is 0 until setList runs. After that it is the caller's list
     * itself, and edits to it show at the next bind.
     */
    private List<String> lists = new ArrayList<>();

    /**
     * Cells are inflated from the RecyclerView's context, so the given context is not kept.
     */
    public JgcateAdapter(Context context) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_jgcate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position indexes the list directly because no header row is added.
        holder.tvName.setText(lists.get(position));
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void setList(ArrayList<String> list) {
        lists = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, so binding only sets text.
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
