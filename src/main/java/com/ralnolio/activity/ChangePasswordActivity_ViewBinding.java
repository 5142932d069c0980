/*
 * Binds ChangePasswordActivity's title and two password fields by id and routes clicks on the back
 * title and confirm button to its onClick; unbind reverses this once and throws on a second call.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The two clickable views have no activity fields, so these are the only references unbind can
   * use to detach their listeners.
   */
  private View titleBackView;
  private View btnDetermineView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    target.loginAgainPassword = Utils.findRequiredViewAsType(source, R.id.login_again_password, "field 'loginAgainPassword'", EditText.class);
    // The view is looked up only to attach the listener; a missing id throws, naming method
    // 'onClick'.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    btnDetermineView = view;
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
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.titleTitle = null;
    target.loginPassword = null;
    target.loginAgainPassword = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnDetermineView.setOnClickListener(null);
    btnDetermineView = null;
  }
}
