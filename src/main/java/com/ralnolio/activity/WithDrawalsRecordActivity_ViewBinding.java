/*
 * Connects WithDrawalsRecordActivity to its layout by id. It fills the title text, back button,
 * list and swipe-container fields, and sends back-button taps to onViewClicked through a listener
 * that drops rapid repeat taps. unbind nulls those fields and detaches the listener, and it may
 * run only once.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralnolio.R;

public class WithDrawalsRecordActivity_ViewBinding implements Unbinder {
  private WithDrawalsRecordActivity target;

  private View titleBackView;

  @UiThread
  public WithDrawalsRecordActivity_ViewBinding(WithDrawalsRecordActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalsRecordActivity_ViewBinding(final WithDrawalsRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    // Kept so unbind can remove the click listener from this same view after the activity field
    // has been nulled.
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalsRecordActivity target = this.target;
    // A second call finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleBack = null;
    target.swipe_target = null;
    target.swipeToLoadLayout = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
