/*
 * Connects GgWeixiuActivity's view fields and click handler to views under a root view, and
 * disconnects them on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Every lookup is required, so a layout that lacks one of these ids fails at bind
 * time. The back title and the complete button both forward clicks to onViewClicked, which tells
 * them apart by view id; the debouncing listener drops rapid repeat clicks.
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

import com.ralnolio.R;

public class GgWeixiuActivity_ViewBinding implements Unbinder {
  private GgWeixiuActivity target;

  private View titleBackView;
  private View btnCompleteView;

  @UiThread
  public GgWeixiuActivity_ViewBinding(GgWeixiuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GgWeixiuActivity_ViewBinding(final GgWeixiuActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The back view is stored in a field and also given a click handler, so it is looked up once
    // and then cast separately.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The complete button has no field in the activity; it is kept here only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GgWeixiuActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.titleBack = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
