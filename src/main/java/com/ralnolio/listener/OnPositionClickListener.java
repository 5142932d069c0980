/*
 * Callback set covering a position click, two ImageView hooks, a next step and a GridImageAdapter
 * hand-off.
 */
package com.ralnolio.listener;

import android.widget.ImageView;

import com.ralnolio.adapter.GridImageAdapter;

public interface OnPositionClickListener {
    void onClick(int position);
    void imageOne(final ImageView imageView);
    void imageTwo(final ImageView imageView);
    void onNext();
    void OnAdapter(GridImageAdapter gridImageAdapter);

}
