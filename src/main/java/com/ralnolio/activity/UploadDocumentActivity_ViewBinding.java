/*
 * Looks up UploadDocumentActivity's views by id, stores them in its bound fields, and routes
 * clicks on seven views to its onClick; unbind undoes both. Each view that gets a listener is also
 * kept in a field here so unbind can detach it later.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class UploadDocumentActivity_ViewBinding implements Unbinder {
  private UploadDocumentActivity target;

  private View tvLastStepView;
  private View ivUploadOneView;
  private View ivUploadTwoView;
  private View rbAgreeView;
  private View titleBackView;
  private View tvRegisterView;
  private View tvGuizeView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  @UiThread
  public UploadDocumentActivity_ViewBinding(UploadDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDocumentActivity_ViewBinding(final UploadDocumentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_last_step, "field 'tvLastStep' and method 'onClick'");
    target.tvLastStep = Utils.castView(view, R.id.tv_last_step, "field 'tvLastStep'", TextView.class);
    tvLastStepView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap on register, for example, does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_one, "field 'ivUploadOne' and method 'onClick'");
    target.ivUploadOne = Utils.castView(view, R.id.iv_upload_one, "field 'ivUploadOne'", ImageView.class);
    ivUploadOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_two, "field 'ivUploadTwo' and method 'onClick'");
    target.ivUploadTwo = Utils.castView(view, R.id.iv_upload_two, "field 'ivUploadTwo'", ImageView.class);
    ivUploadTwoView = view;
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These three views have no field in the activity; only the listener's view is kept here.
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
    UploadDocumentActivity target = this.target;
    // A second unbind fails with this exception instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.etNickName = null;
    target.etIdNumber = null;
    target.tvLastStep = null;
    target.ivUploadOne = null;
    target.ivUploadTwo = null;
    target.rbAgree = null;
    target.recyclerView = null;

    // Detaching each listener drops its reference to the activity, so the views no longer reach it
    // after unbind.
    tvLastStepView.setOnClickListener(null);
    tvLastStepView = null;
    ivUploadOneView.setOnClickListener(null);
    ivUploadOneView = null;
    ivUploadTwoView.setOnClickListener(null);
    ivUploadTwoView = null;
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
