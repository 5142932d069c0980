/*
 * Butter Knife binding for TiXianWindow. It puts the et_jine EditText into the target's etJine
 * field and forwards clicks on tv_submit to target.onViewClicked. It holds on to the submit view
 * only so that unbind can take its listener off again; unbind also nulls etJine, and a second
 * unbind throws IllegalStateException.
 */
package com.ralnolio.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class TiXianWindow_ViewBinding implements Unbinder {
  private TiXianWindow target;

  private View tvSubmitView;

  @UiThread
  public TiXianWindow_ViewBinding(final TiXianWindow target, View source) {
    this.target = target;

    View view;
    target.etJine = Utils.findRequiredViewAsType(source, R.id.et_jine, "field 'etJine'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    // The debouncing wrapper ignores rapid repeat clicks, so one quick double tap submits only
    // once.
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
    TiXianWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etJine = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
