/*
 * A role-choice popup that can pick its visible rows from a list of user types. The constructor
 * binds views, applies the type rule, dims the Activity window and shows the popup centred.
 * onViewClicked reports the tapped row's text and the popup to whichever listeners are set. The
 * private getuserType asks the server for the stored mobile number's user types and reveals the
 * matching rows when the reply succeeds. Compared with CustomPopupWindow, this class never touches
 * a maintenance-company row and binds no vJigong view.
 */
package com.ralnolio.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.anim.CustomPoPupAnim;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.UserTypeBean;
import com.ralnolio.listener.ForgotNameListener;
import com.ralnolio.listener.RegisterNameListener;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomPopupWindow2 {
    @BindView(R.id.tv_merchants)
    TextView tvMerchants;
    @BindView(R.id.tv_salesman)
    TextView tvSalesman;
    @BindView(R.id.tv_technician)
    TextView tvTechnician;
    @BindView(R.id.tv_pproperty_company)
    TextView tvPpropertyCompany;
    Context mContext;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.v_shanghu)
    View vShanghu;
    PopupWindow pw;
    private RegisterNameListener listener;
    private ForgotNameListener nameListener;
    List<UserTypeBean.DataBean> list;
    LoadingDialog loadingDialog;

    /**
     * lists is read only when type is 4 and must then be non-null; context has to be an Activity,
     * because it is cast to one to dim its window.
     */
    public CustomPopupWindow2(View parent, Context context, int type, List<UserTypeBean.DataBean> lists) {
        pw = new PopupWindow(context);
        this.mContext = context;
        this.list = lists;
        View view = LayoutInflater.from(mContext).inflate(R.layout.guardian_layout, null);
        ButterKnife.bind(this, view);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        // Type 1 keeps only the merchants and technician rows; type 2 and any other value apart
        // from 1 and 4 leave the layout as inflated.
        if (type == 1) {
            tvPpropertyCompany.setVisibility(View.GONE);
            tvSalesman.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        } else if (type == 2) {
        } else if (type == 4) {
            // Type 4 starts with all four role rows and both separators hidden; the loop then
            // shows only those whose user type appears in the list.
            tvSalesman.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
            tvTechnician.setVisibility(View.GONE);
            tvMerchants.setVisibility(View.GONE);
            vShanghu.setVisibility(View.GONE);
            tvPpropertyCompany.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                // Mapping: 2 shows salesman and divider, 3 technician, 4 merchants and vShanghu, 5
                // property company. For example, a list of types 3 and 5 shows technician and
                // property company and leaves the rest hidden, while an empty list leaves all six
                // hidden; duplicates are harmless.
                String userType = String.valueOf(list.get(i).getUserType());
                if (userType.equals("2")) {
                    tvSalesman.setVisibility(View.VISIBLE);
                    vDivider.setVisibility(View.VISIBLE);
                }
                if (userType.equals("3")) {
                    tvTechnician.setVisibility(View.VISIBLE);
                }
                if (userType.equals("4")) {
                    tvMerchants.setVisibility(View.VISIBLE);
                    vShanghu.setVisibility(View.VISIBLE);
                }
                if (userType.equals("5")) {
                    tvPpropertyCompany.setVisibility(View.VISIBLE);
                }
            }
        }
        pw.setContentView(view);
        pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(false);//设置为false点击外部不消失
        pw.setTouchable(true); //设置可触摸
        pw.update();
        ColorDrawable cd = new ColorDrawable(0x000000);
        pw.setBackgroundDrawable(cd);//设置背景透明
        final Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Half opacity lasts until the dismiss listener restores 1, so every way of closing the
        // popup undims the Activity.
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        pw.setAnimationStyle(R.style.AnimationPreview);
        pw.showAtLocation(parent, Gravity.CENTER, 0, 0);
        CustomPoPupAnim.enterAnim(view);
    }


    /**
     * Shows a loading dialog and posts the number saved under the "mobile" preference key (an
     * empty string if absent) to the user-type endpoint. The dialog is dismissed on both success
     * and failure. This method only makes rows visible and never hides any, so it adds to whatever
     * the constructor left shown.
     */
    private void getuserType() {
        loadingDialog = new LoadingDialog(mContext, "请求中");
        loadingDialog.show();
        String mobile = PreferenceUtil.getPrefString(mContext, "mobile", "");
        OkHttpUtil.postSubmitForm(UrlConst.getUserType, new CommonParamsBuilder()
                .addP("mobile", mobile)
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String response) {
                loadingDialog.dismiss();
                LogUtil.e("login--onSuccess--" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 200 is parsed into UserTypeBean; any other code shows the server's
                    // msg in a toast, and malformed JSON or a missing code or msg key ends in the
                    // catch, where it is only printed.
                    if (jsonObject.getInt("code") == 200) {
                        Gson gson = new Gson();
                        UserTypeBean bean = gson.fromJson(response, UserTypeBean.class);
                        // Uses the same mapping as the constructor's type 4 loop, and user types
                        // other than 2 to 5 are ignored.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            String userType = String.valueOf(bean.getData().get(i).getUserType());
                            if (userType.equals("2")) {
                                tvSalesman.setVisibility(View.VISIBLE);
                                vDivider.setVisibility(View.VISIBLE);
                            }
                            if (userType.equals("3")) {
                                tvTechnician.setVisibility(View.VISIBLE);
                            }
                            if (userType.equals("4")) {
                                tvMerchants.setVisibility(View.VISIBLE);
                                vShanghu.setVisibility(View.VISIBLE);
                            }
                            if (userType.equals("5")) {
                                tvPpropertyCompany.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String tag, String msg) {
                loadingDialog.dismiss();
                LogUtil.e("uploadvideo--failed--" + msg);
            }
        });
    }

    /**
     * Each tap goes first to the RegisterNameListener and then to the ForgotNameListener when both
     * are set; the popup is passed along so the receiver can dismiss it.
     */
    @OnClick({R.id.tv_merchants, R.id.tv_salesman, R.id.tv_technician, R.id.tv_pproperty_company})
    public void onViewClicked(View view) {

        if (listener != null) {
            switch (view.getId()) {
                case R.id.tv_merchants:
                    listener.onClick(tvMerchants.getText().toString(), pw);
                    break;
                case R.id.tv_salesman:
                    listener.onClick(tvSalesman.getText().toString(), pw);
                    break;
                case R.id.tv_technician:
                    listener.onClick(tvTechnician.getText().toString(), pw);
                    break;
                case R.id.tv_pproperty_company:
                    listener.onClick(tvPpropertyCompany.getText().toString(), pw);
                    break;
            }
        }

        if (nameListener != null) {
            switch (view.getId()) {
                case R.id.tv_merchants:
                    nameListener.onClick(tvMerchants.getText().toString(), pw);
                    break;
                case R.id.tv_salesman:
                    nameListener.onClick(tvSalesman.getText().toString(), pw);
                    break;
                case R.id.tv_technician:
                    nameListener.onClick(tvTechnician.getText().toString(), pw);
                    break;
                case R.id.tv_pproperty_company:
                    nameListener.onClick(tvPpropertyCompany.getText().toString(), pw);
                    break;
            }
        }
    }

    /**
     * Listeners are read at click time, so one set after the popup is shown still receives later
     * taps.
     */
    public void setListener(RegisterNameListener listener) {
        this.listener = listener;
    }

    public void setListener(ForgotNameListener nameListener) {
        this.nameListener = nameListener;
    }
}
