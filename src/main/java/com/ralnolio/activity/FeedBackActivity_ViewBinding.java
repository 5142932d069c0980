/*
 * Binds FeedBackActivity's title, input and button fields to views found in the given source view,
 * and sends clicks on back and submit to onViewClicked. The two clickable views are also kept here
 * so unbind can remove their listeners after clearing every activity field. unbind works once, and
 * later calls throw.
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

/**
 * Unbinder for FeedBackActivity that holds the target until unbind releases it.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View titleBackView;

  private View btnSubmitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks up views in the window's decor view, so the layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // Found once, then cast and stored both as the activity field and as titleBackView for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
    // The three EditTexts are required. A layout without any of them makes binding throw before
    // the screen is usable.
    target.etFeadback = Utils.findRequiredViewAsType(source, R.id.et_feadback, "field 'etFeadback'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debouncing keeps repeated taps on submit from starting overlapping feedback requests within
    // a single click cycle.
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
    FeedBackActivity target = this.target;
    // A second unbind finds target already set to null and throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBack = null;
    target.titleMore = null;
    target.etFeadback = null;
    target.etName = null;
    target.etPhone = null;
    target.btnSubmit = null;

    // The listeners are removed after the fields are cleared, so a later click cannot reach
    // onViewClicked and touch the null EditTexts.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
