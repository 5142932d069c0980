/*
 * Connects CancleOrderActivity's fields to the views with matching ids under a root view, and
 * sends clicks on the four reason icons, the back title and the submit button to its
 * onViewClicked. The constructor does every lookup at once, and a missing id or wrong view type
 * makes it throw instead of leaving a null field. unbind undoes all of it once: it nulls the
 * activity's view fields, removes the six click listeners, and refuses a second call.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class CancleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private CancleOrderActivity target;

  /**
   * These six clickable views are kept here so unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View rbCheck1View;
  private View rbCheck2View;
  private View rbCheck3View;
  private View rbCheck4View;
  private View titleBackView;
  private View btnCompleteView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public CancleOrderActivity_ViewBinding(CancleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancleOrderActivity_ViewBinding(final CancleOrderActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. The description string names the
    // field and method in the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.rb_check1, "field 'rbCheck1' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, so a layout change
    // to another widget type fails here at bind time.
    target.rbCheck1 = Utils.castView(view, R.id.rb_check1, "field 'rbCheck1'", ImageView.class);
    rbCheck1View = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Label views have no listener. Their text is read in onViewClicked to become the chosen
    // reason.
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_check2, "field 'rbCheck2' and method 'onViewClicked'");
    target.rbCheck2 = Utils.castView(view, R.id.rb_check2, "field 'rbCheck2'", ImageView.class);
    rbCheck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_check3, "field 'rbCheck3' and method 'onViewClicked'");
    target.rbCheck3 = Utils.castView(view, R.id.rb_check3, "field 'rbCheck3'", ImageView.class);
    rbCheck3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_check4, "field 'rbCheck4' and method 'onViewClicked'");
    target.rbCheck4 = Utils.castView(view, R.id.rb_check4, "field 'rbCheck4'", ImageView.class);
    rbCheck4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound by type with no listener, so nothing for them is kept in the
    // stored View fields.
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.etFeadback = Utils.findRequiredViewAsType(source, R.id.et_feadback, "field 'etFeadback'", EditText.class);
    target.rlContianer = Utils.findRequiredViewAsType(source, R.id.rl_contianer, "field 'rlContianer'", RelativeLayout.class);
    // The submit button is bound after the container fields, and its listener routes to the same
    // onViewClicked as the reason icons.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
  }

  /**
   * Nulls target before touching any view, so a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CancleOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets code that runs after unbind see null rather than stale
    // views.
    target.rbCheck1 = null;
    target.tvType1 = null;
    target.rbCheck2 = null;
    target.tvType2 = null;
    target.rbCheck3 = null;
    target.tvType3 = null;
    target.rbCheck4 = null;
    target.tvType4 = null;
    target.titleBack = null;
    target.titleMore = null;
    target.rlTop = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvReleaseTime = null;
    target.tvServiceAddress = null;
    target.tvMoney = null;
    target.tvNums = null;
    target.etFeadback = null;
    target.rlContianer = null;
    target.btnComplete = null;
    target.titleTitle = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reference the activity.
    rbCheck1View.setOnClickListener(null);
    rbCheck1View = null;
    rbCheck2View.setOnClickListener(null);
    rbCheck2View = null;
    rbCheck3View.setOnClickListener(null);
    rbCheck3View = null;
    rbCheck4View.setOnClickListener(null);
    rbCheck4View = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
