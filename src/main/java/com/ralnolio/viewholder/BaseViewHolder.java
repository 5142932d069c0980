/*
 * Common base for the RecyclerView holders here: the superclass keeps the item view, and the
 * Context is stored for subclasses to use.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    protected Context mContext;

    public BaseViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }
}
