/*
 * Looks up the ten views of one order row by resource id and stores them in the matching fields of
 * a GrapBodyAdapter.ViewHolder, then clears them again on unbind. The constructor runs once with
 * the row's root view before any field is read. unbind may be called only once, since a second
 * call finds target null and throws.
 */
package com.ralnolio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class GrapBodyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GrapBodyAdapter.ViewHolder target;

  @UiThread
  public GrapBodyAdapter$ViewHolder_ViewBinding(GrapBodyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing under source or
    // the view is of another class, so a layout change that drops or retypes one of these views
    // fails at binding instead of leaving a null field.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btnUrgent = Utils.findRequiredViewAsType(source, R.id.btn_urgent, "field 'btnUrgent'", Button.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.btnGrap = Utils.findRequiredViewAsType(source, R.id.btn_grap, "field 'btnGrap'", Button.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrapBodyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent, which is what makes a repeated unbind hit
    // the check above.
    this.target = null;

    target.tvDistance = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.btnUrgent = null;
    target.tvMoney = null;
    target.tvNums = null;
    target.btnGrap = null;
    target.llOrder = null;
  }
}
