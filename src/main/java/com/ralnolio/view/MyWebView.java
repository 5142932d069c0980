/*
 * Extends WebView only to forward each scroll change to one optional listener, which gets the new
 * and old horizontal and vertical offsets after the base class has handled the scroll.
 */
package com.ralnolio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {
    ScrollInterface scrollListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; scrolls that happen before setOnCustomScroolChangeListener is
        // called are not reported.
        if (scrollListener != null) {
            scrollListener.onSChanged(l, t, oldl, oldt);
        }

    }

    public void setOnCustomScroolChangeListener(ScrollInterface listener) {
        this.scrollListener = listener;
    }

    public interface ScrollInterface {
        public void onSChanged(int l, int t, int oldl, int oldt);
    }

}
