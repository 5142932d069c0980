/*
 * Binds OtherLoginDialog's views for ButterKnife: the constructor looks up tv_value into tvValue
 * and wires tv_determine to onClick through a debouncing listener, and unbind undoes both. The
 * one-argument constructor searches the dialog window's decor view. unbind may run once; a second
 * call throws IllegalStateException because target has already been cleared.
 */
package com.ralnolio.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class OtherLoginDialog_ViewBinding implements Unbinder {
  private OtherLoginDialog target;

  private View tvDetermineView;

  @UiThread
  public OtherLoginDialog_ViewBinding(OtherLoginDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherLoginDialog_ViewBinding(final OtherLoginDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent, naming the field or method in the
    // message.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onClick'");
    tvDetermineView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not start login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherLoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;

    tvDetermineView.setOnClickListener(null);
    tvDetermineView = null;
  }
}
