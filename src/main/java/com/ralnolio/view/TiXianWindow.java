/*
 * Shows a centered popup with an amount field, 100 pixels narrower than the display, and dims the
 * host activity's window until the popup is dismissed. When the submit view is tapped with
 * non-empty text, tixian posts a withdrawal form and the popup is closed right away. The form
 * holds the stored token, a fixed type of "2", the constructor's type as withdraw_from, and the
 * amount text as typed. A loading dialog covers the request, and the reply is reported by toast
 * through mContext. The context must be an Activity.
 */
package com.ralnolio.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TiXianWindow {

    @BindView(R.id.et_jine)
    EditText etJine;
    private PopupWindow pw;
    private Context mContext;
    private View view;
    private LoadingDialog loadingDialog;
    private String type;

    public TiXianWindow(View view, Context context, String type) {
        this.mContext=context;
        this.view=view;
        this.type=type;
        pw = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.tixian_window, null);
        ButterKnife.bind(this, contentView);
        // The HTTP helper is set up with the context before tixian can post anything.
        OkHttpUtil.initOkHttp(context);
        pw.setContentView(contentView);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The width is in pixels, so a 1080-pixel display gives a popup 980 pixels wide.
        int width = display.getWidth();

        pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹框的高
        pw.setWidth(width - 100);
        //设置弹框的宽
        pw.setFocusable(true);
        pw.setOutsideTouchable(false);
        pw.setTouchable(true);
        pw.update();
        ColorDrawable colorDrawable=new ColorDrawable(Color.TRANSPARENT);
        pw.setBackgroundDrawable(colorDrawable);

        // The cast throws ClassCastException for any context that is not an Activity.
        final Activity activity=(Activity)context;
        WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
        lp2.alpha=0.5f;
        activity.getWindow().setAttributes(lp2);
        // Dismissing by any route, including submit, restores the activity's alpha to 1.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
                lp2.alpha=1f;
                activity.getWindow().setAttributes(lp2);
            }
        });
        pw.setAnimationStyle(R.style.AnimationPreview);
        pw.showAtLocation(this.view, Gravity.CENTER, 0, 0);
        // The number class with the decimal flag gives a keyboard for digits and a decimal point.
        etJine.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * 提现接口
     */
    public void tixian(){
        // A new dialog is made on each call, and it is dismissed in both the response and the
        // failure callback.
        loadingDialog = new LoadingDialog(mContext, "发送请求中");
        loadingDialog.show();
        // With no stored token, an empty string is sent.
        String token = PreferenceUtil.getPrefString(mContext, "user_token", "");
        // The amount is sent as raw text; its only check is the non-empty test in onViewClicked.
        OkHttpUtil.postSubmitForm(UrlConst.withdraw, new CommonParamsBuilder().addP("token", token).addP("type", "2").addP("withdraw_from",type).addP("amount",etJine.getText().toString()).build(),
                new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String requestUrl, String json) {
                        loadingDialog.dismiss();
                        LogUtil.e("request--onSuccess--" + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A reply with no integer code throws JSONException, which is caught;
                            // the dialog is already dismissed, and no toast is shown.
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                    ToastUtil.showShort(mContext, "已申请提现");
                            }else{
                                // Any code other than 200 shows the server's msg field.
                                ToastUtil.showShort(mContext,jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String requestUrl, String msg) {
                        // A failure is only logged; the user gets no toast.
                        loadingDialog.dismiss();
                        LogUtil.e("uploadvideo--failed--" + msg);
                    }
    });
        }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (TextUtils.isEmpty(etJine.getText().toString())){
                    ToastUtil.showShort(mContext,"请填写提现金额");
                    return;
                }

                // tixian reads the amount text synchronously, so dismissing the popup right after
                // does not affect the request, and the reply toasts go through mContext.
                tixian();
                pw.dismiss();
                break;
        }
    }
}
