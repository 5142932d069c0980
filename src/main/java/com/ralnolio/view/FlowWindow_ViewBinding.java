/*
 * Binds the flow tag layout and the view with id v into a FlowWindow from a source hierarchy, and
 * throws if either id is missing. unbind clears both fields again.
 */
package com.ralnolio.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;
import com.ralnolio.flowlayout.FlowTagLayout;

public class FlowWindow_ViewBinding implements Unbinder {
  private FlowWindow target;

  @UiThread
  public FlowWindow_ViewBinding(FlowWindow target, View source) {
    this.target = target;

    target.colorFlowLayout = Utils.findRequiredViewAsType(source, R.id.color_flow_layout, "field 'colorFlowLayout'", FlowTagLayout.class);
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowWindow target = this.target;
    // A second unbind throws instead of doing nothing, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorFlowLayout = null;
    target.v = null;
  }
}
