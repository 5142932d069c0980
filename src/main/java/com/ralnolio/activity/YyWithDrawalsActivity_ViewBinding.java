/*
 * Binds YyWithDrawalsActivity's views by id and later undoes the binding. The constructor looks up
 * each required view and casts it into the activity's field. Clicks on the back button, the
 * title's more button and tv_tixian all go to the single onViewClicked, which tells them apart by
 * the view passed in. unbind nulls those fields, removes the three listeners, and may run only
 * once.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;
import com.ralnolio.view.PieChartView;

public class YyWithDrawalsActivity_ViewBinding implements Unbinder {
  private YyWithDrawalsActivity target;

  /**
   * These three views are kept only so unbind can detach the click listeners set on them.
   */
  private View titleBackView;
  private View titleMoreView;
  private View tvTixianView;

  @UiThread
  public YyWithDrawalsActivity_ViewBinding(YyWithDrawalsActivity target) {
    // Looks the ids up in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YyWithDrawalsActivity_ViewBinding(final YyWithDrawalsActivity target, View source) {
    this.target = target;

    View view;
    // The description text becomes the message of the IllegalStateException thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    // The same local is reused for each clickable view. Each view gets its own debounced listener,
    // which calls onViewClicked with the tapped view.
    view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onViewClicked'");
    target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", TextView.class);
    titleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are looked up and cast in one step, with no listener.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
    target.tvBing = Utils.findRequiredViewAsType(source, R.id.tv_bing, "field 'tvBing'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YyWithDrawalsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.titleBack = null;
    target.tvTitle = null;
    target.titleMore = null;
    target.tvTixian = null;
    target.pieChart = null;
    target.tvBing = null;
    target.tvAll = null;
    target.tvChild = null;

    // The listeners are removed so these views no longer hold the activity through them after
    // unbind.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleMoreView.setOnClickListener(null);
    titleMoreView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
