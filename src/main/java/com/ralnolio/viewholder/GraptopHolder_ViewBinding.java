/*
 * Binder that assigns GraptopHolder's banner field from the view tree and clears it again on
 * unbind; the target reference doubles as the bound flag.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ralnolio.R;

public class GraptopHolder_ViewBinding implements Unbinder {
  private GraptopHolder target;

  @UiThread
  public GraptopHolder_ViewBinding(GraptopHolder target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraptopHolder target = this.target;
    // A second unbind finds target null and throws, so unbind can succeed at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
