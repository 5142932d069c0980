/*
 * Shows two fixed rows of an in-progress order layout, each with a button that opens a different
 * screen. No data list is kept; only the position captured at bind time decides which activity the
 * button starts.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.activity.CancleOrderActivity;
import com.ralnolio.activity.DeterMineMoneyActivity;

public class UnderwayAdapter extends RecyclerView.Adapter<UnderwayAdapter.ViewHolder>{

    private Context mContext;

    /**
     * Takes an activity, so the startActivity calls below run from an activity context.
     */
    public UnderwayAdapter(FragmentActivity mContext) {
        this.mContext = mContext;
    }

    @Override
    public UnderwayAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.underway_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(UnderwayAdapter.ViewHolder holder, final int position) {

        // Row 0 opens DeterMineMoneyActivity and row 1 opens CancleOrderActivity. Any other
        // position would do nothing, but getItemCount allows only these two.
        holder.tvOneMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == 0) {
                    Intent intent = new Intent(mContext, DeterMineMoneyActivity.class);
                    mContext.startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(mContext, CancleOrderActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at two, matching the two branches in the click listener.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_one_more)
        TextView tvOneMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
