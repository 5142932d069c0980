/*
 * Wires SimpleCustomPopupWindow's view fields to views found in the inflated source, and routes
 * clicks on the three text items to target.onViewClicked. It keeps its own references to those
 * three views so that unbind can remove their click listeners afterwards. unbind reverses the
 * whole setup and can run only once per binding.
 */
package com.ralnolio.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class SimpleCustomPopupWindow_ViewBinding implements Unbinder {
  private SimpleCustomPopupWindow target;

  private View tvMerchantsSimpleView;

  private View tvDtdServiceView;

  private View tvWuyeView;

  /**
   * Each required lookup throws if the id is missing from source; the message names the field, and
   * for clickable views also the method.
   */
  @UiThread
  public SimpleCustomPopupWindow_ViewBinding(SimpleCustomPopupWindow target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The view is found once, cast for the field, and kept in tvMerchantsSimpleView so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_merchants_simple, "field 'tvMerchantsSimple' and method 'onViewClicked'");
    target.tvMerchantsSimple = Utils.castView(view, R.id.tv_merchants_simple, "field 'tvMerchantsSimple'", TextView.class);
    tvMerchantsSimpleView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the tapped view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only bound to fields and get no click handling.
    target.vShanghu = Utils.findRequiredView(source, R.id.v_shanghu, "field 'vShanghu'");
    view = Utils.findRequiredView(source, R.id.tv_dtdService, "field 'tvDtdService' and method 'onViewClicked'");
    target.tvDtdService = Utils.castView(view, R.id.tv_dtdService, "field 'tvDtdService'", TextView.class);
    tvDtdServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vWuye = Utils.findRequiredView(source, R.id.v_wuye, "field 'vWuye'");
    view = Utils.findRequiredView(source, R.id.tv_wuye, "field 'tvWuye' and method 'onViewClicked'");
    target.tvWuye = Utils.castView(view, R.id.tv_wuye, "field 'tvWuye'", TextView.class);
    tvWuyeView = view;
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
    SimpleCustomPopupWindow target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as unbound before any fields are reset.
    this.target = null;

    target.ivClose = null;
    target.rlClose = null;
    target.rlTop = null;
    target.tvMerchantsSimple = null;
    target.vShanghu = null;
    target.tvDtdService = null;
    target.vWuye = null;
    target.tvWuye = null;

    // Removing the listeners stops these views from calling back into the target after unbinding.
    tvMerchantsSimpleView.setOnClickListener(null);
    tvMerchantsSimpleView = null;
    tvDtdServiceView.setOnClickListener(null);
    tvDtdServiceView = null;
    tvWuyeView.setOnClickListener(null);
    tvWuyeView = null;
  }
}
