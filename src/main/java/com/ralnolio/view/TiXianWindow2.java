/*
 * Shows the same amount popup as TiXianWindow, dimming the host activity until it closes. It also
 * checks the parsed amount against a lower limit of 2.5 and the maxAmount passed to the
 * constructor. The withdrawal form is built and posted the same way: token, type "2",
 * withdraw_from and the typed amount text. On a 200 reply, it also sends a local broadcast with
 * action "percent" whose "money" extra is the reply's data field as a string. Only receivers
 * registered through LocalBroadcastManager in this process get it. The context must be an
 * Activity.
 */
package com.ralnolio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.LocalBroadcastManager;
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

public class TiXianWindow2 {

    @BindView(R.id.et_jine)
    EditText etJine;
    private PopupWindow pw;
    private Context mContext;
    private View view;
    private LoadingDialog loadingDialog;
    private String type;
    /**
     * This is the upper bound checked on submit; an amount exactly equal to it is accepted.
     */
    private double maxAmount;

    public TiXianWindow2(View view, Context context, String type, double maxAmount) {
        this.mContext=context;
        this.view=view;
        this.type=type;
        this.maxAmount=maxAmount;
        pw = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.tixian_window, null);
        ButterKnife.bind(this, contentView);
        OkHttpUtil.initOkHttp(context);
        pw.setContentView(contentView);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The width is in pixels; the popup is set 100 pixels narrower than the display.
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
        etJine.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * 提现接口
     */
    public void tixian(){
        // A new dialog is made on each call, and it is dismissed in both callbacks.
        loadingDialog = new LoadingDialog(mContext, "发送请求中");
        loadingDialog.show();
        String token = PreferenceUtil.getPrefString(mContext, "user_token", "");
        // Uses the same form fields as TiXianWindow; the amount is the typed text, not the parsed
        // value.
        OkHttpUtil.postSubmitForm(UrlConst.withdraw, new CommonParamsBuilder().addP("token", token).addP("type", "2").addP("withdraw_from",type).addP("amount",etJine.getText().toString()).build(),
                new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String requestUrl, String json) {
                        loadingDialog.dismiss();
                        LogUtil.e("request--onSuccess--" + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int code = jsonObject.getInt("code");
                            // The success toast comes before the broadcast, so if data is missing,
                            // getString throws afterwards and the toast shows with no broadcast
                            // sent.
                            if (code == 200) {
                                    ToastUtil.showShort(mContext, "已申请提现");
                                // Receivers must register for the "percent" action with
                                // LocalBroadcastManager to receive the "money" string.
                                Intent intent=new Intent("percent");
                                intent.putExtra("money",jsonObject.getString("data"));
                                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                            }else{
                                // Any code other than 200 shows the server's msg field, and no
                                // broadcast is sent.
                                ToastUtil.showShort(mContext,jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String requestUrl, String msg) {
                        // A failure is only logged; there is no toast or broadcast.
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

                // The empty case was rejected above; text that is no number, such as ".", is
                // asked for again.
                Double amount;
                try {
                    amount=Double.parseDouble(etJine.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showShort(mContext,"请填写提现金额");
                    return;
                }
                //最低提现金额 2.5元
                if (amount<2.5){
                    ToastUtil.showShort(mContext,"提现不能少于2.5元");
                    return;
                }
                // With maxAmount 10, an amount of 10 passes and 10.01 is rejected.
                if (amount>maxAmount){
                    ToastUtil.showShort(mContext,"提现超过可提现金额");
                    return;
                }

                // The request still sends the raw text, so an entry of "3." passes as 3.0 but is
                // posted as "3.".
                tixian();
                pw.dismiss();
                break;
        }
    }
}
