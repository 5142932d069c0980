/*
 * Binds ShRegisterActivity's annotated fields to views in the given source and routes its six
 * clickable views to onViewClicked through debouncing listeners. The one-argument constructor uses
 * the activity's decor view as the source. unbind clears each field and listener and can run only
 * once; a second call throws.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ShRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private ShRegisterActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners; ll_choose_shop and tv_guize
   * have no field in the activity, so the fields here are their only references.
   */
  private View titleBackView;

  private View llChooseShopView;

  private View llChooseAddressView;

  private View btnNextStepView;

  private View rbAgreeView;

  private View tvGuizeView;

  @UiThread
  public ShRegisterActivity_ViewBinding(ShRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShRegisterActivity_ViewBinding(final ShRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so each bound id must exist in the layout with a matching class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onViewClicked, which then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopCategoray = Utils.findRequiredViewAsType(source, R.id.et_shop_categoray, "field 'etShopCategoray'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddressCategoray = Utils.findRequiredViewAsType(source, R.id.et_address_categoray, "field 'etAddressCategoray'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View; the activity uses it only as the argument passed to SelectShopWindow.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tvShopCategory = Utils.findRequiredViewAsType(source, R.id.tv_shop_category, "field 'tvShopCategory'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_agree, "field 'rbAgree' and method 'onViewClicked'");
    target.rbAgree = Utils.castView(view, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    rbAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReferees = Utils.findRequiredViewAsType(source, R.id.et_referees, "field 'etReferees'", EditText.class);
    // These two views are looked up only to attach click listeners.
    view = Utils.findRequiredView(source, R.id.ll_choose_shop, "method 'onViewClicked'");
    llChooseShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guize, "method 'onViewClicked'");
    tvGuizeView = view;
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
    ShRegisterActivity target = this.target;
    // A second unbind throws instead of clearing an already detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleBack = null;
    target.etShopCategoray = null;
    target.etPhone = null;
    target.etAddressCategoray = null;
    target.llChooseAddress = null;
    target.tvAddressDetail = null;
    target.btnNextStep = null;
    target.v = null;
    target.tvShopCategory = null;
    target.tvName = null;
    target.etName = null;
    target.rbAgree = null;
    target.etReferees = null;

    // Removing the listeners drops the link from each view back to the activity held by the
    // listener objects.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    rbAgreeView.setOnClickListener(null);
    rbAgreeView = null;
    llChooseShopView.setOnClickListener(null);
    llChooseShopView = null;
    tvGuizeView.setOnClickListener(null);
    tvGuizeView = null;
  }
}
