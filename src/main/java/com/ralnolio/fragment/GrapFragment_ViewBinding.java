/*
 * Looks up three views in the fragment's view, namely the pull-to-load container, the title text
 * and the list inside it, and stores them in GrapFragment's fields. unbind nulls all three, and a
 * repeated unbind throws IllegalStateException.
 */
package com.ralnolio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralnolio.R;

public class GrapFragment_ViewBinding implements Unbinder {
  private GrapFragment target;

  @UiThread
  public GrapFragment_ViewBinding(GrapFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type, so the layout must
    // hold all three views, swipe_target included.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.tvTitle = null;
    target.swipe_target = null;
  }
}
