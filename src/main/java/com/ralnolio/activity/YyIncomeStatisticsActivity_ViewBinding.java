/*
 * Connects YyIncomeStatisticsActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each view by id, casts it to the field's type and stores it on
 * the activity. The back and "more" title views also get click listeners that ignore rapid
 * repeated taps and forward to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it can run only once.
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

public class YyIncomeStatisticsActivity_ViewBinding implements Unbinder {
  private YyIncomeStatisticsActivity target;

  private View titleBackView;
  private View titleMoreView;

  @UiThread
  public YyIncomeStatisticsActivity_ViewBinding(YyIncomeStatisticsActivity target) {
    // Without an explicit root view, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YyIncomeStatisticsActivity_ViewBinding(final YyIncomeStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    // The view is kept so unbind can later remove its click listener.
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one, so a double
    // tap on back or on "more" is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onViewClicked'");
    target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", TextView.class);
    titleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YyIncomeStatisticsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTitle = null;
    target.titleMore = null;
    target.swipe_target = null;
    target.swipeToLoadLayout = null;

    // Removing the listeners drops their references to the activity, so it is not kept alive
    // through these views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleMoreView.setOnClickListener(null);
    titleMoreView = null;
  }
}
