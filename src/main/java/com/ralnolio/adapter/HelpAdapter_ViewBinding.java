/*
 * Finds the view with id rl_answer under a given source view and makes its clicks call
 * HelpAdapter's onViewClicked; unbind removes that listener again. The debouncing listener ignores
 * further clicks until the current one has been handled. unbind may run only once.
 */
package com.ralnolio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class HelpAdapter_ViewBinding implements Unbinder {
  private HelpAdapter target;

  private View rlAnswerView;

  @UiThread
  public HelpAdapter_ViewBinding(final HelpAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_answer, "method 'onViewClicked'");
    rlAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's reference to target.
    rlAnswerView.setOnClickListener(null);
    rlAnswerView = null;
  }
}
