/*
 * Connects WyUploadDocumentActivity to its layout by id. It sends taps on six views (previous
 * step, licence image, agree button, back, register and agreement link) to the activity's onClick,
 * each through a listener that drops rapid repeat taps. Three of those views also fill activity
 * fields; back, register and the link are found only for their click. The view references are kept
 * so unbind can detach every listener. unbind nulls the bound fields and throws if called a second
 * time.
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

public class WyUploadDocumentActivity_ViewBinding implements Unbinder {
  private WyUploadDocumentActivity target;

  private View tvLastStepView;

  private View titleBackView;

  private View tvRegisterView;

  private View ivUploadThreeView;

  private View rbAgreeView;

  private View tvGuizeView;

  @UiThread
  public WyUploadDocumentActivity_ViewBinding(WyUploadDocumentActivity target) {
    // The decor view is the search root, so ids anywhere in the window's tree are found; a missing
    // id makes the lookup throw with the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WyUploadDocumentActivity_ViewBinding(final WyUploadDocumentActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.etProjects = Utils.findRequiredViewAsType(source, R.id.et_projects, "field 'etProjects'", EditText.class);
    target.etWorkCardNumber = Utils.findRequiredViewAsType(source, R.id.et_work_card_number, "field 'etWorkCardNumber'", EditText.class);
    // One lookup serves both the field cast and the click listener, so the field and the tap
    // source are the same view.
    view = Utils.findRequiredView(source, R.id.tv_last_step, "field 'tvLastStep' and method 'onClick'");
    target.tvLastStep = Utils.castView(view, R.id.tv_last_step, "field 'tvLastStep'", TextView.class);
    tvLastStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_three, "field 'ivUploadThree' and method 'onClick'");
    target.ivUploadThree = Utils.castView(view, R.id.iv_upload_three, "field 'ivUploadThree'", ImageView.class);
    ivUploadThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_agree, "field 'rbAgree' and method 'onClick'");
    target.rbAgree = Utils.castView(view, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    rbAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity has no field for this view; the reference lives only here so the listener can
    // be detached later.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guize, "method 'onClick'");
    tvGuizeView = view;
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
    WyUploadDocumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.titleTitle = null;
    target.etNickName = null;
    target.etIdNumber = null;
    target.etProjects = null;
    target.etWorkCardNumber = null;
    target.tvLastStep = null;
    target.ivUploadThree = null;
    target.rbAgree = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    tvLastStepView.setOnClickListener(null);
    tvLastStepView = null;
    ivUploadThreeView.setOnClickListener(null);
    ivUploadThreeView = null;
    rbAgreeView.setOnClickListener(null);
    rbAgreeView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvGuizeView.setOnClickListener(null);
    tvGuizeView = null;
  }
}
