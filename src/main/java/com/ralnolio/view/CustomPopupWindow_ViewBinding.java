/*
 * Binds the views of a CustomPopupWindow from a source view hierarchy and routes their clicks back
 * to it. The constructor looks up each required view by id and stores it in the target's fields.
 * It attaches a debouncing click listener to the four text views, and each listener forwards to
 * the target's one onViewClicked handler. unbind clears those fields and detaches the listeners,
 * and it can run only once per binding, because a second call throws.
 */
package com.ralnolio.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class CustomPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected and rejected.
   */
  private CustomPopupWindow target;

  /**
   * Kept apart from the target's fields so that unbind can still remove the listeners after those
   * fields have been nulled.
   */
  private View tvMerchantsView;
  private View tvSalesmanView;
  private View tvTechnicianView;
  private View tvPpropertyCompanyView;

  @UiThread
  public CustomPopupWindow_ViewBinding(final CustomPopupWindow target, View source) {
    this.target = target;

    View view;
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    // The description string is used only in the error thrown when the id is absent from source.
    // All four text views share the same handler, so onViewClicked must tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.tv_merchants, "field 'tvMerchants' and method 'onViewClicked'");
    target.tvMerchants = Utils.castView(view, R.id.tv_merchants, "field 'tvMerchants'", TextView.class);
    tvMerchantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salesman, "field 'tvSalesman' and method 'onViewClicked'");
    target.tvSalesman = Utils.castView(view, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
    tvSalesmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_technician, "field 'tvTechnician' and method 'onViewClicked'");
    target.tvTechnician = Utils.castView(view, R.id.tv_technician, "field 'tvTechnician'", TextView.class);
    tvTechnicianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pproperty_company, "field 'tvPpropertyCompany' and method 'onViewClicked'");
    target.tvPpropertyCompany = Utils.castView(view, R.id.tv_pproperty_company, "field 'tvPpropertyCompany'", TextView.class);
    tvPpropertyCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vJigong = Utils.findRequiredView(source, R.id.v_jigong, "field 'vJigong'");
    target.vShanghu = Utils.findRequiredView(source, R.id.v_shanghu, "field 'vShanghu'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClose = null;
    target.tvMerchants = null;
    target.tvSalesman = null;
    target.tvTechnician = null;
    target.tvPpropertyCompany = null;
    target.vDivider = null;
    target.vJigong = null;
    target.vShanghu = null;

    // Removing the listeners stops these views from keeping the target reachable through the
    // anonymous listener that captured it.
    tvMerchantsView.setOnClickListener(null);
    tvMerchantsView = null;
    tvSalesmanView.setOnClickListener(null);
    tvSalesmanView = null;
    tvTechnicianView.setOnClickListener(null);
    tvTechnicianView = null;
    tvPpropertyCompanyView.setOnClickListener(null);
    tvPpropertyCompanyView = null;
  }
}
