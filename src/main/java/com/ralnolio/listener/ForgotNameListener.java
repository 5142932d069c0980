/*
 * Callback given a name string together with a PopupWindow.
 */
package com.ralnolio.listener;

import android.widget.PopupWindow;

//重置密码输入账号
public interface ForgotNameListener {
    void onClick(String name, PopupWindow window);
}
