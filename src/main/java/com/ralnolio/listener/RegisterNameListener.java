/*
 * Callback given a user name string along with a PopupWindow.
 */
package com.ralnolio.listener;

import android.widget.PopupWindow;

public interface RegisterNameListener {
    void onClick(String usename, PopupWindow window);
}
