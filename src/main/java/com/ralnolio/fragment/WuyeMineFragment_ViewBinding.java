/*
 * Connects the views of an inflated layout to the fields of a WuyeMineFragment, sends taps on
 * seven of those views to the fragment's onViewClicked, and undoes all of it on unbind. The
 * constructor looks up each view in the source tree and stores it in the fragment. For each
 * clickable view it also keeps its own reference, so the listener can be detached later. The
 * constructor runs before unbind. Unbind may run once per instance, and a second call throws
 * IllegalStateException.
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

public class WuyeMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. Unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private WuyeMineFragment target;

  /**
   * Each of the following View fields holds a clickable view, so unbind can detach its listener
   * even after the fragment's field has been cleared. rlQiehuanView is the only handle on its
   * view, because the fragment has no field for it.
   */
  private View ivIconView;

  private View rlPhoneView;

  private View rlWithdrawalsView;

  private View rlBankcardView;

  private View rlIncomestatisticsView;

  private View ivErweimaView;

  private View rlQiehuanView;

  @UiThread
  public WuyeMineFragment_ViewBinding(final WuyeMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description string, if the id is
    // absent from source. A layout missing any of these views therefore fails here at bind time
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a type mismatch in the layout also
    // fails at bind time.
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous accepted click's
    // re-enable has run, so a fast double tap reaches onViewClicked once. The tapped view is
    // passed through, so the shared handler receives whichever of the seven views was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step, and no binding-side reference is
    // kept for them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawals, "field 'rlWithdrawals' and method 'onViewClicked'");
    target.rlWithdrawals = Utils.castView(view, R.id.rl_withdrawals, "field 'rlWithdrawals'", RelativeLayout.class);
    rlWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bankcard, "field 'rlBankcard' and method 'onViewClicked'");
    target.rlBankcard = Utils.castView(view, R.id.rl_bankcard, "field 'rlBankcard'", RelativeLayout.class);
    rlBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIncomestatistics = Utils.findRequiredViewAsType(source, R.id.tv_incomestatistics, "field 'tvIncomestatistics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_incomestatistics, "field 'rlIncomestatistics' and method 'onViewClicked'");
    target.rlIncomestatistics = Utils.castView(view, R.id.rl_incomestatistics, "field 'rlIncomestatistics'", RelativeLayout.class);
    rlIncomestatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals, "field 'tvWithdrawals'", TextView.class);
    target.tvWuyetishi = Utils.findRequiredViewAsType(source, R.id.tv_wuyetishi, "field 'tvWuyetishi'", TextView.class);
    target.tvQiehuan = Utils.findRequiredViewAsType(source, R.id.tv_qiehuan, "field 'tvQiehuan'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_erweima, "field 'ivErweima' and method 'onViewClicked'");
    target.ivErweima = Utils.castView(view, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    ivErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh container must be a SmartRefreshLayout, or the cast fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This view is bound only for its click. The fragment gets no field for it, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.rl_qiehuan, "method 'onViewClicked'");
    rlQiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy the target to a local and clear this.target first, so the rest of the method works on
    // the local and any later call sees null and throws.
    WuyeMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor set, so the fragment keeps no view references
    // once its view is gone.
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
    target.tvWuyetishi = null;
    target.tvQiehuan = null;
    target.tvTitle = null;
    target.tvCode = null;
    target.ivErweima = null;
    target.refreshLayout = null;

    // Listeners are removed through the binding's own references, which still point at the views.
    // Clearing them releases the anonymous listeners that capture target.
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
