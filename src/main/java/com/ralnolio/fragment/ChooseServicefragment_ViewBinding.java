/*
 * Wires ChooseServicefragment's rv field to the RecyclerView with id rv once its view exists, and
 * unbind drops that reference. A layout without that id makes the constructor throw. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.ralnolio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ChooseServicefragment_ViewBinding implements Unbinder {
  private ChooseServicefragment target;

  @UiThread
  public ChooseServicefragment_ViewBinding(ChooseServicefragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseServicefragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
