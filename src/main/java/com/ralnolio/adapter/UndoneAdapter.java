/*
 * Lists in-progress orders one row each: time, title, city, fee and a cover image loaded with
 * Glide. Each bind creates two click listeners that capture that row's bean. The cancel button
 * packs the row's fields into a Bundle for CancleOrderActivity, while the confirm button starts
 * DeterMineMoneyActivity with no extras. Both buttons then call the optional subClickListener.
 * setList clears the rows and goes through append, so each update ends in one redraw.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ralnolio.R;
import com.ralnolio.activity.CancleOrderActivity;
import com.ralnolio.activity.DeterMineMoneyActivity;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.OrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders in progress. Each row can be cancelled (CancleOrderActivity) or have its fee confirmed
 * (DeterMineMoneyActivity).
 */
public class UndoneAdapter extends RecyclerView.Adapter<UndoneAdapter.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter; setList and append copy elements in with addAll.
     */
    private ArrayList<OrderBean.DataBean> lists;
    /**
     * Told after either row action has opened its screen; may stay null.
     */
    private SubClickListener subClickListener;

    public interface SubClickListener {
        void onClick();
    }

    public UndoneAdapter(Context context) {
        this.context = context;
        lists = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_undone, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Final so both listeners use this bind's order; when the holder is recycled, the next
        // bind installs new listeners with the new order.
        final OrderBean.DataBean bean = lists.get(position);
        holder.tvTime.setText("发布时间:" + bean.getCreateTime());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvAddress.setText("服务地址:" + bean.getCity());
        // Only the exact text "0.00" shows as negotiable: "0.00" gives 面议, while "120.50" gives
        // "¥120.50元" and "0" gives "¥0元".
        holder.tvMoney.setText("0.00".equals(bean.getAmount()) ? "面议" : "¥" + bean.getAmount() + "元");
        // Only the first comma-separated name becomes the cover; the same full address is handed
        // to the cancel screen.
        String img = null;
        if (bean.getFiles() != null) {
            // For example, files "/a.jpg,/b.jpg" give PICTURE_ADDRESS + "/a.jpg". With files null,
            // img stays null.
            img = UrlConst2.PICTURE_ADDRESS + bean.getFiles().split(",")[0];
        }
        RequestOptions options = RequestOptions.priorityOf(Priority.HIGH)
                .placeholder(R.mipmap.no_picture)
                .error(R.mipmap.no_picture);
        // Placeholder and error are the same drawable, so a null img or a failed load both leave
        // no_picture in place.
        Glide.with(context).load(img).apply(options).into(holder.ivCover);

        // A final copy of img is needed because the anonymous listener cannot capture the
        // non-final img.
        final String cover = img;
        holder.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time and address carry the same prefixes as the row, ready to display.
                Intent intent = new Intent(context, CancleOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tvReleaseTime", "发布时间:" + bean.getCreateTime());
                bundle.putString("tvTitle", bean.getTitle());
                bundle.putString("order_id", bean.getId());
                // The amount is passed raw, without the prefix and suffix the row shows, so "0.00"
                // arrives as "0.00" rather than 面议.
                bundle.putString("money", bean.getAmount());
                bundle.putString("tvServiceAddress", "服务地址:" + bean.getCity());
                bundle.putString("img", cover);
                intent.putExtras(bundle);
                context.startActivity(intent);
                if (subClickListener != null) {
                    subClickListener.onClick();
                }
            }
        });
        holder.tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No order data travels with this Intent, unlike the cancel path.
                context.startActivity(new Intent(context, DeterMineMoneyActivity.class));
                if (subClickListener != null) {
                    subClickListener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void setsubClickListener(SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    //覆盖原来的
    public void setList(List<OrderBean.DataBean> list) {
        // Clears first, so the rows show only the new list. append then performs the single
        // redraw.
        lists.clear();
        append(list);
    }

    //追加
    public void append(List<OrderBean.DataBean> list) {
        lists.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvTime;
        TextView tvAddress;
        TextView tvMoney;
        TextView tvCancle;
        TextView tvDetermine;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvCancle = (TextView) itemView.findViewById(R.id.tv_cancle);
            tvDetermine = (TextView) itemView.findViewById(R.id.tv_determine);
        }
    }
}
