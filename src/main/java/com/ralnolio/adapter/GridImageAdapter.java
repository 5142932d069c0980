/*
 * Shows the picked photos as a grid with a trailing add cell. getItemCount and getItemViewType put
 * the add cell at position list.size() while fewer than selectMax photos are shown.
 * onBindViewHolder loads each photo by its compressed path with Glide and gives the add cell a
 * plus icon. Taps on the add cell go to the listener given at construction, and taps on a photo go
 * to the optional item listener. The caller must call notifyDataSetChanged after setList or after
 * changing the list.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnolio.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photos followed by an "add picture" cell. The add cell disappears once the
 * maximum of 9 photos (the pickers' maxSelectNum) is shown.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    /**
     * Cap that decides whether the add cell is shown.
     */
    private static final int selectMax = 9;
    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Shows the given selection; the caller refreshes with notifyDataSetChanged.
     */
    public void setList(List<LocalMedia> list) {
        // The caller's list object is kept, not copied, so changes the caller makes to it appear
        // after the next refresh.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 photos the count is 4 and position 3 is the add cell; with 9 photos the count is
        // 9 and there is no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() is reached only while under the cap, since at the cap the count
        // stops before it.
        if (position == list.size()) {
            return TYPE_CAMERA;
        }
        return TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Cancels any photo load still bound to this recycled view, so a late load cannot
            // replace the plus icon when it finishes.
            Glide.with(context).clear(holder.ivPicture);
            holder.ivPicture.setImageResource(android.R.drawable.ic_input_add);
            // Both branches set the scale type because holders are reused between photo cells and
            // the add cell.
            holder.ivPicture.setScaleType(ImageView.ScaleType.CENTER);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            holder.ivPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context)
                    .load(list.get(position).getCompressPath())
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.ivPicture);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The position is read at tap time, so it stays correct after items are
                        // inserted or removed without a rebind.
                        mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPicture = (ImageView) itemView.findViewById(R.id.iv_picture);
        }
    }
}
