/*
 * Butter Knife binding that, when constructed, finds the ImageView with id iv in the source view
 * and stores it in the target's iv field. unbind clears that field and drops the target, so
 * calling unbind a second time throws IllegalStateException.
 */
package com.ralnolio.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ErweimaWindow_ViewBinding implements Unbinder {
  private ErweimaWindow target;

  @UiThread
  public ErweimaWindow_ViewBinding(ErweimaWindow target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErweimaWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
