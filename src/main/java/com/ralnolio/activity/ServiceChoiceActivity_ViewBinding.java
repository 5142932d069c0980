/*
 * Ties the views of ServiceChoiceActivity to its annotated fields and sends clicks on seven of
 * them to onViewClicked. The two-argument constructor finds each id under source, casts it to the
 * field's type and stores it on target. The one-argument form uses the activity's decor view as
 * source. Each clickable view is also kept here so that unbind can remove its listener later.
 * unbind clears target's fields and those listeners, and it works only once.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ServiceChoiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to tell that the bindings were
   * already cleared.
   */
  private ServiceChoiceActivity target;

  /**
   * These references exist only so unbind can detach the listeners. They are not the same as the
   * fields written on target.
   */
  private View titleBackClickView;
  private View titleTitleClickView;
  private View tabClickView;
  private View tvSubmitClickView;
  private View btnClickView;
  private View pageClickView;
  private View activityMainClickView;

  @UiThread
  public ServiceChoiceActivity_ViewBinding(ServiceChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceChoiceActivity_ViewBinding(final ServiceChoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The message text names the field
    // and method, so the error points to the binding that failed.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackClickView = view;
    // The debouncing listener folds rapid repeat taps into one call, so onViewClicked does not
    // open a screen or popup twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_title, "field 'titleTitle' and method 'onViewClicked'");
    target.titleTitle = Utils.castView(view, R.id.title_title, "field 'titleTitle'", TextView.class);
    titleTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab, "field 'tab' and method 'onViewClicked'");
    target.tab = Utils.castView(view, R.id.tab, "field 'tab'", TabLayout.class);
    tabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page, "field 'page' and method 'onViewClicked'");
    target.page = Utils.castView(view, R.id.page, "field 'page'", ViewPager.class);
    pageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main, "field 'activityMain' and method 'onViewClicked'");
    target.activityMain = Utils.castView(view, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    activityMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv has no click handler, so it is only looked up and cast. No listener or click-view
    // reference is kept for it.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceChoiceActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so even if a later line throws, a repeated unbind is still
    // rejected.
    this.target = null;

    target.titleBack = null;
    target.titleTitle = null;
    target.tab = null;
    target.tvSubmit = null;
    target.btn = null;
    target.page = null;
    target.activityMain = null;
    target.tv = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the activity.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    titleTitleClickView.setOnClickListener(null);
    titleTitleClickView = null;
    tabClickView.setOnClickListener(null);
    tabClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    pageClickView.setOnClickListener(null);
    pageClickView = null;
    activityMainClickView.setOnClickListener(null);
    activityMainClickView = null;
  }
}
