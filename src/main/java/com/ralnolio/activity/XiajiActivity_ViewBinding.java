/*
 * Binds XiajiActivity's views by id and later undoes the binding. The constructor looks up each
 * required view, casts it into the activity's field, and routes the back button's clicks to
 * onViewClicked. unbind clears those fields and the listener. The binding must be built after the
 * activity's layout is in place, and unbind may run only once.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralnolio.R;
import com.ralnolio.view.GoogleCircleProgressView;

public class XiajiActivity_ViewBinding implements Unbinder {
  private XiajiActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back button.
   */
  private View titleBackView;

  @UiThread
  public XiajiActivity_ViewBinding(XiajiActivity target) {
    // Uses the window's decor view as the source, so every id is searched for in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiajiActivity_ViewBinding(final XiajiActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method from this text, when the layout
    // has no title_back view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores a tap that comes too soon after one it has just handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.googleProgress = Utils.findRequiredViewAsType(source, R.id.googleProgress, "field 'googleProgress'", GoogleCircleProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiajiActivity target = this.target;
    // A second call to unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.tvTitle = null;
    target.titleMore = null;
    target.rlTop = null;
    target.swipe_target = null;
    target.swipeToLoadLayout = null;
    target.googleProgress = null;

    // Removing the listener stops the back button from holding the activity through it after
    // unbind.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
