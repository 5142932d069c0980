/*
 * Connects an AchieveAdapter.ViewHolder to the widgets of one inflated row. The constructor looks
 * up each widget by resource id, casts it to the field's type and stores it in the holder.
 * unbind() later sets those same fields back to null. The target field links the two calls, so
 * each binding can be unbound only once.
 */
package com.ralnolio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;
import com.ralnolio.view.RatingBar;

public class AchieveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Set in the constructor and nulled by unbind(), which is how a second
   * unbind() is detected.
   */
  private AchieveAdapter.ViewHolder target;

  @UiThread
  public AchieveAdapter$ViewHolder_ViewBinding(AchieveAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has a different
    // type. The quoted field name is only used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.btnAppraise = Utils.findRequiredViewAsType(source, R.id.btn_appraise, "field 'btnAppraise'", Button.class);
    target.btnAchieve = Utils.findRequiredViewAsType(source, R.id.btn_achieve, "field 'btnAchieve'", Button.class);
    target.tvAppraise = Utils.findRequiredViewAsType(source, R.id.tv_appraise, "field 'tvAppraise'", TextView.class);
    // star is typed as com.ralnolio.view.RatingBar, so the layout must use that class at R.id.star
    // or this cast fails.
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", RatingBar.class);
    target.rlAppraise = Utils.findRequiredViewAsType(source, R.id.rl_appraise, "field 'rlAppraise'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchieveAdapter.ViewHolder target = this.target;
    // A second unbind() on the same binding throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops the holder and the check above trips on any
    // later call.
    this.target = null;

    // Every field set by the constructor is reset, so the holder's views must not be touched after
    // unbind().
    target.tvName = null;
    target.tvPhone = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvMoney = null;
    target.tvNums = null;
    target.btnAppraise = null;
    target.btnAchieve = null;
    target.tvAppraise = null;
    target.star = null;
    target.rlAppraise = null;
  }
}
