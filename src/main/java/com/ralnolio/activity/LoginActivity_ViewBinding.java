/*
 * Connects LoginActivity's fields to the views of its layout through ButterKnife's Unbinder
 * contract, and sends clicks on seven views to the activity's single onClick handler. Four of the
 * clickable views are also stored on the activity; go_to_register, forget_password and
 * businesses_forget_password only get a listener. The constructor keeps each clickable view, so
 * that unbind can detach all seven listeners after clearing the eleven target fields. unbind may
 * run only once.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses its null to reject a second call.
   */
  private LoginActivity target;

  /**
   * One field per listener, kept only so the listener can be removed in unbind.
   */
  private View ivShowView;
  private View btnLoginView;
  private View scanView;
  private View rlCloseView;
  private View goToRegisterView;
  private View forgetPasswordView;
  private View businessesForgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view covers the whole window, so the ids are searched in everything the activity
    // has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", EditText.class);
    // The one and two fields are bound to ll_one and ll_two; the field names differ from the ids.
    target.one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'one'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'two'", LinearLayout.class);
    target.loginStatus = Utils.findRequiredViewAsType(source, R.id.login_status, "field 'loginStatus'", TextView.class);
    // divider is kept as a plain View, so no cast is done and any view type under v_divider is
    // accepted.
    target.divider = Utils.findRequiredView(source, R.id.v_divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onClick'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    // Every listener forwards to the same onClick, which tells the views apart by id. The
    // debouncing wrapper ignores a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // ivClose gets no listener of its own; only rl_close is clickable here.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, because no field of the activity holds this view. It
    // is kept solely in goToRegisterView.
    view = Utils.findRequiredView(source, R.id.go_to_register, "method 'onClick'");
    goToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.businesses_forget_password, "method 'onClick'");
    businessesForgetPasswordView = view;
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
    LoginActivity target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven target fields are cleared; the three listener-only views never had a field
    // on the activity.
    target.loginName = null;
    target.one = null;
    target.two = null;
    target.loginStatus = null;
    target.divider = null;
    target.ivShow = null;
    target.btnLogin = null;
    target.scan = null;
    target.etPassword = null;
    target.ivClose = null;
    target.rlClose = null;

    // The anonymous listeners capture the activity, so they are removed from the views as well.
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    goToRegisterView.setOnClickListener(null);
    goToRegisterView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    businessesForgetPasswordView.setOnClickListener(null);
    businessesForgetPasswordView = null;
  }
}
