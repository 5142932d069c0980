/*
 * Looks up the four views of one income detail row by id into an IncomeDetailAdapter.ViewHolder
 * and sets them back to null on unbind. The binding keeps the holder only from construction until
 * the first unbind; a second unbind throws IllegalStateException.
 */
package com.ralnolio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class IncomeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IncomeDetailAdapter.ViewHolder target;

  @UiThread
  public IncomeDetailAdapter$ViewHolder_ViewBinding(IncomeDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws with the field name in the message.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvMsg = null;
    target.tvMoney = null;
    target.rlBody = null;
  }
}
