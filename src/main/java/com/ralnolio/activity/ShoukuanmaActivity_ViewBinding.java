/*
 * Fills ShoukuanmaActivity's image and name fields from the activity's view tree on construction
 * and nulls them in unbind; no click handling is set up.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ShoukuanmaActivity_ViewBinding implements Unbinder {
  private ShoukuanmaActivity target;

  @UiThread
  public ShoukuanmaActivity_ViewBinding(ShoukuanmaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If either required id is missing from source, or a view has the wrong type, construction
   * throws IllegalStateException.
   */
  @UiThread
  public ShoukuanmaActivity_ViewBinding(ShoukuanmaActivity target, View source) {
    this.target = target;

    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoukuanmaActivity target = this.target;
    // A repeated unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivErweima = null;
    target.tvName = null;
  }
}
