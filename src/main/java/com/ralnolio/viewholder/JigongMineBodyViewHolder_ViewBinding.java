/*
 * Connects the holder's rvCate field to the RecyclerView with id rv_cate in the source view, and
 * clears that field again on unbind.
 */
package com.ralnolio.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class JigongMineBodyViewHolder_ViewBinding implements Unbinder {
  private JigongMineBodyViewHolder target;

  @UiThread
  public JigongMineBodyViewHolder_ViewBinding(JigongMineBodyViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is missing or is not a RecyclerView,
    // so a layout without rv_cate fails at construction.
    target.rvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rvCate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JigongMineBodyViewHolder target = this.target;
    // target is nulled just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCate = null;
  }
}
