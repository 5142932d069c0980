/*
 * Binds WebhelpActivity's title and WebView fields by id and routes title-bar back clicks to
 * onViewClicked; unbind clears those fields and the listener, and throws if called twice.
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

public class WebhelpActivity_ViewBinding implements Unbinder {
  private WebhelpActivity target;

  private View titleBackView;

  @UiThread
  public WebhelpActivity_ViewBinding(WebhelpActivity target) {
    // The single-argument form searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebhelpActivity_ViewBinding(final WebhelpActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // Throws if the layout has no view with this id or that view is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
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
    WebhelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.webview = null;

    // Removing the listener drops its reference to the activity once unbinding is done.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
