package com.ralnolio.activity;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.ralnolio.util.LogUtil;

/**
 * Hands alias operations to the push service.
 */
public class TagAliasOperatorHelper {

    /**
     * Sequence number of the next operation; callers increment it per operation.
     */
    public static int sequence = 1;
    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * Sets the bean's alias for this device (action WelcomeActivity.ACTION_SET with isAliasAction).
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean == null || !tagAliasBean.isAliasAction || tagAliasBean.action != WelcomeActivity.ACTION_SET) {
            LogUtil.e("TagAliasOperatorHelper: unsupported action");
            return;
        }
        JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
