/*
 * Connects IncomeStatisticsActivity's annotated fields to views in its layout and routes the back
 * button to onViewClicked. The constructor looks up each id in a source view (the window's decor
 * view by default), casts it to the field's type and assigns it. unbind later sets the same fields
 * to null and detaches the click listener. A binding can be cleared only once, and a second unbind
 * throws.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;
import com.ralnolio.myview.WaveView;

public class IncomeStatisticsActivity_ViewBinding implements Unbinder {
  private IncomeStatisticsActivity target;

  private View titleBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public IncomeStatisticsActivity_ViewBinding(IncomeStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeStatisticsActivity_ViewBinding(final IncomeStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    // findRequiredView and castView throw if the id is missing from source or the view is not a
    // TextView; the message strings name the field and method for that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    // Kept so that unbind can later remove the listener from this same view.
    titleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFenhong = Utils.findRequiredViewAsType(source, R.id.tv_fenhong, "field 'tvFenhong'", TextView.class);
    target.tvShiti = Utils.findRequiredViewAsType(source, R.id.tv_shiti, "field 'tvShiti'", TextView.class);
    target.llFenhong = Utils.findRequiredViewAsType(source, R.id.ll_fenhong, "field 'llFenhong'", LinearLayout.class);
    // v and vi are bound without a cast because their fields are declared as plain View.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.vi = Utils.findRequiredView(source, R.id.vi, "field 'vi'");
    target.tvQuiltyOfGold = Utils.findRequiredViewAsType(source, R.id.tv_quilty_of_gold, "field 'tvQuiltyOfGold'", TextView.class);
    target.tvTakeOutPercent = Utils.findRequiredViewAsType(source, R.id.tv_take_out_percent, "field 'tvTakeOutPercent'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTakeOut = Utils.findRequiredViewAsType(source, R.id.tv_take_out, "field 'tvTakeOut'", TextView.class);
    target.rlWaveView = Utils.findRequiredViewAsType(source, R.id.rl_waveView, "field 'rlWaveView'", RelativeLayout.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvThisweek = Utils.findRequiredViewAsType(source, R.id.tv_thisweek, "field 'tvThisweek'", TextView.class);
    target.tvThismonth = Utils.findRequiredViewAsType(source, R.id.tv_thismonth, "field 'tvThismonth'", TextView.class);
    target.tvHtoday = Utils.findRequiredViewAsType(source, R.id.tv_htoday, "field 'tvHtoday'", TextView.class);
    target.tvHthisweek = Utils.findRequiredViewAsType(source, R.id.tv_hthisweek, "field 'tvHthisweek'", TextView.class);
    target.tvHthismonth = Utils.findRequiredViewAsType(source, R.id.tv_hthismonth, "field 'tvHthismonth'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeStatisticsActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared, so a second
    // call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleBack = null;
    target.tvFenhong = null;
    target.tvShiti = null;
    target.llFenhong = null;
    target.v = null;
    target.vi = null;
    target.tvQuiltyOfGold = null;
    target.tvTakeOutPercent = null;
    target.tvRule = null;
    target.wave = null;
    target.rlTop = null;
    target.tvTakeOut = null;
    target.rlWaveView = null;
    target.tvToday = null;
    target.tvThisweek = null;
    target.tvThismonth = null;
    target.tvHtoday = null;
    target.tvHthisweek = null;
    target.tvHthismonth = null;
    target.tvMoney = null;
    target.titleMore = null;

    // Clears the only listener this binding set, so the view no longer holds a reference to the
    // activity through it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
