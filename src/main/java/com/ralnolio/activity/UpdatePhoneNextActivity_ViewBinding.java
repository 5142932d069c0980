/*
 * Connects the activity's annotated fields and its onViewClicked handler to the views of its
 * layout, and detaches them again. The constructor looks up each view by id, casts it and stores
 * it in the matching field. The three clickable views also get listeners that forward to
 * onViewClicked. unbind nulls those fields and removes the listeners, and it may run only once per
 * binding.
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

public class UpdatePhoneNextActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UpdatePhoneNextActivity target;

  /**
   * These views are kept so unbind can remove the click listeners it set.
   */
  private View titleBackClickView;
  private View btnDetermineClickView;
  private View btnGetCodeClickView;

  @UiThread
  public UpdatePhoneNextActivity_ViewBinding(UpdatePhoneNextActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneNextActivity_ViewBinding(final UpdatePhoneNextActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is missing or the view has a
    // different type, instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackClickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", Button.class);
    btnDetermineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeClickView = view;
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
    UpdatePhoneNextActivity target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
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

    // Removing the listeners stops the views from calling back into the activity after release.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    btnDetermineClickView.setOnClickListener(null);
    btnDetermineClickView = null;
    btnGetCodeClickView.setOnClickListener(null);
    btnGetCodeClickView = null;
  }
}
