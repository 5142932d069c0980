/*
 * Binds tvTitle and recyclerView of ShRegisterNextoneActivity and routes clicks on title_back to
 * its onViewClicked through a debouncing listener. No activity field receives title_back, so the
 * view is held only here for unbind. unbind clears the two fields and that listener, and it throws
 * if the binding was already cleared.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ShRegisterNextoneActivity_ViewBinding implements Unbinder {
  private ShRegisterNextoneActivity target;

  private View titleBackView;

  @UiThread
  public ShRegisterNextoneActivity_ViewBinding(ShRegisterNextoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShRegisterNextoneActivity_ViewBinding(final ShRegisterNextoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The message names only the method, because title_back is bound for its click alone and not
    // into a field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShRegisterNextoneActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    // Detaching the listener drops its hold on the activity it captured.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
