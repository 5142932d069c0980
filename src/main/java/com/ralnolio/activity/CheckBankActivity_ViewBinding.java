/*
 * Connects CheckBankActivity's annotated fields to the views in its layout and sends the back and
 * register clicks to onViewClicked. The constructor looks up every view in the source view and
 * assigns it to the activity's fields. It also keeps the two clickable views so unbind can detach
 * their listeners later. unbind can run only once, because it clears the target first and a second
 * call throws.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

/**
 * Implements ButterKnife's Unbinder, so ButterKnife.bind returns an instance that can later undo
 * the binding.
 */
public class CheckBankActivity_ViewBinding implements Unbinder {
  private CheckBankActivity target;

  /**
   * Kept only so unbind can detach the listener. The activity field holding the same view is
   * cleared separately.
   */
  private View titleBackView;

  private View btnRegisterView;

  @UiThread
  public CheckBankActivity_ViewBinding(CheckBankActivity target) {
    // Searches the activity's whole window, which is why binding has to happen after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckBankActivity_ViewBinding(final CheckBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    // This view serves as both a field and a click target, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, which keeps a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Bound without a type check because the field is a plain View.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCardnumber = Utils.findRequiredViewAsType(source, R.id.tv_cardnumber, "field 'tvCardnumber'", TextView.class);
    target.tvShenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tvShenfen'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankid = Utils.findRequiredViewAsType(source, R.id.tv_bankid, "field 'tvBankid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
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
    CheckBankActivity target = this.target;
    // target is set to null just below, so a second unbind call fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleBack = null;
    target.titleMore = null;
    target.rlTop = null;
    target.tvName = null;
    target.v = null;
    target.tvPhone = null;
    target.tvCardnumber = null;
    target.tvShenfen = null;
    target.tvBank = null;
    target.tvBankid = null;
    target.btnRegister = null;

    // Detaching the listeners stops clicks after unbind from reaching the activity, whose fields
    // are now null.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
