/*
 * Assigns MerchantActivity's nine bound view fields from the layout and clears them on unbind.
 * Each lookup requires the id to exist with the stated view class, so a layout change that drops
 * or retypes one fails as soon as binding runs.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class MerchantActivity_ViewBinding implements Unbinder {
  private MerchantActivity target;

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target, View source) {
    this.target = target;

    target.ivGrab = Utils.findRequiredViewAsType(source, R.id.iv_grab, "field 'ivGrab'", ImageView.class);
    target.tvGrab = Utils.findRequiredViewAsType(source, R.id.tv_grab, "field 'tvGrab'", TextView.class);
    target.llGrab = Utils.findRequiredViewAsType(source, R.id.ll_grab, "field 'llGrab'", LinearLayout.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantActivity target = this.target;
    // Calling unbind twice throws, and target is nulled first so this object stops referencing the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrab = null;
    target.tvGrab = null;
    target.llGrab = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.ivMine = null;
    target.tvMine = null;
    target.ivMore = null;
    target.tvMore = null;
  }
}
