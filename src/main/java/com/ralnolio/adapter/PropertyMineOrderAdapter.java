/*
 * Shows one fixed row that carries no data. Each bind sets a click listener on the row that starts
 * Orderctivity from the stored context.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnolio.R;
import com.ralnolio.activity.Orderctivity;

/**
 * Fixed one-row entry on the property company's page: no data is handed in, and the row opens
 * the company's order list.
 */
public class PropertyMineOrderAdapter extends RecyclerView.Adapter<PropertyMineOrderAdapter.ViewHolder> {
    /**
     * Kept only to start Orderctivity. The Intent carries no extras or flags.
     */
    private Context context;

    public PropertyMineOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_property_mine_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set on every bind, so a recycled holder's old listener is replaced rather than stacked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, Orderctivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the state of the page.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
