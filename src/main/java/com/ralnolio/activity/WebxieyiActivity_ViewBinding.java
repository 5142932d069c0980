/*
 * Binds WebxieyiActivity's title text and WebView fields and its back-button handler, and releases
 * them again. The constructor finds each required view by id under the root and routes debounced
 * back-button clicks to onViewClicked. unbind nulls the fields and detaches the listener, and it
 * may run only once per binding.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class WebxieyiActivity_ViewBinding implements Unbinder {
  private WebxieyiActivity target;

  private View titleBackView;

  @UiThread
  public WebxieyiActivity_ViewBinding(WebxieyiActivity target) {
    // Using the decor view as root lets the id search reach every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebxieyiActivity_ViewBinding(final WebxieyiActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    // The back view is kept so unbind can detach its listener later.
    titleBackView = view;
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
    WebxieyiActivity target = this.target;
    // Clearing target first means any later unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.webview = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
