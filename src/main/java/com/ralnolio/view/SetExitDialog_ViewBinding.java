/*
 * Hooks the exit dialog's confirm control to onViewClicked and removes the listener again on
 * unbind, which may run only once.
 */
package com.ralnolio.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class SetExitDialog_ViewBinding implements Unbinder {
  private SetExitDialog target;

  private View determineView;

  @UiThread
  public SetExitDialog_ViewBinding(SetExitDialog target) {
    // Looks up views under the dialog window's decor view, so the confirm control is found only
    // after the content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetExitDialog_ViewBinding(final SetExitDialog target, View source) {
    this.target = target;

    View view;
    // No field receives this view. It is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.determine, "method 'onViewClicked'");
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetExitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    determineView.setOnClickListener(null);
    determineView = null;
  }
}
