/*
 * Binds every view field of JigongMineHeadViewHolder to a child of a given layout, and later
 * clears those fields. The constructor looks up each field by its resource id under the source
 * view and checks its type. unbind drops the stored holder reference, then nulls every field.
 * Because that reference is the only marker of a live binding, each binding can be unbound only
 * once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class JigongMineHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. A null value here means the binding has already been
   * cleared.
   */
  private JigongMineHeadViewHolder target;

  @UiThread
  public JigongMineHeadViewHolder_ViewBinding(JigongMineHeadViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. The layout must therefore contain all fourteen views with exactly these types.
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals, "field 'tvWithdrawals'", TextView.class);
    target.rlWithdrawals = Utils.findRequiredViewAsType(source, R.id.rl_withdrawals, "field 'rlWithdrawals'", RelativeLayout.class);
    target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
    target.rlBankcard = Utils.findRequiredViewAsType(source, R.id.rl_bankcard, "field 'rlBankcard'", RelativeLayout.class);
    target.tvIncomestatistics = Utils.findRequiredViewAsType(source, R.id.tv_incomestatistics, "field 'tvIncomestatistics'", TextView.class);
    target.rlIncomestatistics = Utils.findRequiredViewAsType(source, R.id.rl_incomestatistics, "field 'rlIncomestatistics'", RelativeLayout.class);
    target.tvQiehuan = Utils.findRequiredViewAsType(source, R.id.tv_qiehuan, "field 'tvQiehuan'", TextView.class);
    target.rlQiehuan = Utils.findRequiredViewAsType(source, R.id.rl_qiehuan, "field 'rlQiehuan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JigongMineHeadViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binding at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the holder no longer keeps the views reachable through its fields.
    target.rlCategory = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvGeren = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvWithdrawals = null;
    target.rlWithdrawals = null;
    target.tvBankcard = null;
    target.rlBankcard = null;
    target.tvIncomestatistics = null;
    target.rlIncomestatistics = null;
    target.tvQiehuan = null;
    target.rlQiehuan = null;
  }
}
