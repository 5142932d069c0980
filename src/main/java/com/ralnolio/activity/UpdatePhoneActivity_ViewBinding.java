/*
 * Connects UpdatePhoneActivity's view fields to the views with matching ids under a root view. It
 * sends clicks on the back title, the confirm button and the get-code button to onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. Every lookup is required, so
 * a layout missing one of the ids fails during binding with an error naming the field. unbind
 * undoes this once by clearing the fields and the three click listeners.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  /**
   * Held only so unbind can remove the click listeners from these three views.
   */
  private View titleBackView;
  private View btnDetermineView;
  private View btnGetCodeView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the decor view so every view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still being dispatched in the same frame, so near-simultaneous taps reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", Button.class);
    btnDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // Clearing target first makes any later call fail here rather than touch already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleBack = null;
    target.titleMore = null;
    target.etPhone = null;
    target.btnDetermine = null;
    target.tvCode = null;
    target.loginCode = null;
    target.btnGetCode = null;

    // Removing the listeners stops the views from keeping a reference back to the activity through
    // onViewClicked.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnDetermineView.setOnClickListener(null);
    btnDetermineView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
  }
}
