/*
 * Connects YyUploadDocumentActivity to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's fields, and gives every clickable view a
 * debouncing listener that forwards to the activity's single onClick. unbind reverses all of this,
 * and it may run only once.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class YyUploadDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it as the marker that bindings are already gone.
   */
  private YyUploadDocumentActivity target;

  /**
   * Each clickable view is kept here, not only in the activity, so unbind can remove its listener
   * even for views that have no field.
   */
  private View lastStepView;

  private View uploadOneView;

  private View uploadTwoView;

  private View agreeView;

  private View backView;

  private View registerView;

  private View guizeView;

  @UiThread
  public YyUploadDocumentActivity_ViewBinding(YyUploadDocumentActivity target) {
    // Binding against an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YyUploadDocumentActivity_ViewBinding(final YyUploadDocumentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the given field when the id is missing under source
    // or the view has the wrong type.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_last_step, "field 'tvLastStep' and method 'onClick'");
    target.tvLastStep = Utils.castView(view, R.id.tv_last_step, "field 'tvLastStep'", TextView.class);
    lastStepView = view;
    // All seven listeners forward to the same target.onClick, which tells the views apart by id;
    // debouncing drops repeated taps that arrive together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_one, "field 'ivUploadOne' and method 'onClick'");
    target.ivUploadOne = Utils.castView(view, R.id.iv_upload_one, "field 'ivUploadOne'", ImageView.class);
    uploadOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_two, "field 'ivUploadTwo' and method 'onClick'");
    target.ivUploadTwo = Utils.castView(view, R.id.iv_upload_two, "field 'ivUploadTwo'", ImageView.class);
    uploadTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_agree, "field 'rbAgree' and method 'onClick'");
    target.rbAgree = Utils.castView(view, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back, tv_register and tv_guize get only a click listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guize, "method 'onClick'");
    guizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YyUploadDocumentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields and then detaches every listener, so neither side keeps a
    // reference to the other.
    target.titleTitle = null;
    target.etNickName = null;
    target.etIdNumber = null;
    target.tvLastStep = null;
    target.ivUploadOne = null;
    target.ivUploadTwo = null;
    target.rbAgree = null;

    lastStepView.setOnClickListener(null);
    lastStepView = null;
    uploadOneView.setOnClickListener(null);
    uploadOneView = null;
    uploadTwoView.setOnClickListener(null);
    uploadTwoView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    guizeView.setOnClickListener(null);
    guizeView = null;
  }
}
