/*
 * Binds the views of a YymineFragment layout to the fragment's fields and sends clicks from seven
 * of them to the fragment's single onViewClicked method. The constructor looks up every view in
 * the given source view, so it must run after that layout exists. A missing id or a wrong view
 * type fails there, inside the library lookup, rather than later. Clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners. unbind reverses all of this
 * exactly once, and the binding cannot be reused afterwards.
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

public class YymineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private YymineFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners. The last three are
   * not assigned to any fragment field.
   */
  private View ivIconView;
  private View rlPhoneView;
  private View rlWithdrawalsView;
  private View rlBankcardView;
  private View rlIncomestatisticsView;
  private View rlQiehuanView;
  private View rlXiajiView;

  @UiThread
  public YymineFragment_ViewBinding(final YymineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the fragment field
    // where one exists, remembered here, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // Debounced listener. Every clickable view forwards to the same onViewClicked, so the View
    // passed in is the only thing that tells which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals, "field 'tvWithdrawals'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_withdrawals, "field 'rlWithdrawals' and method 'onViewClicked'");
    target.rlWithdrawals = Utils.castView(view, R.id.rl_withdrawals, "field 'rlWithdrawals'", RelativeLayout.class);
    rlWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bankcard, "field 'rlBankcard' and method 'onViewClicked'");
    target.rlBankcard = Utils.castView(view, R.id.rl_bankcard, "field 'rlBankcard'", RelativeLayout.class);
    rlBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIncomestatistics = Utils.findRequiredViewAsType(source, R.id.tv_incomestatistics, "field 'tvIncomestatistics'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvQiehuan = Utils.findRequiredViewAsType(source, R.id.tv_qiehuan, "field 'tvQiehuan'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // From here the rows are bound for clicks only: the description names just the method, and no
    // fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_incomestatistics, "method 'onViewClicked'");
    rlIncomestatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qiehuan, "method 'onViewClicked'");
    rlQiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiaji, "method 'onViewClicked'");
    rlXiajiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YymineFragment target = this.target;
    // A second call, or any call after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so that the check above trips on any later call.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvGeren = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvWithdrawals = null;
    target.rlWithdrawals = null;
    target.tvBankcard = null;
    target.rlBankcard = null;
    target.tvIncomestatistics = null;
    target.refreshLayout = null;
    target.tvQiehuan = null;
    target.tvTitle = null;

    // Removing the listeners stops these views from holding references back to the fragment
    // through the anonymous listener classes.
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
    rlQiehuanView.setOnClickListener(null);
    rlQiehuanView = null;
    rlXiajiView.setOnClickListener(null);
    rlXiajiView = null;
  }
}
