/*
 * Binds the single button view of an UnderwayAdapter row from its layout and clears it on unbind.
 */
package com.ralnolio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class UnderwayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnderwayAdapter.ViewHolder target;

  @UiThread
  public UnderwayAdapter$ViewHolder_ViewBinding(UnderwayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks tv_one_more or if that view is not a TextView.
    target.tvOneMore = Utils.findRequiredViewAsType(source, R.id.tv_one_more, "field 'tvOneMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderwayAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOneMore = null;
  }
}
