/*
 * Binder for the header's five text labels: the constructor resolves each required TextView from
 * source by id and assigns it to the holder, and unbind drops the target and then clears them all.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class JgwithdrawalsHeadViewHolder_ViewBinding implements Unbinder {
  private JgwithdrawalsHeadViewHolder target;

  @UiThread
  public JgwithdrawalsHeadViewHolder_ViewBinding(JgwithdrawalsHeadViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView at any of these ids, throws at bind time,
    // before the holder sets its click listener.
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDangtian = Utils.findRequiredViewAsType(source, R.id.tv_dangtian, "field 'tvDangtian'", TextView.class);
    target.tvFenhong = Utils.findRequiredViewAsType(source, R.id.tv_fenhong, "field 'tvFenhong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JgwithdrawalsHeadViewHolder target = this.target;
    // Guard against a double unbind: the nulled target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTixian = null;
    target.tvNums = null;
    target.tvTotal = null;
    target.tvDangtian = null;
    target.tvFenhong = null;
  }
}
