/*
 * Connects MaintainActivity's view fields to the views in its layout: the constructor looks each
 * one up by id under a root view and assigns it, and unbind clears them all. Each lookup is
 * required and typed, so a missing id or a view of another class fails at bind time rather than
 * later, when the field is used.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class MaintainActivity_ViewBinding implements Unbinder {
  private MaintainActivity target;

  @UiThread
  public MaintainActivity_ViewBinding(MaintainActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainActivity_ViewBinding(MaintainActivity target, View source) {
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
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainActivity target = this.target;
    // A second unbind throws because target is set to null on the first call. Nulling it also
    // stops this binder from referencing the activity.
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
    target.framelayout = null;
    target.llOrder = null;
    target.llMine = null;
    target.llMore = null;
  }
}
