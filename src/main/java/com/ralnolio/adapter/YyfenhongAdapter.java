package com.ralnolio.adapter;

import android.content.Context;

/**
 * The salesman's profit-share rows. They look and open exactly like the merchant's
 * (ShfenhongbodyAdapter): avatar, user name, description, amount; a tap opens the order detail.
 */
public class YyfenhongAdapter extends ShfenhongbodyAdapter {

    public YyfenhongAdapter(Context context) {
        super(context);
    }
}
