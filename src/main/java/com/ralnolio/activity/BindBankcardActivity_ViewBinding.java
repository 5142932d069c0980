/*
 * Connects the views of BindBankcardActivity's layout to the activity's fields through
 * ButterKnife's Unbinder contract, and sends clicks on eight of those views to the activity's
 * onViewClicked. The two-argument constructor looks up each view by id under the given root and
 * casts it where the field has a narrower type. It also keeps each clickable view in a field of
 * its own, so that unbind can detach the listeners later. unbind may run only once after the
 * constructor: it clears the sixteen target fields and the eight listeners, and a second call
 * throws.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class BindBankcardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BindBankcardActivity target;

  /**
   * These fields hold the views that got a click listener, so unbind can remove the listeners
   * without looking the views up again. Each one is non-null from construction until unbind.
   */
  private View titleBackView;
  private View btnDetermineView;
  private View rbMerchantCompanyView;
  private View rbMerchantPersonalView;
  private View rbAccountCompanyView;
  private View rbAccountPersonalView;
  private View llChooseAddressView;
  private View llBindWeixinView;

  @UiThread
  public BindBankcardActivity_ViewBinding(BindBankcardActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole window of the
    // activity. The activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankcardActivity_ViewBinding(final BindBankcardActivity target, View source) {
    // Each required lookup throws if its id is missing under source, and the description string is
    // what appears in that error. A layout change that drops an id therefore fails here at bind
    // time, not later when the field is used.
    this.target = target;

    View view;
    // A clickable view is first fetched as a plain View and then cast to the field's type. The
    // same object is both stored on the target and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap runs onViewClicked once. All eight views share that handler, which tells them
    // apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.etAddressCategoray = Utils.findRequiredViewAsType(source, R.id.et_address_categoray, "field 'etAddressCategoray'", TextView.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
    target.etBankcard = Utils.findRequiredViewAsType(source, R.id.et_bankcard, "field 'etBankcard'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", Button.class);
    btnDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four radio buttons also report to onViewClicked and reach it as plain views. Nothing
    // here touches their checked state.
    view = Utils.findRequiredView(source, R.id.rb_merchant_company, "field 'rbMerchantCompany' and method 'onViewClicked'");
    target.rbMerchantCompany = Utils.castView(view, R.id.rb_merchant_company, "field 'rbMerchantCompany'", RadioButton.class);
    rbMerchantCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_merchant_personal, "field 'rbMerchantPersonal' and method 'onViewClicked'");
    target.rbMerchantPersonal = Utils.castView(view, R.id.rb_merchant_personal, "field 'rbMerchantPersonal'", RadioButton.class);
    rbMerchantPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_account_company, "field 'rbAccountCompany' and method 'onViewClicked'");
    target.rbAccountCompany = Utils.castView(view, R.id.rb_account_company, "field 'rbAccountCompany'", RadioButton.class);
    rbAccountCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_account_personal, "field 'rbAccountPersonal' and method 'onViewClicked'");
    target.rbAccountPersonal = Utils.castView(view, R.id.rb_account_personal, "field 'rbAccountPersonal'", RadioButton.class);
    rbAccountPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle is bound from the title_title id, whose name differs from the field's.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    // ivWeixin and tvBind get no listener of their own; only the ll_bind_weixin layout is
    // clickable here.
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_weixin, "field 'llBindWeixin' and method 'onViewClicked'");
    target.llBindWeixin = Utils.castView(view, R.id.ll_bind_weixin, "field 'llBindWeixin'", LinearLayout.class);
    llBindWeixinView = view;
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
    BindBankcardActivity target = this.target;
    // A second unbind stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops the activity's references to the view tree once the
    // binding is released.
    target.titleBack = null;
    target.etAddressCategoray = null;
    target.etPerson = null;
    target.etBankcard = null;
    target.tvAddress = null;
    target.etPhone = null;
    target.btnDetermine = null;
    target.rbMerchantCompany = null;
    target.rbMerchantPersonal = null;
    target.rbAccountCompany = null;
    target.rbAccountPersonal = null;
    target.tvTitle = null;
    target.llChooseAddress = null;
    target.tvBind = null;
    target.ivWeixin = null;
    target.llBindWeixin = null;

    // Listener removal uses the views kept at bind time. The anonymous listeners capture target,
    // so leaving them attached would keep the activity reachable from its views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnDetermineView.setOnClickListener(null);
    btnDetermineView = null;
    rbMerchantCompanyView.setOnClickListener(null);
    rbMerchantCompanyView = null;
    rbMerchantPersonalView.setOnClickListener(null);
    rbMerchantPersonalView = null;
    rbAccountCompanyView.setOnClickListener(null);
    rbAccountCompanyView = null;
    rbAccountPersonalView.setOnClickListener(null);
    rbAccountPersonalView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    llBindWeixinView.setOnClickListener(null);
    llBindWeixinView = null;
  }
}
