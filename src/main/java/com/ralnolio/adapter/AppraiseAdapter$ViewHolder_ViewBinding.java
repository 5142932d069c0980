/*
 * Wires an AppraiseAdapter.ViewHolder to the widgets of one appraise_layout row. The constructor
 * resolves each resource id to a typed view and assigns it to the holder's field of the same name.
 * unbind() reverses this by nulling those fields. The private target reference ties the two
 * together, so unbinding works once per binding.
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

public class AppraiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder this binding fills. It becomes null after unbind(), and that null is what the guard
   * in unbind() tests.
   */
  private AppraiseAdapter.ViewHolder target;

  @UiThread
  public AppraiseAdapter$ViewHolder_ViewBinding(AppraiseAdapter.ViewHolder target, View source) {
    // Stored first so unbind() can reach the same holder later.
    this.target = target;

    // If an id is missing from the row, or the view there is a different class,
    // findRequiredViewAsType throws, naming the quoted field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.tvOneMore = Utils.findRequiredViewAsType(source, R.id.tv_one_more, "field 'tvOneMore'", TextView.class);
    // The id and field spelling (evalutation) must match the layout exactly, because the lookup is
    // by resource id.
    target.tvHaveEvalutation = Utils.findRequiredViewAsType(source, R.id.tv_have_evalutation, "field 'tvHaveEvalutation'", TextView.class);
    target.tvAppraise = Utils.findRequiredViewAsType(source, R.id.tv_appraise, "field 'tvAppraise'", TextView.class);
    // Requires the app's own RatingBar class at R.id.star, not the platform widget.
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", RatingBar.class);
    target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", Button.class);
    target.rlAppraise = Utils.findRequiredViewAsType(source, R.id.rl_appraise, "field 'rlAppraise'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind(), which throws IllegalStateException instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the guard above catch any later call, even if nulling the
    // fields below were interrupted.
    this.target = null;

    // All fields assigned in the constructor are nulled, in the same order, so none still
    // references the row's views afterwards.
    target.tvName = null;
    target.tvPhone = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvReleaseTime = null;
    target.tvServiceAddress = null;
    target.tvMoney = null;
    target.tvNums = null;
    target.tvOneMore = null;
    target.tvHaveEvalutation = null;
    target.tvAppraise = null;
    target.star = null;
    target.btnDetermine = null;
    target.rlAppraise = null;
  }
}
