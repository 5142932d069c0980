/*
 * Wires RegisterActivity to its layout through ButterKnife. Twelve fields are filled from view
 * ids, and taps on eight views all go to the activity's single onClick(View), which has to branch
 * on the view id. Three of those eight views are also fields; the other five are held only here so
 * their listeners can be removed. unbind nulls the fields, detaches every listener, and may be
 * called only once.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind, which uses a null here to detect a repeat call.
   */
  private RegisterActivity target;

  /**
   * One entry per clicked view, kept so that unbind can clear its listener even where the activity
   * has no field for it.
   */
  private View btnGetCodeView;
  private View rbWomenView;
  private View rbMaleView;
  private View llChooseAddressView;
  private View btnNextStepView;
  private View titleBackView;
  private View llChooseTypeView;
  private View rlCloseView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity;
    // each required id missing from it throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener ignores a further tap until the main thread re-enables clicks, so
    // a double tap on the code button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is et_service_categoray, but the view is cast only to TextView, so a TextView or any
    // subclass of it satisfies the binding.
    target.tvServiceCategoray = Utils.findRequiredViewAsType(source, R.id.et_service_categoray, "field 'tvServiceCategoray'", TextView.class);
    // Both radio buttons also go to onClick, so choosing one arrives there as a click carrying
    // that button's id.
    view = Utils.findRequiredView(source, R.id.rb_women, "field 'rbWomen' and method 'onClick'");
    target.rbWomen = Utils.castView(view, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
    rbWomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_male, "field 'rbMale' and method 'onClick'");
    target.rbMale = Utils.castView(view, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    rbMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // etAddress is typed as TextView, unlike the EditText fields around it.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.etReferees = Utils.findRequiredViewAsType(source, R.id.et_referees, "field 'etReferees'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Bound for the click only: the description names no field, and the activity gets no reference
    // to this view.
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "method 'onClick'");
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    btnNextStepView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_choose_type, "method 'onClick'");
    llChooseTypeView = view;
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
    RegisterActivity target = this.target;
    // A second call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.tvServiceCategoray = null;
    target.rbWomen = null;
    target.rbMale = null;
    target.etName = null;
    target.etAddress = null;
    target.etReferees = null;
    target.ivClose = null;
    target.etPassword = null;

    // Listeners are cleared after the fields are nulled, through the copies held in this binding.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    rbWomenView.setOnClickListener(null);
    rbWomenView = null;
    rbMaleView.setOnClickListener(null);
    rbMaleView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llChooseTypeView.setOnClickListener(null);
    llChooseTypeView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
