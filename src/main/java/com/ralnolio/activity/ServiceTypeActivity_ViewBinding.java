/*
 * Ties ServiceTypeActivity's title and recycler-view fields to their views and sends clicks on the
 * back and complete buttons to its onClick. Each lookup throws if its id is missing under source.
 * unbind nulls the fields, detaches both listeners, and throws if called a second time.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ServiceTypeActivity_ViewBinding implements Unbinder {
  private ServiceTypeActivity target;

  private View titleBackClickView;
  private View btnCompleteClickView;

  @UiThread
  public ServiceTypeActivity_ViewBinding(ServiceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceTypeActivity_ViewBinding(final ServiceTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back and complete views are not stored on target. They are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    btnCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTypeActivity target = this.target;
    // target being null means unbind already ran. A second call is rejected before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.recyclerView = null;

    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    btnCompleteClickView.setOnClickListener(null);
    btnCompleteClickView = null;
  }
}
