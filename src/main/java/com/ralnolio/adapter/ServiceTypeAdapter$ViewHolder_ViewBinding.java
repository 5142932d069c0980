/*
 * Wires the four row views of a ServiceTypeAdapter holder from an inflated item layout and later
 * detaches them. The constructor looks up each view by id and stores it in the holder's fields,
 * and unbind nulls those fields; unbind may run only once per binding.
 */
package com.ralnolio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ServiceTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceTypeAdapter.ViewHolder target;

  @UiThread
  public ServiceTypeAdapter$ViewHolder_ViewBinding(ServiceTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain all four views.
    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", RadioButton.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTypeAdapter.ViewHolder target = this.target;
    // A second call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCheck = null;
    target.tvType = null;
    target.rl = null;
    target.tvCertificate = null;
  }
}
