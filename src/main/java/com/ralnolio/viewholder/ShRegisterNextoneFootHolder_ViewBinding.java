/*
 * Looks up the footer's image view and button in the row view and stores them in the holder's
 * fields, then clears those fields again on unbind.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ShRegisterNextoneFootHolder_ViewBinding implements Unbinder {
  private ShRegisterNextoneFootHolder target;

  @UiThread
  public ShRegisterNextoneFootHolder_ViewBinding(ShRegisterNextoneFootHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing or the
    // view is of another type, so a layout without these ids cannot bind.
    target.ivZhizhao = Utils.findRequiredViewAsType(source, R.id.iv_zhizhao, "field 'ivZhizhao'", ImageView.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShRegisterNextoneFootHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZhizhao = null;
    target.btnNextStep = null;
  }
}
