/*
 * Binds the six view fields that PropertyMineHolder uses, looking each up by id in its layout, and
 * nulls them on unbind. ButterKnife.bind in PropertyMineHolder's constructor is what creates this
 * binding.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PropertyMineHolder_ViewBinding implements Unbinder {
  private PropertyMineHolder target;

  @UiThread
  public PropertyMineHolder_ViewBinding(PropertyMineHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; for example, ll_phone
    // must be a LinearLayout.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyMineHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the holder no longer refers to these views through its fields.
    target.ivIcon = null;
    target.tvName = null;
    target.tvGeren = null;
    target.llPhone = null;
    target.llCard = null;
    target.llOrder = null;
  }
}
