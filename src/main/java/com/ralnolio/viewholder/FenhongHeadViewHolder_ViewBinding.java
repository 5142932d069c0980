/*
 * Butter Knife binding that looks up two TextViews in the item view, tv_income for tvIncome and
 * tv_detail for tvDetail, and fails if either is missing. unbind nulls both fields and the target,
 * and a second unbind throws IllegalStateException instead of clearing twice.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class FenhongHeadViewHolder_ViewBinding implements Unbinder {
  private FenhongHeadViewHolder target;

  @UiThread
  public FenhongHeadViewHolder_ViewBinding(FenhongHeadViewHolder target, View source) {
    this.target = target;

    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenhongHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvDetail = null;
  }
}
