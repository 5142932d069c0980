package com.ralnolio.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for the picture lists that sit inside a scrolling page. GridLayoutManager measures itself
 * automatically, so a wrap_content RecyclerView using it is as tall as all of its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
