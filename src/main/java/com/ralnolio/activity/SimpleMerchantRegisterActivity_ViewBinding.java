/*
 * Attaches SimpleMerchantRegisterActivity to its layout through ButterKnife. Seventeen fields are
 * filled by id, and six views send their taps to the activity's single onViewClicked(View), which
 * must branch on the id. Five of the clicked views are also fields; ll_choose_shop is held only by
 * this binding. unbind clears every field, then detaches the six listeners through the copies kept
 * here, and may run only once.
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
import com.ralnolio.view.RateAndSettleView;

public class SimpleMerchantRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as used up.
   */
  private SimpleMerchantRegisterActivity target;

  /**
   * Holders for the six clicked views, kept apart from the target's fields so that unbind still
   * reaches them after those fields are nulled.
   */
  private View titleBackView;
  private View btnNextStepView;
  private View llChooseAddressView;
  private View rbAgreeView;
  private View tvGuizeView;
  private View llChooseShopView;

  @UiThread
  public SimpleMerchantRegisterActivity_ViewBinding(SimpleMerchantRegisterActivity target) {
    // Uses the decor view as the root, so each id must already be in the activity's window content
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleMerchantRegisterActivity_ViewBinding(final SimpleMerchantRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in its message, when
    // title_back is absent; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables clicks, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tvShopCategory = Utils.findRequiredViewAsType(source, R.id.tv_shop_category, "field 'tvShopCategory'", TextView.class);
    // tvAddressDetail is cast to EditText, and etShopCategoray and etAddressCategoray below are
    // cast to TextView, whatever their prefixes.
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
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agree radio button is bound for clicks as well, so toggling it reaches onViewClicked
    // with its id.
    view = Utils.findRequiredView(source, R.id.rb_agree, "field 'rbAgree' and method 'onViewClicked'");
    target.rbAgree = Utils.castView(view, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    rbAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guize, "field 'tvGuize' and method 'onViewClicked'");
    target.tvGuize = Utils.castView(view, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    tvGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etReferees = Utils.findRequiredViewAsType(source, R.id.et_referees, "field 'etReferees'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    target.etShopCategoray = Utils.findRequiredViewAsType(source, R.id.et_shop_categoray, "field 'etShopCategoray'", TextView.class);
    target.etAddressCategoray = Utils.findRequiredViewAsType(source, R.id.et_address_categoray, "field 'etAddressCategoray'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReferees = Utils.findRequiredViewAsType(source, R.id.tv_referees, "field 'tvReferees'", TextView.class);
    // The view under rateAndSettle must be a RateAndSettleView or a subclass of it, or the cast
    // throws.
    target.rateAndSettle = Utils.findRequiredViewAsType(source, R.id.rateAndSettle, "field 'rateAndSettle'", RateAndSettleView.class);
    // Click-only binding: no field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_choose_shop, "method 'onViewClicked'");
    llChooseShopView = view;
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
    SimpleMerchantRegisterActivity target = this.target;
    // A repeat call throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.v = null;
    target.tvShopCategory = null;
    target.tvAddressDetail = null;
    target.btnNextStep = null;
    target.llChooseAddress = null;
    target.rbAgree = null;
    target.tvGuize = null;
    target.etPhone = null;
    target.etReferees = null;
    target.tvTitle = null;
    target.etShopCategoray = null;
    target.etAddressCategoray = null;
    target.etName = null;
    target.tvName = null;
    target.tvReferees = null;
    target.rateAndSettle = null;

    // Listeners are detached last, through the references kept in this binding, so nulling the
    // target's fields first does not lose them.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    rbAgreeView.setOnClickListener(null);
    rbAgreeView = null;
    tvGuizeView.setOnClickListener(null);
    tvGuizeView = null;
    llChooseShopView.setOnClickListener(null);
    llChooseShopView = null;
  }
}
