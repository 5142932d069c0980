package com.ralnolio.adapter;

import android.content.Context;

/**
 * The salesman's income statistics list: the same profit-share rows as YyfenhongAdapter.
 */
public class YyIncomeStatisticsAdapter extends YyfenhongAdapter {

    public YyIncomeStatisticsAdapter(Context context) {
        super(context);
    }
}
