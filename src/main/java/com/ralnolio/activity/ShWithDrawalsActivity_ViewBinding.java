/*
 * Injects the views of the ShWithDrawalsActivity layout into that activity's fields and sends taps
 * on four views to its onViewClicked, which switches on the view id. The constructor finds each
 * view under a root, checks its class and stores it. For the clickable views it also keeps a
 * private reference so that unbind can remove the listeners. unbind is allowed once: it drops the
 * target, nulls the eleven fields and detaches the four listeners.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beiing.leafchart.LeafLineChart;
import com.ralnolio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShWithDrawalsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which makes any later unbind call throw.
   */
  private ShWithDrawalsActivity target;

  /**
   * Kept separately because unbind nulls the activity's fields before it clears listeners. rl_time
   * has no field on the activity, so rlTimeView is its only reference.
   */
  private View titleMoreView;
  private View titleBackView;
  private View tvTixianView;
  private View rlTimeView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  @UiThread
  public ShWithDrawalsActivity_ViewBinding(ShWithDrawalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its id is absent or its view has the wrong class, so a changed layout
   * fails at bind time.
   */
  @UiThread
  public ShWithDrawalsActivity_ViewBinding(final ShWithDrawalsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onViewClicked'");
    target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", TextView.class);
    titleMoreView = view;
    // All four listeners call the same onViewClicked. The debouncing collapses rapid repeated taps
    // into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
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
    target.leafChart = Utils.findRequiredViewAsType(source, R.id.leaf_chart, "field 'leafChart'", LeafLineChart.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvTime'", TextView.class);
    target.tvTrue = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'tvTrue'", TextView.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tvPro'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDangtian = Utils.findRequiredViewAsType(source, R.id.tv_dangtian, "field 'tvDangtian'", TextView.class);
    target.tvFenhong = Utils.findRequiredViewAsType(source, R.id.tv_fenhong, "field 'tvFenhong'", TextView.class);
    // Bound only to route its click; the activity opens the year picker from this tap.
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    rlTimeView = view;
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
    ShWithDrawalsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what lets a second call be detected as already
    // cleared.
    this.target = null;

    target.tvTitle = null;
    target.titleMore = null;
    target.titleBack = null;
    target.tvTixian = null;
    target.leafChart = null;
    target.tvTime = null;
    target.tvTrue = null;
    target.tvPro = null;
    target.refreshLayout = null;
    target.tvDangtian = null;
    target.tvFenhong = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    titleMoreView.setOnClickListener(null);
    titleMoreView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
  }
}
