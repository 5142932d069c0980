/*
 * Connects PropertyMineFragment's annotated fields and its click handler to views found under the
 * given root view, and undoes this in unbind. The constructor looks up each id, assigns the view
 * to the fragment and, for the five clickable ids, installs a listener that forwards to
 * onViewClicked. It also keeps those clickable views in its own fields, so unbind can remove their
 * listeners after clearing the fragment's fields. unbind may run only once.
 */
package com.ralnolio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PropertyMineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PropertyMineFragment target;

  /**
   * Kept apart from the fragment's fields so the listener can still be removed in unbind after
   * those fields are nulled.
   */
  private View ivIconView;

  private View rlPhoneView;

  private View rlWithdrawalsView;

  private View rlBankcardView;

  private View rlIncomestatisticsView;

  @UiThread
  public PropertyMineFragment_ViewBinding(final PropertyMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the quoted text names the
    // field and method in that error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    ivIconView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call.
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
    target.tvIncomestatistics = Utils.findRequiredViewAsType(source, R.id.tv_incomestatistics, "field 'tvIncomestatistics'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyMineFragment target = this.target;
    // A second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
    target.ivIcon = null;
    target.tvName = null;
    target.tvGeren = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.rlWithdrawals = null;
    target.tvBankcard = null;
    target.rlBankcard = null;
    target.rlIncomestatistics = null;
    target.tvWithdrawals = null;
    target.tvIncomestatistics = null;
    target.tvTitle = null;

    // The saved view references are used because the matching fragment fields were just nulled.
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
  }
}
