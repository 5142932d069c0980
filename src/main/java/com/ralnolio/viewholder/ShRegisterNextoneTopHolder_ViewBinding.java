/*
 * Looks up the top row's image view by id into the holder and clears the field on unbind;
 * unbinding twice throws IllegalStateException.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ShRegisterNextoneTopHolder_ViewBinding implements Unbinder {
  private ShRegisterNextoneTopHolder target;

  @UiThread
  public ShRegisterNextoneTopHolder_ViewBinding(ShRegisterNextoneTopHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not an ImageView.
    target.ivUploadLogo = Utils.findRequiredViewAsType(source, R.id.iv_upload_logo, "field 'ivUploadLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShRegisterNextoneTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUploadLogo = null;
  }
}
