/*
 * Binder for IncomeHeadViewHolder's four views: the constructor resolves each one by id and type
 * from the source view, and unbind nulls them and drops the target.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class IncomeHeadViewHolder_ViewBinding implements Unbinder {
  private IncomeHeadViewHolder target;

  @UiThread
  public IncomeHeadViewHolder_ViewBinding(IncomeHeadViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view has another type.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvGong = Utils.findRequiredViewAsType(source, R.id.tv_gong, "field 'tvGong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeHeadViewHolder target = this.target;
    // Clearing target first marks the binding spent, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvYear = null;
    target.rlTime = null;
    target.tvGong = null;
  }
}
