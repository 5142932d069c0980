/*
 * Connects a SelectIdentityWindow to the views of its inflated layout. The constructor finds each
 * of the five choice views by id and stores it in the matching field of the window. It also gives
 * each view a click listener that forwards to the window's onClick. Its own references to the five
 * views let unbind remove those listeners and clear the window's fields later. unbind may be
 * called only once; a second call throws.
 */
package com.ralnolio.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class SelectIdentityWindow_ViewBinding implements Unbinder {
  private SelectIdentityWindow target;

  /**
   * Kept only so unbind can detach the click listener. The window's own field is nulled
   * separately.
   */
  private View merchantsView;
  private View salesmanView;
  private View technicianView;
  private View ppropertyCompanyView;
  private View maintenanceCompanyView;

  @UiThread
  public SelectIdentityWindow_ViewBinding(SelectIdentityWindow target, View source) {
    this.target = target;

    View merchantsButton;
    // Throws IllegalStateException if the layout has no view with this id. The text names the
    // field and method that needed the view and is used in that error message.
    merchantsButton = Utils.findRequiredView(source, R.id.tv_merchants, "field 'tvMerchants' and method 'onClick'");
    // Also fails with an error if the found view is not a TextView.
    target.tvMerchants = Utils.castView(merchantsButton, R.id.tv_merchants, "field 'tvMerchants'", TextView.class);
    merchantsView = merchantsButton;
    // The debouncing listener ignores a tap that arrives while an earlier click is still being
    // handled. As a result, a quick double tap reports one choice and dismisses once.
    merchantsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View salesmanButton;
    salesmanButton = Utils.findRequiredView(source, R.id.tv_salesman, "field 'tvSalesman' and method 'onClick'");
    target.tvSalesman = Utils.castView(salesmanButton, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
    salesmanView = salesmanButton;
    salesmanButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View technicianButton;
    technicianButton = Utils.findRequiredView(source, R.id.tv_technician, "field 'tvTechnician' and method 'onClick'");
    target.tvTechnician = Utils.castView(technicianButton, R.id.tv_technician, "field 'tvTechnician'", TextView.class);
    technicianView = technicianButton;
    technicianButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View ppropertyButton;
    ppropertyButton = Utils.findRequiredView(source, R.id.tv_pproperty_company, "field 'tvPpropertyCompany' and method 'onClick'");
    target.tvPpropertyCompany = Utils.castView(ppropertyButton, R.id.tv_pproperty_company, "field 'tvPpropertyCompany'", TextView.class);
    ppropertyCompanyView = ppropertyButton;
    ppropertyButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View maintenanceButton;
    maintenanceButton = Utils.findRequiredView(source, R.id.tv_maintenance_company, "field 'tvMaintenanceCompany' and method 'onClick'");
    target.tvMaintenanceCompany = Utils.castView(maintenanceButton, R.id.tv_maintenance_company, "field 'tvMaintenanceCompany'", TextView.class);
    maintenanceCompanyView = maintenanceButton;
    maintenanceButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectIdentityWindow target = this.target;
    // Guards against a second unbind, which would otherwise use the view fields after they have
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the window.
    this.target = null;

    target.tvMerchants = null;
    target.tvSalesman = null;
    target.tvTechnician = null;
    target.tvPpropertyCompany = null;
    target.tvMaintenanceCompany = null;

    // Removing the listeners stops taps on views that are still attached from reaching a window
    // whose fields are now null.
    merchantsView.setOnClickListener(null);
    merchantsView = null;
    salesmanView.setOnClickListener(null);
    salesmanView = null;
    technicianView.setOnClickListener(null);
    technicianView = null;
    ppropertyCompanyView.setOnClickListener(null);
    ppropertyCompanyView = null;
    maintenanceCompanyView.setOnClickListener(null);
    maintenanceCompanyView = null;
  }
}
