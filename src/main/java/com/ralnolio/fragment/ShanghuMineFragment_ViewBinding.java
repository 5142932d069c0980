/*
 * Connects ShanghuMineFragment to its inflated layout. The constructor looks up each id under the
 * source view, casts it, and stores it in the fragment's fields. Seven of those views are also
 * hooked to the fragment's single onViewClicked handler. Those seven views are kept here as well,
 * so unbind can detach their listeners later. The constructor must run before the fragment reads
 * its fields, and unbind, allowed only once, undoes both steps by nulling the fields and the
 * listeners.
 */
package com.ralnolio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShanghuMineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared and makes a second unbind
     * throw.
     */
    private ShanghuMineFragment target;

    /**
     * Clickable views kept only so unbind can clear their listeners; rlQiehuanView has no matching
     * field on the fragment, so this is its only reference here.
     */
    private View ivIconView;
    private View rlPhoneView;
    private View rlWithdrawalsView;
    private View rlBankcardView;
    private View rlIncomestatisticsView;
    private View ivErweimaView;
    private View rlQiehuanView;

    @UiThread
    public ShanghuMineFragment_ViewBinding(final ShanghuMineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the quoted description is only
        // used in that error message. The same view is then cast for the fragment field and also
        // kept in ivIconView.
        view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        ivIconView = view;
        // Each listener is an anonymous class holding target, so the view keeps the fragment
        // reachable until unbind removes it; the debouncing base drops taps that follow the first
        // in quick succession, so onViewClicked runs once for them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so one handler serves all seven views and is
                // left to tell them apart.
                target.onViewClicked(p0);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one call; they
        // get no listener and need no extra field here.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
        target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_withdrawals, "field 'rlWithdrawals' and method 'onViewClicked'");
        target.rlWithdrawals = Utils.castView(view, R.id.rl_withdrawals, "field 'rlWithdrawals'", RelativeLayout.class);
        rlWithdrawalsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bankcard, "field 'rlBankcard' and method 'onViewClicked'");
        target.rlBankcard = Utils.castView(view, R.id.rl_bankcard, "field 'rlBankcard'", RelativeLayout.class);
        rlBankcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIncomestatistics = Utils.findRequiredViewAsType(source, R.id.tv_incomestatistics, "field 'tvIncomestatistics'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_incomestatistics, "field 'rlIncomestatistics' and method 'onViewClicked'");
        target.rlIncomestatistics = Utils.castView(view, R.id.rl_incomestatistics, "field 'rlIncomestatistics'", RelativeLayout.class);
        rlIncomestatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals, "field 'tvWithdrawals'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_erweima, "field 'ivErweima' and method 'onViewClicked'");
        target.ivErweima = Utils.castView(view, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
        ivErweimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        // A missing id or a view of another class makes this lookup throw; fields assigned earlier
        // in the constructor stay set on the fragment.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvWuyetishi = Utils.findRequiredViewAsType(source, R.id.tv_wuyetishi, "field 'tvWuyetishi'", TextView.class);
        target.tvQiehuan = Utils.findRequiredViewAsType(source, R.id.tv_qiehuan, "field 'tvQiehuan'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // rl_qiehuan is bound for its click only: no fragment field receives it, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.rl_qiehuan, "method 'onViewClicked'");
        this.rlQiehuanView = view;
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
        // Read into a local first so the null check and the field clearing use the same reference
        // while this.target is reset.
        ShanghuMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fragment's fields lets the old view tree be released; code reading these
        // fields after unbind sees null.
        target.ivIcon = null;
        target.tvName = null;
        target.tvGeren = null;
        target.tvPhone = null;
        target.rlPhone = null;
        target.rlWithdrawals = null;
        target.tvBankcard = null;
        target.rlBankcard = null;
        target.tvIncomestatistics = null;
        target.rlIncomestatistics = null;
        target.tvWithdrawals = null;
        target.ivErweima = null;
        target.tvCode = null;
        target.refreshLayout = null;
        target.tvWuyetishi = null;
        target.tvQiehuan = null;
        target.tvTitle = null;

        // Listeners are removed before each stored view is dropped, since each anonymous listener
        // still references the fragment; all seven stored views are non-null here because the
        // constructor either set every one or threw.
        ivIconView.setOnClickListener(null);
        ivIconView = null;
        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;
        rlWithdrawalsView.setOnClickListener(null);
        rlWithdrawalsView = null;
        rlBankcardView.setOnClickListener(null);
        rlBankcardView = null;
        rlIncomestatisticsView.setOnClickListener(null);
        rlIncomestatisticsView = null;
        ivErweimaView.setOnClickListener(null);
        ivErweimaView = null;
        rlQiehuanView.setOnClickListener(null);
        rlQiehuanView = null;
    }
}
