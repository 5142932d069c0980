/*
 * Wires ZyWxRegisterActivity's layout into its view fields and routes clicks on six views to its
 * onClick. The constructor looks up every view in the given root, failing if a required view is
 * missing or of the wrong type. It also keeps the clickable views so that unbind can detach their
 * listeners. unbind nulls the activity's fields, clears those listeners, and may run only once.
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

public class ZyWxRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ZyWxRegisterActivity target;

  /**
   * Clickable views held only so that unbind can remove their listeners; title_back, tv_register
   * and tv_guize have no field in the activity.
   */
  private View tvLastStepView;
  private View ivUploadThreeView;
  private View rbAgreeView;
  private View titleBackView;
  private View tvRegisterView;
  private View tvGuizeView;

  @UiThread
  public ZyWxRegisterActivity_ViewBinding(ZyWxRegisterActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyWxRegisterActivity_ViewBinding(final ZyWxRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the description string names the field in that error.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_last_step, "field 'tvLastStep' and method 'onClick'");
    target.tvLastStep = Utils.castView(view, R.id.tv_last_step, "field 'tvLastStep'", TextView.class);
    tvLastStepView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a fast repeat tap does not reach onClick twice.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etProjects = Utils.findRequiredViewAsType(source, R.id.et_projects, "field 'etProjects'", EditText.class);
    target.etWorkCardNumber = Utils.findRequiredViewAsType(source, R.id.et_work_card_number, "field 'etWorkCardNumber'", EditText.class);
    // These three ids only need a click listener, so the lookup's description names just the
    // method.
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
    ZyWxRegisterActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.etNickName = null;
    target.etIdNumber = null;
    target.tvLastStep = null;
    target.ivUploadThree = null;
    target.rbAgree = null;
    target.recyclerView = null;
    target.etProjects = null;
    target.etWorkCardNumber = null;

    // Each listener captures target, so clearing them stops the views from keeping the activity
    // reachable.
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
