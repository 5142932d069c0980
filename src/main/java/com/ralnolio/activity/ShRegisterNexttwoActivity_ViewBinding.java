/*
 * Wires each view of the ShRegisterNexttwoActivity layout into a field of that activity and sends
 * taps on six views to its one onViewClicked handler. The constructor looks up every view under a
 * root view and casts it to its field type. It also keeps its own reference to each clickable
 * view, so that unbind can detach the listeners later. unbind undoes all of this: it drops the
 * target, nulls every injected field and removes every listener. It may be called only once per
 * binding.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;
import com.ralnolio.view.RateAndSettleView;

public class ShRegisterNexttwoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that is how a second unbind call is
   * detected and rejected.
   */
  private ShRegisterNexttwoActivity target;

  /**
   * Clickable views are held here rather than read back from the activity, because unbind nulls
   * the activity's fields before it detaches listeners. The last two views have no field on the
   * activity, so this is their only reference.
   */
  private View titleBackView;
  private View btnNextStepView;
  private View btnGetCodeView;
  private View ivCloseView;
  private View llChooseAddressView;
  private View rlCloseView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content. The window must already hold its layout when this runs.
   */
  @UiThread
  public ShRegisterNexttwoActivity_ViewBinding(ShRegisterNexttwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing under source. Each cast throws if the view
   * is not of the expected class. A layout change therefore fails here, at bind time, instead of
   * later inside the activity.
   */
  @UiThread
  public ShRegisterNexttwoActivity_ViewBinding(final ShRegisterNexttwoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    // The debounced listener collapses a burst of taps into one call. The handler tells the bound
    // views apart only by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rlWuye = Utils.findRequiredViewAsType(source, R.id.rl_wuye, "field 'rlWuye'", RelativeLayout.class);
    target.rlTuijian = Utils.findRequiredViewAsType(source, R.id.rl_tuijian, "field 'rlTuijian'", RelativeLayout.class);
    target.etReferees = Utils.findRequiredViewAsType(source, R.id.et_referees, "field 'etReferees'", EditText.class);
    target.rateAndSettle = Utils.findRequiredViewAsType(source, R.id.rateAndSettle, "field 'rateAndSettle'", RateAndSettleView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etAddressCategoray = Utils.findRequiredViewAsType(source, R.id.et_address_categoray, "field 'etAddressCategoray'", TextView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    // This view is bound only for its click and the activity has no field for it, so
    // llChooseAddressView alone keeps it reachable for unbind.
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "method 'onViewClicked'");
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onViewClicked'");
    rlCloseView = view;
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
    // Reading and clearing target first means a repeated call hits the null check and throws,
    // instead of nulling everything a second time.
    ShRegisterNexttwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleBack = null;
    target.titleMore = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.btnNextStep = null;
    target.btnGetCode = null;
    target.ivClose = null;
    target.etName = null;
    target.rlWuye = null;
    target.rlTuijian = null;
    target.etReferees = null;
    target.rateAndSettle = null;
    target.tvName = null;
    target.etAddressCategoray = null;
    target.rlLocation = null;

    // The listeners are removed because each one captures the activity through target. Once these
    // lines run, the binding holds no views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
