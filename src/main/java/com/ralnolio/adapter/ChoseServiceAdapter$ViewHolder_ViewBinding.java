/*
 * Attaches the four widgets of an item_choice_service row to a ChoseServiceAdapter.ViewHolder by
 * resource id. unbind() nulls them again, and works only once per binding.
 */
package com.ralnolio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ChoseServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() has run, which the guard in unbind() relies on.
   */
  private ChoseServiceAdapter.ViewHolder target;

  @UiThread
  public ChoseServiceAdapter$ViewHolder_ViewBinding(ChoseServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // rlBody is the whole-row container that the adapter makes clickable. A missing id or wrong
    // type throws here.
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseServiceAdapter.ViewHolder target = this.target;
    // Calling unbind() a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBody = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
