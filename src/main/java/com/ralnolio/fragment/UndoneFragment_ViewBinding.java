/*
 * Connects UndoneFragment's three bound fields to views under the source. The constructor finds
 * and casts each id, throwing if one is missing or of another class, and unbind nulls the fields
 * again. No listeners are set, so unbind only clears fields, and a second unbind throws because
 * target is already null.
 */
package com.ralnolio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralnolio.R;

public class UndoneFragment_ViewBinding implements Unbinder {
    private UndoneFragment target;

    @UiThread
    public UndoneFragment_ViewBinding(UndoneFragment target, View source) {
        this.target = target;

        target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UndoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Reset first, so any later call finds the cleared state.
        this.target = null;
        target.swipe_target = null;
        target.swipeToLoadLayout = null;
        target.ivNone = null;
    }
}
