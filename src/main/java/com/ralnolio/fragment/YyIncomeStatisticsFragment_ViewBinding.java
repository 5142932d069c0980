/*
 * Assigns the RecyclerView and SwipeToLoadLayout from an inflated layout to a
 * YyIncomeStatisticsFragment's fields, and clears them again on unbind.
 */
package com.ralnolio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralnolio.R;

public class YyIncomeStatisticsFragment_ViewBinding implements Unbinder {
  private YyIncomeStatisticsFragment target;

  @UiThread
  public YyIncomeStatisticsFragment_ViewBinding(YyIncomeStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // so binding fails at once instead of leaving a null field.
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YyIncomeStatisticsFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_target = null;
    target.swipeToLoadLayout = null;
  }
}
