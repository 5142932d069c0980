/*
 * Butter Knife binding that stores the TextView with id tv_title in the holder's tvTitle field,
 * failing if the layout lacks that view. unbind clears tvTitle and the target reference, so any
 * later unbind throws IllegalStateException.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class PlaceTitleHolder_ViewBinding implements Unbinder {
  private PlaceTitleHolder target;

  @UiThread
  public PlaceTitleHolder_ViewBinding(PlaceTitleHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
