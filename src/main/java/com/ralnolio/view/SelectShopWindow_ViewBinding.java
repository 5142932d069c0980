/*
 * Wires a SelectShopWindow to its inflated layout. Each of the three choice views is looked up by
 * id, cast into the window's field, and given a click listener that calls the window's onClick.
 * The three view references are kept here so unbind can detach the listeners and null the window's
 * fields. A second unbind throws IllegalStateException.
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

public class SelectShopWindow_ViewBinding implements Unbinder {
  private SelectShopWindow target;

  private View salesmanView;
  private View technicianView;
  private View ppropertyCompanyView;

  @UiThread
  public SelectShopWindow_ViewBinding(SelectShopWindow target, View source) {
    this.target = target;

    View salesmanButton;
    // A missing id throws IllegalStateException, with the given description in its message. A view
    // of the wrong type makes castView fail in the same way.
    salesmanButton = Utils.findRequiredView(source, R.id.tv_salesman, "field 'tvSalesman' and method 'onClick'");
    target.tvSalesman = Utils.castView(salesmanButton, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
    salesmanView = salesmanButton;
    // Debounced: a tap made while a previous click is still being processed is dropped, so a
    // double tap does not report twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShopWindow target = this.target;
    // Because the target is nulled first, a repeated call stops at this check instead of reaching
    // the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSalesman = null;
    target.tvTechnician = null;
    target.tvPpropertyCompany = null;

    salesmanView.setOnClickListener(null);
    salesmanView = null;
    technicianView.setOnClickListener(null);
    technicianView = null;
    ppropertyCompanyView.setOnClickListener(null);
    ppropertyCompanyView = null;
  }
}
