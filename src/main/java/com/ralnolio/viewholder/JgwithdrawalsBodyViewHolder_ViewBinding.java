/*
 * Binder for the order row's seven views: each is looked up in source by id, checked against its
 * expected widget class and assigned to the holder's field, and unbind reverses this by nulling
 * every field.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class JgwithdrawalsBodyViewHolder_ViewBinding implements Unbinder {
  private JgwithdrawalsBodyViewHolder target;

  @UiThread
  public JgwithdrawalsBodyViewHolder_ViewBinding(JgwithdrawalsBodyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, so the row layout
    // must contain all seven ids.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btnUrgent = Utils.findRequiredViewAsType(source, R.id.btn_urgent, "field 'btnUrgent'", Button.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JgwithdrawalsBodyViewHolder target = this.target;
    // unbind is one-shot: target is nulled before the fields, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.btnUrgent = null;
    target.tvMoney = null;
    target.tvNums = null;
  }
}
