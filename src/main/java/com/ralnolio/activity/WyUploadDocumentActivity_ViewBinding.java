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

/**
 * Binds the upload form's fields to WyUploadDocumentActivity and routes all six clickable views to
 * its onClick.
 */
public class WyUploadDocumentActivity_ViewBinding implements Unbinder {
  private WyUploadDocumentActivity target;

  private View view2131755380;

  private View view2131755282;

  private View view2131755381;

  private View view2131755403;

  private View view2131755371;

  private View view2131755372;

  @UiThread
  public WyUploadDocumentActivity_ViewBinding(WyUploadDocumentActivity target) {
    // The decor view is the search root, so every view in the activity's layout is reachable.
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
    // A view that is both a field and a click source is looked up once, cast to its field type,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_last_step, "field 'tvLastStep' and method 'onClick'");
    target.tvLastStep = Utils.castView(view, R.id.tv_last_step, "field 'tvLastStep'", TextView.class);
    view2131755380 = view;
    // ButterKnife's debouncing listener filters repeated clicks arriving in quick succession
    // before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_three, "field 'ivUploadThree' and method 'onClick'");
    target.ivUploadThree = Utils.castView(view, R.id.iv_upload_three, "field 'ivUploadThree'", ImageView.class);
    view2131755403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_agree, "field 'rbAgree' and method 'onClick'");
    target.rbAgree = Utils.castView(view, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, register and the rules link only get click listeners; no field holds them.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131755282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131755381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guize, "method 'onClick'");
    view2131755372 = view;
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
    // Unbinding runs once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.etNickName = null;
    target.etIdNumber = null;
    target.etProjects = null;
    target.etWorkCardNumber = null;
    target.tvLastStep = null;
    target.ivUploadThree = null;
    target.rbAgree = null;

    // Each kept view loses its listener, so no anonymous listener still refers to the activity.
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755372.setOnClickListener(null);
    view2131755372 = null;
  }
}
