/*
 * Binds PlaceTopHolder's banner field to the view with the convenientBanner id, and clears it
 * again on unbind.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ralnolio.R;

public class PlaceTopHolder_ViewBinding implements Unbinder {
  private PlaceTopHolder target;

  @UiThread
  public PlaceTopHolder_ViewBinding(PlaceTopHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a ConvenientBanner.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceTopHolder target = this.target;
    // The first unbind nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
