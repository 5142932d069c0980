/*
 * Header for the withdrawal screen that loads its own figures. The constructor binds the labels,
 * prepares OkHttpUtil, opens a TypeWindow when the withdraw label is tapped and posts the stored
 * user token to the user-data endpoint. On a JSON reply whose code is 200, the parsed UserData
 * fills the income total, receipt count, daily turnover and profit-share labels and saves
 * openid_account into preferences. setData has an empty body, so the labels hold only what the
 * request returns.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.UserData;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.view.TypeWindow;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JgwithdrawalsHeadViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_dangtian)
    TextView tvDangtian;
    @BindView(R.id.tv_fenhong)
    TextView tvFenhong;

    public JgwithdrawalsHeadViewHolder(final View view, final Context context) {
        super(view, context);
        ButterKnife.bind(this, view);
        // Initialised before getUserData, at the end of the constructor, posts through it.
        OkHttpUtil.initOkHttp(context);


        tvTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TypeWindow(v, context);
            }
        });

        // Runs once per holder construction, so each new header instance issues one request.
        getUserData();
    }

    public void setData(String all, String tianwaimai, String fenhong, JgwithdrawalsHeadViewHolder holder) {
    }

    public void getUserData() {
        // An empty default is sent when no token has been saved.
        String user_token = PreferenceUtil.getPrefString(mContext, "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst2.USER_DATA, new CommonParamsBuilder()
                .addP("token", user_token).build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String json) {
                LogUtil.e("request--onSuccess--" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // Any other code, or a reply that is not JSON, leaves the labels unchanged; a
                    // parse error is only printed.
                    if (code == 200) {
                        UserData userData = new Gson().fromJson(json, UserData.class);
                        PreferenceUtil.setPrefString(mContext, "openid_account", userData.getData().getOpenid_account());
                        tvTotal.setText("¥" + userData.getData().getIncomeTotal() + "元");
                        // Appending an empty string turns the value into text whatever its type,
                        // so setText receives a string.
                        tvNums.setText(userData.getData().getReciptTotal() + "");

                        tvDangtian.setText("当天营业额" + userData.getData().getMerchantMoney() + "元");
                        tvFenhong.setText("分润金额" + userData.getData().getMoney() + "元");


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String errMgs) {
                // Failure is only logged, and the labels keep their layout values.
                LogUtil.e("uploadvideo--failed--" + errMgs);

            }
        });
    }
}
