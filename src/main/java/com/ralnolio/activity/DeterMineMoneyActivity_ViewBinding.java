/*
 * Connects DeterMineMoneyActivity's image and title fields to their views and routes clicks on the
 * three payment images and the submit view to onViewClicked. Every clickable view is stored in its
 * own field so unbind can remove its listener. The submit view has no matching activity field and
 * is used only as a click source. After unbind clears the target, a second call throws.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

/**
 * Returned by ButterKnife.bind for DeterMineMoneyActivity. Calling unbind releases the views and
 * listeners.
 */
public class DeterMineMoneyActivity_ViewBinding implements Unbinder {
  private DeterMineMoneyActivity target;

  private View ivPayView;

  private View ivWechatView;

  private View ivYinView;

  /**
   * submit has no activity field, so this reference is the only way unbind can reach it.
   */
  private View submitView;

  @UiThread
  public DeterMineMoneyActivity_ViewBinding(DeterMineMoneyActivity target) {
    // Uses the decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeterMineMoneyActivity_ViewBinding(final DeterMineMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    // The error text names both the field and the method, because a missing iv_pay breaks both.
    view = Utils.findRequiredView(source, R.id.iv_pay, "field 'ivPay' and method 'onViewClicked'");
    target.ivPay = Utils.castView(view, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    ivPayView = view;
    // Each debouncing listener forwards the clicked view, and onViewClicked tells the options
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yin, "field 'ivYin' and method 'onViewClicked'");
    target.ivYin = Utils.castView(view, R.id.iv_yin, "field 'ivYin'", ImageView.class);
    ivYinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a method is bound here, so the view is found but never cast or assigned to the target.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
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
    DeterMineMoneyActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPay = null;
    target.ivWechat = null;
    target.ivYin = null;

    // Removing each listener means taps after unbind no longer call into an activity whose view
    // fields are null.
    ivPayView.setOnClickListener(null);
    ivPayView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivYinView.setOnClickListener(null);
    ivYinView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
