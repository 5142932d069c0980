/*
 * Connects CustomPopupWindow2's fields to views in an inflated layout and sends taps on the four
 * role rows to its onViewClicked. The constructor looks up each view by id and keeps the clickable
 * rows so that unbind can later detach their listeners and clear every bound field. unbind works
 * once; a second call throws IllegalStateException.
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

public class CustomPopupWindow2_ViewBinding implements Unbinder {
    private CustomPopupWindow2 target;

    private View viewMerchants;
    private View viewSalesman;
    private View viewTechnician;
    private View viewPpropertyCompany;

    @UiThread
    public CustomPopupWindow2_ViewBinding(final CustomPopupWindow2 target, View source) {
        this.target = target;

        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        viewMerchants = Utils.findRequiredView(source, R.id.tv_merchants, "field 'tvMerchants' and method 'onViewClicked'");
        target.tvMerchants = Utils.castView(viewMerchants, R.id.tv_merchants, "field 'tvMerchants'", TextView.class);
        // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable
        // step it posts after the first, so a fast double tap calls onViewClicked once.
        viewMerchants.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSalesman = Utils.findRequiredView(source, R.id.tv_salesman, "field 'tvSalesman' and method 'onViewClicked'");
        target.tvSalesman = Utils.castView(viewSalesman, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
        viewSalesman.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewTechnician = Utils.findRequiredView(source, R.id.tv_technician, "field 'tvTechnician' and method 'onViewClicked'");
        target.tvTechnician = Utils.castView(viewTechnician, R.id.tv_technician, "field 'tvTechnician'", TextView.class);
        viewTechnician.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewPpropertyCompany = Utils.findRequiredView(source, R.id.tv_pproperty_company, "field 'tvPpropertyCompany' and method 'onViewClicked'");
        target.tvPpropertyCompany = Utils.castView(viewPpropertyCompany, R.id.tv_pproperty_company, "field 'tvPpropertyCompany'", TextView.class);
        viewPpropertyCompany.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two separators are bound as plain View with no listener, so unbind only nulls them.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.vShanghu = Utils.findRequiredView(source, R.id.v_shanghu, "field 'vShanghu'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomPopupWindow2 target = this.target;
        // Because target is nulled before the fields are cleared, this check fails on any later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlClose = null;
        target.tvMerchants = null;
        target.tvSalesman = null;
        target.tvTechnician = null;
        target.tvPpropertyCompany = null;
        target.vDivider = null;
        target.vShanghu = null;

        // Removing the listeners stops taps on views that are still attached from reaching the
        // popup after unbinding.
        viewMerchants.setOnClickListener(null);
        viewMerchants = null;
        viewSalesman.setOnClickListener(null);
        viewSalesman = null;
        viewTechnician.setOnClickListener(null);
        viewTechnician = null;
        viewPpropertyCompany.setOnClickListener(null);
        viewPpropertyCompany = null;
    }
}
