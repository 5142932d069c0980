package com.ralnolio.adapter;

import android.content.Context;

import com.ralnolio.activity.ServiceChoiceActivity;

/**
 * Grid of repair (维修) categories. Tapping one opens ServiceChoiceActivity with a tab per
 * sub-category.
 */
public class WeixiuAdapter extends GongWeixiuAdapter {

    public WeixiuAdapter(Context context) {
        super(context, ServiceChoiceActivity.class);
    }
}
