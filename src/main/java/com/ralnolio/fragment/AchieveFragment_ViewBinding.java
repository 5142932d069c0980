/*
 * Finds the three views that AchieveFragment's bound fields need and assigns them, then clears
 * those fields on unbind. ButterKnife.bind in the fragment returns this object as the Unbinder
 * that onDestroyView calls.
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

public class AchieveFragment_ViewBinding implements Unbinder {
    private AchieveFragment target;

    @UiThread
    public AchieveFragment_ViewBinding(AchieveFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted field name appears
        // in that error.
        target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AchieveFragment target = this.target;
        // The target is nulled right after this check, so a second unbind throws instead of
        // silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_target = null;
        target.swipeToLoadLayout = null;
        target.ivNone = null;
    }
}
