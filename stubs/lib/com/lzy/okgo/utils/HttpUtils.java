// Stand-in for OkGo 3.x's HttpUtils (com.lzy.okgo.utils.HttpUtils): the app only creates an instance
// (WXEntryActivity) and calls nothing on it, so the class holds no members.
package com.lzy.okgo.utils;

public class HttpUtils {
}
