/*
 * Collects request parameters in a key-sorted map. On build, it merges them over a fixed set of
 * client parameters into a new sorted map. addP and addCmd fill the builder's own map, while build
 * copies from it, so repeated builds return separate maps and include any later additions. Values
 * that are empty or only whitespace never reach the built map, and each built map is logged entry
 * by entry.
 */
package com.ralnolio.net;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralnolio.BaseApplication;
import com.ralnolio.util.LogUtil;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CommonParamsBuilder {

    private final TreeMap<String, String> mParams = getSortMap();

    @NonNull
    private TreeMap getSortMap() {
        // Uses plain String order. compareTo is called on the left key, so a null key throws
        // NullPointerException.
        return new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String left, String right) {
                // 升序排序
                return left.compareTo(right);
            }
        });
    }

    /**
     * 设置请求参数
     */
    public CommonParamsBuilder addP(String key, String value) {
        // TextUtils.isEmpty is true for both null and "", so such values are dropped rather than
        // stored. A whitespace-only value is stored here and dropped later by build.
        if (!TextUtils.isEmpty(value)) {
            mParams.put(key, value);
        }
        return this;
    }

    /**
     * 设置命令参数
     */
    public CommonParamsBuilder addCmd(String cmd) {
        // Stored under "_cmd" with no empty check. Because '_' sorts between uppercase and
        // lowercase letters, it lands after "AndroidVersion" but before "apiVersion" in the built
        // map.
        mParams.put("_cmd", cmd);
        return this;
    }

    public TreeMap<String, String> build() {
        return addCommonParams();
    }

    /**
     * 添加通用的参数
     */
    private TreeMap<String, String> addCommonParams() {
        TreeMap treeMap = getSortMap();
        treeMap.put("clientSystem", "Android");
        treeMap.put("AndroidVersion", "1.3");
        treeMap.put("clientSystem", "Android");
        treeMap.put("clientVersion", String.valueOf(getVersionCode()));
        treeMap.put("apiVersion", "1.0");
        // Caller values are copied after the defaults, so a caller key such as "apiVersion"
        // replaces the default value.
        Set<Map.Entry<String, String>> entrySet = mParams.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            if (!TextUtils.isEmpty(entry.getValue().trim())) {
                treeMap.put(entry.getKey(), entry.getValue());
            }
        }
        log(treeMap);
        return treeMap;

    }

    /**
     * Falls back to 0 when the package lookup fails, and clientVersion is then sent as "0".
     */
    private static int getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = BaseApplication.getApp().getPackageManager()
                    .getPackageInfo(BaseApplication.getApp().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * 打印参数
     */
    void log(Map<String, String> params) {
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if(!TextUtils.isEmpty(entry.getValue().trim())){
                LogUtil.e(entry.getKey() + ":" + entry.getValue());
            }
        }
    }

    /**
     * 根据Map获取Url参数
     */
    private String getUrlParamsByMap(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        // Joins entries in map order as key=value pairs separated by '&', without encoding. For
        // {a=1, b=2} the loop yields "a=1&b=2&", and the trailing '&' is cut to give "a=1&b=2". An
        // empty map gives "".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue());
            sb.append("&");
        }
        String s = sb.toString();
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
