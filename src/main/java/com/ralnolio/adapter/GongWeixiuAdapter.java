/*
 * Lists service categories by title and, on a tap, starts the next screen with the tapped entry's
 * id as "pid". setList replaces the rows. onBindViewHolder reads the rows by position for both the
 * title and the click.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnolio.R;
import com.ralnolio.activity.GgWeixiuActivity;
import com.ralnolio.entity.WeixiuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of public repair (公共维修) services. Tapping one opens GgWeixiuActivity for its
 * sub-services.
 */
public class GongWeixiuAdapter extends RecyclerView.Adapter<GongWeixiuAdapter.ViewHolder> {
    private Context context;
    /**
     * Set once by a constructor: the public one fixes it to GgWeixiuActivity, and the
     * package-private one lets the caller give another screen.
     */
    private final Class<?> next;
    private ArrayList<WeixiuBean.DataBean> lists = new ArrayList<>();

    public GongWeixiuAdapter(Context context) {
        this(context, GgWeixiuActivity.class);
    }

    /** next is the screen a tapped entry opens with its id as "pid". */
    GongWeixiuAdapter(Context context, Class<?> next) {
        // The context is kept because taps start the next screen from it.
        this.context = context;
        this.next = next;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_weixiu_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(lists.get(position).getTitle());
        // The listener captures the bound position and reads the list at tap time. It relies on
        // setList's full refresh to rebind every row after the list changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen loads the children of this entry, so only its id travels.
                Intent intent = new Intent(context, next);
                intent.putExtra("pid", lists.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void setList(List<WeixiuBean.DataBean> list) {
        // The list object stays the same and only its contents are swapped; notifyDataSetChanged
        // then redraws every row.
        lists.clear();
        lists.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
