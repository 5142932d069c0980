/*
 * Binds DevelopmentFragment's views from the inflated layout and routes clicks on the two entries
 * to the fragment's onViewClicked. The constructor looks up each view by id and stores it in the
 * fragment's fields. It also keeps the two clickable views so that unbind can detach their
 * listeners and null every reference.
 */
package com.ralnolio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class DevelopmentFragment_ViewBinding implements Unbinder {
  private DevelopmentFragment target;

  private View tvManitenanceOrderView;

  private View tvPayRecordView;

  @UiThread
  public DevelopmentFragment_ViewBinding(final DevelopmentFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_manitenance_order, "field 'tvManitenanceOrder' and method 'onViewClicked'");
    target.tvManitenanceOrder = Utils.castView(view, R.id.tv_manitenance_order, "field 'tvManitenanceOrder'", TextView.class);
    tvManitenanceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_record, "field 'tvPayRecord' and method 'onViewClicked'");
    target.tvPayRecord = Utils.castView(view, R.id.tv_pay_record, "field 'tvPayRecord'", TextView.class);
    tvPayRecordView = view;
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
    DevelopmentFragment target = this.target;
    // A second unbind call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvManitenanceOrder = null;
    target.tvPayRecord = null;

    // Removing the listeners stops the views from keeping the fragment reachable through them.
    tvManitenanceOrderView.setOnClickListener(null);
    tvManitenanceOrderView = null;
    tvPayRecordView.setOnClickListener(null);
    tvPayRecordView = null;
  }
}
