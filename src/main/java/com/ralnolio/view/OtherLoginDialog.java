/*
 * Shows a notice whose text comes from the stored preference "value"; confirming it finishes the
 * tracked activities and opens LoginActivity in a new task. getInstance keeps one shared instance
 * in a static field, created with the first context it is given. The content view is inflated in
 * onCreate and ButterKnife then binds tvValue and the confirm click, so those bindings exist only
 * after the dialog is first shown.
 */
package com.ralnolio.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.activity.LoginActivity;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.PreferenceUtil;

public class OtherLoginDialog extends Dialog {

    private Context mContext;
    public static OtherLoginDialog otherLoginDialog;
    @BindView(R.id.tv_value)
    TextView tvValue;

    public static OtherLoginDialog getInstance(Context aContext) {
        // Later calls ignore their context and return the instance built on the first call.
        if (otherLoginDialog == null) {
            otherLoginDialog = new OtherLoginDialog(aContext);
        }
        return otherLoginDialog;
    }

    public OtherLoginDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        // The application context is used for preferences and for starting LoginActivity.
        mContext = context.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.othe_user_login_layout, null));
        ButterKnife.bind(this);
        String value= PreferenceUtil.getPrefString(mContext,"value","");
        // An empty or missing preference leaves the text defined in the layout.
        if (!TextUtils.isEmpty(value))
        tvValue.setText(value);
    }

    @OnClick(R.id.tv_determine)
    public void onClick() {
        // Tracked activities are finished before the login screen is started.
        AppManager.getAppManager().finishAllActivity();
        Intent intent=new Intent(mContext, LoginActivity.class);
        // A context that is not an activity can start an activity only with
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        dismiss();
    }
}
