/*
 * Builds a fixed three-row registration screen: a top section, a body section and a footer, each
 * with its own holder class and layout. getItemViewType maps position to type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes the top and footer holders their own
 * instance through setData. The top and footer holders get the click listener, and the body holder
 * gets the image grid adapter, all supplied through the constructor.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnolio.R;
import com.ralnolio.listener.OnPositionClickListener;
import com.ralnolio.viewholder.ShRegisterNextoneBodyHolder;
import com.ralnolio.viewholder.ShRegisterNextoneFootHolder;
import com.ralnolio.viewholder.ShRegisterNextoneTopHolder;

public class ShRegisterNextoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type ids returned by getItemViewType; any value other than TOP or BODY falls into the
     * footer branches.
     */
    public final int TOP = 0x1;
    public final int BODY = 0x2;
    public final int FOOT = 0x3;
    private Context context;
    private OnPositionClickListener listener;
    private GridImageAdapter adapter;

    public ShRegisterNextoneAdapter(Context context, OnPositionClickListener listener, GridImageAdapter adapter) {
        this.context = context;
        this.listener = listener;
        this.adapter = adapter;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TOP:

                viewHolder = new ShRegisterNextoneTopHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sh_register_nextone_top, viewGroup, false), context, listener);
                break;
            case BODY:
                viewHolder = new ShRegisterNextoneBodyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sh_register_nextone_body, viewGroup, false), context, adapter);
                break;
            // FOOT and any unknown type both get a footer holder.
            default:
                viewHolder = new ShRegisterNextoneFootHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sh_register_nextone_foot, viewGroup, false), context, listener);
                break;
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TOP:
                ShRegisterNextoneTopHolder topHolder = (ShRegisterNextoneTopHolder) holder;
                topHolder.setData(topHolder);
                break;
            case BODY:
                ShRegisterNextoneBodyHolder bodyHolder = (ShRegisterNextoneBodyHolder) holder;
                // The body row receives no data at bind time; it gets only its construction
                // arguments.
                break;
            default:
                ShRegisterNextoneFootHolder footHolder = (ShRegisterNextoneFootHolder) holder;
                footHolder.setData(footHolder);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Always three rows, regardless of any data.
        return 3;
    }


    @Override
    public int getItemViewType(int position) {


        // Position 0 is TOP and 1 is BODY, and 2 (the only other position, given the count of
        // three) is FOOT.
        switch (position) {
            case 0:
                return TOP;
            case 1:
                return BODY;
            default:
                return FOOT;
        }
    }
}
