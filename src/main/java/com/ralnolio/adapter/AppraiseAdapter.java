/*
 * Shows a fixed two-row list built from appraise_layout, with no data source behind it. The only
 * per-row work is hiding the rating block when the adapter was created with isAppraise true. All
 * other views keep what the layout defines.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.view.RatingBar;

public class AppraiseAdapter extends RecyclerView.Adapter<AppraiseAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime. When true, rlAppraise is hidden in every row.
     */
    private boolean isAppraise;

    /**
     * Accepts a FragmentActivity but stores it as a plain Context.
     */
    public AppraiseAdapter(FragmentActivity mContext,boolean isAppraise) {
        this.mContext = mContext;
        this.isAppraise = isAppraise;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.appraise_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // When isAppraise is false, visibility is never set, so rows keep the layout's default.
        // Because the flag never changes, recycled rows stay consistent either way.
        if(isAppraise){
            holder.rlAppraise.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly two rows, and positions 0 and 1 bind identically.
        return 2;
    }

    /**
     * Fields are filled by ButterKnife.bind through AppraiseAdapter$ViewHolder_ViewBinding, so the
     * ids must exist in appraise_layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_release_time)
        TextView tvReleaseTime;
        @BindView(R.id.tv_service_address)
        TextView tvServiceAddress;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_nums)
        TextView tvNums;
        @BindView(R.id.tv_one_more)
        TextView tvOneMore;
        @BindView(R.id.tv_have_evalutation)
        TextView tvHaveEvalutation;
        @BindView(R.id.tv_appraise)
        TextView tvAppraise;
        @BindView(R.id.star)
        RatingBar star;
        @BindView(R.id.rl_appraise)
        RelativeLayout rlAppraise;
        @BindView(R.id.btn_determine)
        Button btnDetermine;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
