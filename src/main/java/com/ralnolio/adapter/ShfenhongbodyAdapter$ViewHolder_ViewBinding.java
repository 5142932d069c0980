/*
 * Connects the five row views of a ShfenhongbodyAdapter holder to an inflated item layout and
 * releases them again. The constructor finds each view by id and assigns it to the holder; unbind
 * drops the stored holder first and then nulls each field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ShfenhongbodyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShfenhongbodyAdapter.ViewHolder target;

  @UiThread
  public ShfenhongbodyAdapter$ViewHolder_ViewBinding(ShfenhongbodyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView in the layout; a missing id or a different view type
    // makes this lookup throw.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShfenhongbodyAdapter.ViewHolder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvMsg = null;
    target.tvMoney = null;
    target.rlBody = null;
  }
}
