/*
 * Butter Knife binding that stores the LinearLayout with id ll in the holder's ll field and fails
 * if that view is missing from the source. unbind nulls ll and the target, after which a further
 * unbind throws IllegalStateException.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class PropertyBodyViewHolder_ViewBinding implements Unbinder {
  private PropertyBodyViewHolder target;

  @UiThread
  public PropertyBodyViewHolder_ViewBinding(PropertyBodyViewHolder target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyBodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
  }
}
