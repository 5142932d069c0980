/*
 * Binds the six view fields of PropertyHeadViewHolder from a layout by resource id, and clears
 * them in unbind. Every lookup is required, so building the binding on a layout that lacks one of
 * these ids, or has a different view type, fails at once. The first unbind clears the stored
 * holder, so a second unbind throws.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class PropertyHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private PropertyHeadViewHolder target;

  @UiThread
  public PropertyHeadViewHolder_ViewBinding(PropertyHeadViewHolder target, View source) {
    this.target = target;

    // Each field is set on its own from source, so the order of these lookups does not matter.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyHeadViewHolder target = this.target;
    // Throws if this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any use of these fields on the holder sees null.
    target.tvIncome = null;
    target.tvMonth = null;
    target.tvMoney = null;
    target.tvYear = null;
    target.ivShow = null;
    target.rlTime = null;
  }
}
