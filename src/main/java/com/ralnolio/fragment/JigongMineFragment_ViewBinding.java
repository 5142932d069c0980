/*
 * Binds three views of a JigongMineFragment's layout into its fields and clears them again. The
 * constructor looks up each id in the given root view and casts it, failing at once if a view is
 * missing or of another type. unbind nulls the fields and may run only once for each binding.
 */
package com.ralnolio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JigongMineFragment_ViewBinding implements Unbinder {
  private JigongMineFragment target;

  @UiThread
  public JigongMineFragment_ViewBinding(JigongMineFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JigongMineFragment target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.refreshLayout = null;
  }
}
