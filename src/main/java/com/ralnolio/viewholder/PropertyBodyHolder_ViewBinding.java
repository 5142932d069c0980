/*
 * Butter Knife binding that assigns the item view's RecyclerView with id recyclerView to the
 * holder and fails if there is no such view. unbind clears that field and releases the target, so
 * a repeated unbind throws IllegalStateException.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class PropertyBodyHolder_ViewBinding implements Unbinder {
  private PropertyBodyHolder target;

  @UiThread
  public PropertyBodyHolder_ViewBinding(PropertyBodyHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyBodyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
