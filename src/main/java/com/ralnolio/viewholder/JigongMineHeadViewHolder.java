/*
 * Header row of a profile screen that loads the account's figures and lets the user switch account
 * type. The constructor reads the cached username, mobile and password from preferences and wires
 * click handlers that open other screens. It also asks for storage permission to clear the picture
 * cache, then calls getUserData. getUserData's response fills the shared fields total, money,
 * nums, trueTotal, profitTotal and deposit, which the withdrawal and income handlers forward
 * later. Switching goes through loginFirst, which offers the available types in a popup and stores
 * the choice in type. login then posts the cached credentials with that type, rewrites preferences
 * and opens the screen for the new type.
 */
package com.ralnolio.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ralnolio.R;
import com.ralnolio.activity.BindBankcardActivity;
import com.ralnolio.activity.BusinessActivity;
import com.ralnolio.activity.IncomeStatisticsActivity;
import com.ralnolio.activity.JgWithDrawalsActivity;
import com.ralnolio.activity.LoginActivity;
import com.ralnolio.activity.MaintainActivity;
import com.ralnolio.activity.MerchantActivity;
import com.ralnolio.activity.PropertyActivity;
import com.ralnolio.activity.UpdatePhoneActivity;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.LoginBean;
import com.ralnolio.entity.UserData;
import com.ralnolio.entity.UserTypeBean;
import com.ralnolio.enums.UserType;
import com.ralnolio.listener.ForgotNameListener;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ExampleUtil;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.CustomPopupWindow2;
import com.ralnolio.view.LoadingDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class JigongMineHeadViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.rl_incomestatistics)
    RelativeLayout rlIncomestatistics;
    @BindView(R.id.tv_incomestatistics)
    TextView tvIncomestatistics;
    @BindView(R.id.rl_bankcard)
    RelativeLayout rlBankcard;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_withdrawals)
    RelativeLayout rlWithdrawals;

    /**
     * These stay null until getUserData gets a 200 response; the withdrawal handler forwards them
     * as they are at tap time.
     */
    private String total, money, nums;

    /**
     * Starts empty so the income handler can tell that no successful response has arrived yet; an
     * empty deposit from the server blocks the income screen too.
     */
    private String deposit = "";

    /**
     * Receives the avatar view when the avatar is tapped; both listeners come from the constructor
     * and can be replaced by the setters below.
     */
    SubClickListener subClickListener;
    ServiceTypeClickListener serviceTypeClickListener;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;
    /**
     * A new dialog is created on every login call, and both the response and the failure callbacks
     * dismiss it.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    /**
     * Numeric account type as a string, set from the popup choice in loginFirst and read by login;
     * it is null until a choice is made.
     */
    String type;
    /**
     * Kept so the click handlers and network callbacks can start activities and read preferences.
     */
    Context context;

    String bank;
    String profitTotal;

    /**
     * Filled from getUserData as strings and forwarded to the income statistics screen.
     */
    String trueTotal;
    /**
     * mobile and pass are read from preferences once in the constructor and reused by login; later
     * preference changes do not update them.
     */
    String mobile;
    String pass;

    @BindView(R.id.tv_geren)
    TextView tvGeren;


    public JigongMineHeadViewHolder(View view, final Context context, SubClickListener subClickListener, ServiceTypeClickListener serviceTypeClickListener) {
        super(view, context);
        ButterKnife.bind(this, view);
        // Runs before getUserData at the end of the constructor issues its first request.
        OkHttpUtil.initOkHttp(context);
        this.subClickListener = subClickListener;
        this.serviceTypeClickListener = serviceTypeClickListener;
        this.context = context;
        // Tapping the switch row starts the account-type switch flow: loginFirst, then popup, then
        // login.
        rlQiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFirst();
            }
        });

        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UpdatePhoneActivity.class);
                context.startActivity(intent);
            }
        });
        rlBankcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BindBankcardActivity.class);
                context.startActivity(intent);
            }
        });

        // The withdrawal screen gets whatever total, money and nums the last successful
        // getUserData response left.
        rlWithdrawals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, JgWithDrawalsActivity.class);
                intent.putExtra("total", total);
                intent.putExtra("money", money);
                intent.putExtra("nums", String.valueOf(nums));
                context.startActivity(intent);
            }
        });
        rlIncomestatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IncomeStatisticsActivity.class);
                intent.putExtra("tag", "1");
                intent.putExtra("trueTotal", trueTotal);
                intent.putExtra("profitTotal", profitTotal);
                intent.putExtra("total", total);
                // Extras are already set, but the screen is not started while deposit is empty,
                // i.e. before a successful load; the user only gets a "still loading" toast.
                if (TextUtils.isEmpty(deposit)) {
                    ToastUtil.showShort(mContext, "数据还在加载中，请稍等..");
                    return;
                }
                // The deposit value travels under the key "percent".
                intent.putExtra("percent", deposit);
                context.startActivity(intent);
            }
        });

        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the outer field, so a listener set later with setsubClickListener
                // receives taps made after that.
                JigongMineHeadViewHolder.this.subClickListener.setSelect(ivIcon);
            }
        });

        // Casting context to Activity means the constructor throws ClassCastException when given
        // any other Context.
        RxPermissions rxPermissions = new RxPermissions((Activity) context);
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // If granted, the picture library's cache directory is deleted; a denial
                        // only shows a toast, and errors are ignored.
                        if (granted) {
                            PictureFileUtils.deleteCacheDirFile(context);
                        } else {
                            Toast.makeText(context, "读取内存卡权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // Missing keys fall back to empty strings, so the name and phone views show blank text on
        // a fresh install.
        String username = PreferenceUtil.getPrefString(context, "username", "");
        mobile = PreferenceUtil.getPrefString(context, "mobile", "");
        pass = PreferenceUtil.getPrefString(context, "pass", "");
        tvPhone.setText(mobile);
        tvName.setText(username);

        // Loads the server data right away; setData triggers the same request again.
        getUserData();

    }

    /**
     * Posts the stored user_token and, on success, fills the views, caches a few values in
     * preferences and sets the fields the click handlers forward.
     */
    public void getUserData() {
        String mUserToken = PreferenceUtil.getPrefString(context, "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst2.USER_DATA
                , new CommonParamsBuilder()
                        .addP("token", mUserToken)
                        .build()
                , new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String response_url, String response) {
                        LogUtil.e("request--onSuccess--" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");

                            // This check runs before the code check: a "用户错误" message (user error)
                            // wipes the default preferences, finishes all activities and opens the
                            // login screen. A missing msg key throws JSONException, which skips
                            // everything below.
                            if (jsonObject.get("msg").equals("用户错误")) {
                                PreferenceUtil.clearPreference(mContext, PreferenceManager
                                        .getDefaultSharedPreferences(mContext));
                                Toast.makeText(mContext, "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                                AppManager.getAppManager().finishAllActivity();
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                ((Activity) mContext).finish();
                            }

                            if (code == 200) {
                                Gson gson = new Gson();
                                UserData userData = gson.fromJson(response, UserData.class);
                                // Loads the avatar at high priority and falls back to the default
                                // avatar when the load fails.
                                RequestOptions requestOptions = RequestOptions.priorityOf(Priority.HIGH).error(R.mipmap.default_avatar);
                                Glide.with(context).load(UrlConst.PICTURE_ADDRESS + userData.getData().getAvatar()).apply(requestOptions).into(ivIcon);
                                PreferenceUtil.setPrefString(context, "avatar", userData.getData().getAvatar());
                                PreferenceUtil.setPrefString(context, "bank_card", userData.getData().getBankCard());
                                PreferenceUtil.setPrefString(context, "openid_account", userData.getData().getOpenid_account());

                                // Type "6" shows the company certification label; any other value,
                                // including an empty one, shows the technician label.
                                String userType = PreferenceUtil.getPrefString(mContext, "user_type", "");
                                tvGeren.setVisibility(View.VISIBLE);
                                if (userType.equals("6")) {
                                    tvGeren.setText("公司认证");
                                } else {
                                    tvGeren.setText("技工认证");
                                }

                                // Numbers are stored as strings; for example, an income total of
                                // 1200.5 is shown as "¥1200.5元".
                                total = String.valueOf(userData.getData().getIncomeTotal());
                                trueTotal = String.valueOf(userData.getData().getTrueTotal());
                                profitTotal = String.valueOf(userData.getData().getProfitTotal());
                                tvIncomestatistics.setText("¥" + total + "元");

                                money = userData.getData().getMoney();
                                tvWithdrawals.setText("¥" + money + "元");
                                nums = userData.getData().getReciptTotal();

                                deposit = userData.getData().getDeposit();

                                // The phone number comes from preferences, not from this response.
                                String  mobile1 = PreferenceUtil.getPrefString(context, "mobile", "");

                                tvPhone.setText(mobile1);

                                // An empty or null bank card shows "未绑定" (not bound); anything
                                // else shows "已绑定" (bound).
                                if (TextUtils.isEmpty(userData.getData().getBankCard())) {
                                    tvBankcard.setText("未绑定");
                                } else {
                                    tvBankcard.setText("已绑定");
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed, and the fields keep their earlier
                            // values.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String response_url, String response) {
                        // A network failure is only logged, so on first load deposit stays empty
                        // and the income screen stays blocked.
                        LogUtil.e("uploadvideo--failed--" + response);
                    }
                });
    }

    /**
     * Posts the cached mobile with login_port "2" to get the account types for this number; what
     * happens next depends on how many the server returns.
     */
    public void loginFirst() {
        String userPhone = PreferenceUtil.getPrefString(context, "mobile", "");


        OkHttpUtil.postSubmitForm(UrlConst.getUserType
                , new CommonParamsBuilder()
                        .addP("mobile", userPhone)
                        .addP("login_port", "2")
                        .build()
                , new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String response_url, String response) {
                        LogUtil.e("login--onSuccess--" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Gson gson = new Gson();
                                UserTypeBean userTypeBean = gson.fromJson(response, UserTypeBean.class);
                                // Exactly one type means there is nothing to switch to; any other
                                // count, including zero, opens the popup.
                                if (userTypeBean.getData().size() == 1) {
                                    Toast.makeText(context, "您没有可以切换的其他账号类型", Toast.LENGTH_SHORT).show();
                                } else {
                                    CustomPopupWindow2 customPopupWindow = new CustomPopupWindow2(tvQiehuan, context, 4, userTypeBean.getData());
                                    customPopupWindow.setListener(new ForgotNameListener() {
                                        @Override
                                        public void onClick(String typeTitle, PopupWindow popupWindow) {
                                            popupWindow.dismiss();
                                            // The popup title is mapped to its numeric type
                                            // through UserType, then kept as a string for login to
                                            // send.
                                            type = String.valueOf(UserType.get(typeTitle).type);
                                            Log.e("TAG", type);
                                            // Picking the type already stored in preferences sends
                                            // no request.
                                            if (type.equals(PreferenceUtil.getPrefString(context, "user_type", ""))) {
                                                Toast.makeText(context, "您已登录当前账号类型", Toast.LENGTH_SHORT).show();
                                            } else {
                                                login();
                                            }
                                        }
                                    });
                                }
                            } else {
                                // A non-200 code only shows the server's message.
                                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String response_url, String response) {
                        LogUtil.e("uploadvideo--failed--" + response);
                    }
                });
    }

    /**
     * Must run after loginFirst's popup has set type; mobile and pass come from the constructor,
     * and the device id identifies this handset.
     */
    public void login() {
        loadingDialog = new LoadingDialog(context, "切换中");
        loadingDialog.show();
        String deviceId = ExampleUtil.getDeviceId(context.getApplicationContext());
        OkHttpUtil.postSubmitForm(UrlConst.LOGIN
                , new CommonParamsBuilder()
                        .addP("mobile", mobile)
                        .addP("password", pass)
                        .addP("equipment", "android")
                        .addP("equipmentnumber", deviceId)
                        .addP("equipmenttype", "2")
                        .addP("user_type", type)
                        .build()
                , new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String response_url, String response) {
                        // Dismissed before parsing so the dialog closes on every response path,
                        // including a JSON error.
                        loadingDialog.dismiss();
                        // the response carries the session token, so it is not logged
                        LogUtil.e("login--onSuccess--");

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Gson gson = new Gson();
                                LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                                // A switch to type "1" leaves preferences untouched; every other
                                // type replaces the stored session with the new token, type and
                                // credentials.
                                if (!type.equals("1")) {
                                    // the old session is dropped only once the new one is here
                                    PreferenceUtil.clearPreference(context, PreferenceManager
                                            .getDefaultSharedPreferences(context));
                                    PreferenceUtil.setPrefString(context, "avatar", loginBean.getData().getAvatar());
                                    PreferenceUtil.setPrefString(context, "username", loginBean.getData().getUsername());
                                    PreferenceUtil.setPrefString(context, "user_token", loginBean.getData().getToken());
                                    PreferenceUtil.setPrefString(context, "user_type", type);
                                    PreferenceUtil.setPrefString(context, "mobile", mobile);
                                    PreferenceUtil.setPrefString(context, "pass", pass);
                                    // The id is turned into a string by concatenation before being
                                    // stored.
                                    PreferenceUtil.setPrefString(context, "userid", loginBean.getData().getId()+"");

                                }
                                // Type "1" only shows a toast saying this is a user-side account;
                                // no screen is opened.
                                if (type.equals("1")) {
                                    ToastUtil.showShort(context, "此账号为用户端帐号");
                                } else {
                                    //跳转
                                    Intent intent = null;
                                    // Type 2 opens BusinessActivity, types 3 and 6 open
                                    // MaintainActivity, type 4 opens MerchantActivity and type 5
                                    // opens PropertyActivity.
                                    if (type.equals("2")) {//企业
                                        intent = new Intent(context, BusinessActivity.class);
                                    } else if (type.equals("3")) {//维修人员
                                        intent = new Intent(context, MaintainActivity.class);
                                    } else if (type.equals("4")) {//商家
                                        intent = new Intent(context, MerchantActivity.class);
                                    } else if (type.equals("5")) {//物业
                                        intent = new Intent(context, PropertyActivity.class);
                                    }else if (type.equals("6")) {//机构
                                        intent = new Intent(context, MaintainActivity.class);
                                    }
                                    Toast.makeText(context, "切换成功", Toast.LENGTH_SHORT).show();
                                    // The new screen is started before AppManager finishes all the
                                    // open activities.
                                    context.startActivity(intent);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            } else {
                                // A failed switch shows the server message, sends the user to the
                                // login screen and finishes all open activities.
                                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        } catch (JSONException e) {
                            // A parse error only prints the stack trace; the dialog was already
                            // dismissed above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String response_url, String response) {
                        // Closes the dialog on network failure too; no retry follows.
                        loadingDialog.dismiss();
                        LogUtil.e("uploadvideo--failed--" + response);
                    }
                });
    }

    /**
     * Replaces the listener given to the constructor; the avatar handler reads this field at tap
     * time.
     */
    public void setsubClickListener(SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    public void setServiceTypeClickListener(ServiceTypeClickListener serviceTypeClickListener) {
        this.serviceTypeClickListener = serviceTypeClickListener;
    }

    /**
     * Reloads from the server through getUserData, issuing a new request on each call.
     */
    public void setData(JigongMineHeadViewHolder headViewHolder) {
        getUserData();
    }

    /**
     * Called with the avatar image view when the avatar is tapped.
     */
    public interface SubClickListener {
        void setSelect(ImageView iv);
    }

    /**
     * Stored from the constructor or setServiceTypeClickListener; takes no arguments.
     */
    public interface ServiceTypeClickListener {
        void setSelect();
    }
}
