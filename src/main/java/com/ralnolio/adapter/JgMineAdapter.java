/*
 * Drives a two-row list for the technician's own page: row 0 is inflated as the profile header and
 * row 1 as the body that lists service-type names. The header holder receives both listeners when
 * it is created, and this adapter wires the header's category row to serviceTypeListener. The body
 * holder gets the adapter's current list at every bind. setList swaps in a new list and redraws
 * both rows, so the header binds again too.
 */
package com.ralnolio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnolio.R;
import com.ralnolio.viewholder.JigongMineBodyViewHolder;
import com.ralnolio.viewholder.JigongMineHeadViewHolder;

import java.util.ArrayList;

/**
 * Technician's personal centre: position 0 is the profile header, position 1 the grid of chosen
 * service-type names.
 */
public class JgMineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are instance fields but act as view-type ids: getItemViewType returns them and both
     * onCreateViewHolder and onBindViewHolder branch on them.
     */
    public final int HEAD = 0;
    public final int BODY = 1;
    /**
     * setList replaces this reference rather than copying, so the body shows the caller's own
     * list. It starts empty so the body can bind before any list arrives.
     */
    private ArrayList<String> lists = new ArrayList<>();
    /**
     * Both listeners must be set before the header row is created, because the header gets them
     * in its constructor.
     */
    private JigongMineHeadViewHolder.SubClickListener listener;
    private JigongMineHeadViewHolder.ServiceTypeClickListener serviceTypeListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jigong_mine_head, parent, false);
            // The service-type row of the header opens the type choice.
            view.findViewById(R.id.rl_category).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, not when the row is created, so a listener
                    // set later still applies to this click.
                    serviceTypeListener.setSelect();
                }
            });
            return new JigongMineHeadViewHolder(view, parent.getContext(), listener, serviceTypeListener);
        } else {
            return new JigongMineBodyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_jigong_mine_body, parent, false), parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 maps to HEAD and every other position to BODY, so exactly one header row and
        // one body row exist.
        switch (getItemViewType(position)) {
            case HEAD:
                // Every bind reloads the profile from the server.
                ((JigongMineHeadViewHolder) holder).setData((JigongMineHeadViewHolder) holder);
                break;
            case BODY:
                ((JigongMineBodyViewHolder) holder).setData(lists, (JigongMineBodyViewHolder) holder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 2 whatever the list holds; an empty list still gives a header and
        // an empty body row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD;
        }
        return BODY;
    }

    public void setListener(JigongMineHeadViewHolder.SubClickListener listener) {
        this.listener = listener;
    }

    public void setServiceTypeListener(JigongMineHeadViewHolder.ServiceTypeClickListener serviceTypeListener) {
        this.serviceTypeListener = serviceTypeListener;
    }

    public void setList(ArrayList<String> list) {
        lists = list;
        // Redraws both rows, so the header's setData also runs again after each new list.
        notifyDataSetChanged();
    }
}
