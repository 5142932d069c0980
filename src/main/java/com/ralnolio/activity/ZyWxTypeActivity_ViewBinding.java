/*
 * Wires ZyWxTypeActivity's views to its fields and its click handler. The constructor looks up
 * each required view under a root view and assigns the annotated fields. It also gives every
 * clickable view a listener that forwards to target.onClick. A view missing from the layout makes
 * the lookup fail with a message naming the field or method. unbind undoes all of this.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ZyWxTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the binding has already been released.
   */
  private ZyWxTypeActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners, including views that have no
   * field in the activity.
   */
  private View btnGetCodeView;

  private View btnNextStepView;

  private View llChooseTypeView;

  private View titleBackView;

  private View rlCloseView;

  private View llChooseAddressView;

  @UiThread
  public ZyWxTypeActivity_ViewBinding(ZyWxTypeActivity target) {
    // The single-argument form searches from the activity's window decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyWxTypeActivity_ViewBinding(final ZyWxTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // btn_get_code is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, then
    // passes the view on through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.tvServiceCategoray = Utils.findRequiredViewAsType(source, R.id.et_service_categoray, "field 'tvServiceCategoray'", TextView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // These views only feed onClick, so no field is assigned, but the View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_type, "method 'onClick'");
    llChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "method 'onClick'");
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    rlCloseView = view;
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
    ZyWxTypeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references; after that each held view loses
    // its listener and is released.
    target.titleTitle = null;
    target.btnGetCode = null;
    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.etAddress = null;
    target.tvServiceCategoray = null;
    target.etInviteCode = null;
    target.ivClose = null;

    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    llChooseTypeView.setOnClickListener(null);
    llChooseTypeView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
  }
}
