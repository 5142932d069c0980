/*
 * Form for binding a bank card. On open, the bank list is parsed from the bank.json asset on a
 * worker thread, and handler messages report completion back to the main thread. Tapping the bank
 * row opens a picker that fills the bank name and bankCode. If a card number is saved locally,
 * getbankinfo prefills the form from the server. After local validation, the confirm button posts
 * the form. On success it saves the card number, sends a local "bank" broadcast and finishes. A
 * separate row starts WeChat authorization, and a local "Bind" broadcast marks that row as bound.
 */
package com.ralnolio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralnolio.BaseApplication;
import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.BankInfoBean;
import com.ralnolio.entity.MyBankBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.CheckPhoneUtil;
import com.ralnolio.util.GetJsonDataUtil;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.LoadingDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BindBankcardActivity extends BaseActivity {
    @BindView(R.id.title_back)
    TextView titleBack;
    /**
     * The three MSG_ codes drive the asset loading; the handler also uses the literal code 100 to
     * open the bank picker.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Written only on the main thread by MSG_LOAD_SUCCESS. It gates the bank picker, which needs
     * bankBean.
     */
    private boolean isLoaded = false;
    private String token;
    /**
     * Comes either from the saved server record in getbankinfo or from the picker selection,
     * whichever happened last. It stays null if neither happened.
     */
    private String bankCode;
    /**
     * Kept so a repeated MSG_LOAD_DATA does not start a second parsing thread.
     */
    private Thread thread;
    @BindView(R.id.et_address_categoray)
    TextView etAddressCategoray;
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_bankcard)
    EditText etBankcard;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_determine)
    Button btnDetermine;
    @BindView(R.id.rb_merchant_company)
    RadioButton rbMerchantCompany;
    @BindView(R.id.rb_merchant_personal)
    RadioButton rbMerchantPersonal;
    @BindView(R.id.rb_account_company)
    RadioButton rbAccountCompany;
    @BindView(R.id.rb_account_personal)
    RadioButton rbAccountPersonal;
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    /**
     * Assigned on the worker thread in initJsonData. It is only read through getBank after
     * MSG_LOAD_SUCCESS has been posted, and that message is posted after the assignment.
     */
    private MyBankBean bankBean;
    private OptionsPickerView pvOptions;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.ll_bind_weixin)
    LinearLayout llBindWeixin;
    private LoadingDialog loadingDialog;
    /**
     * The receiver is registered in onCreate and unregistered in onDestroy. It listens only for
     * the "Bind" action.
     */
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;
    @Override
    public int getLayout() {
        return R.layout.activity_bindbankcard;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
        // bank_card is written only after a successful bind, so the server lookup runs only when
        // this device has bound a card before.
        if(!TextUtils.isEmpty(PreferenceUtil.getPrefString(this,"bank_card",""))){
            getbankinfo();
        }
        tvTitle.setText("绑定银行卡");
        // Starts the asset parsing; until it finishes, tapping the bank row only shows a loading
        // toast.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin){
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }    }

    @Override
    public void initData() {
    }
    @Override
    public void initEvents() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("Bind");
        localReceiver = new LocalReceiver();
        //注册本地广播监听器，并且指定它只接收哪些广播
        localBroadcastManager.registerReceiver(localReceiver,intentFilter);
    }
    @OnClick({R.id.title_back, R.id.ll_choose_address,R.id.ll_bind_weixin,R.id.btn_determine,
            R.id.rb_account_company, R.id.rb_account_personal, R.id.rb_merchant_company, R.id.rb_merchant_personal
    })
    public void onViewClicked(View view) {
        InputMethodManager imm;
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_choose_address:
                if (isLoaded){
                    // Hides the soft keyboard for the tapped view's window. The picker then opens
                    // 200 ms later through message 100 rather than immediately.
                    imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                    //隐藏输入法键盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(),
                            0);
                    mHandler.sendEmptyMessageDelayed(100, 200);
                }else{
                    ToastUtil.showShort(BindBankcardActivity.this,"加载数据中");
                }
                break;
            case R.id.ll_bind_weixin:
                // The bound state is read from the label text, which getbankinfo or LocalReceiver
                // set to the bound string.
                if ("已绑定".equals(tvBind.getText().toString().trim())) {
                    ToastUtil.showShort(this, "您已经绑定过微信");
                }else if (!BaseApplication.mWxApi.isWXAppInstalled()) {
                    ToastUtil.showShort(this, "您还未安装微信客户端");
                } else {
                    // Sends a WeChat authorization request asking for user info scope with a fixed
                    // state value. This screen shows the bound label only when LocalReceiver later
                    // gets the "Bind" broadcast.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "youzhai_wx_login";
                    BaseApplication.mWxApi.sendReq(req);
                }
                break;
            case R.id.btn_determine:
                // Checks run in order and the first failure shows its toast and stops. The bank
                // check compares against the placeholder text, so an untouched bank row fails.
                // Only when all four pass is bindcard called.
                if (TextUtils.isEmpty(etPerson.getText().toString())) {
                    Toast.makeText(this, "请输入持卡人姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etBankcard.getText().toString())) {
                    Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                } else if (etAddressCategoray.getText().toString().equals("请选择开户银行")) {
                    Toast.makeText(this, "请选择开户银行", Toast.LENGTH_SHORT).show();
                }  else if (!CheckPhoneUtil.isPhoneNum(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    bindcard();
                }
                break;
            // Each radio pair is kept exclusive by hand: a click checks one button and unchecks
            // its partner. If neither in a pair was ever checked, bindcard sends "unknown".
            case R.id.rb_account_company:
                rbAccountCompany.setChecked(true);
                rbAccountPersonal.setChecked(false);
                break;
            case R.id.rb_account_personal:
                rbAccountPersonal.setChecked(true);
                rbAccountCompany.setChecked(false);
                break;
            case R.id.rb_merchant_company:
                rbMerchantCompany.setChecked(true);
                rbMerchantPersonal.setChecked(false);
                break;
            case R.id.rb_merchant_personal:
                rbMerchantPersonal.setChecked(true);
                rbMerchantCompany.setChecked(false);
                break;
        }
    }

    /**
     * Created without a Looper during activity construction, so it is tied to the main thread's
     * looper. All cases, including the UI work in getBank, run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Ensures only one parsing thread is ever started for this activity instance.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析银行数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;
                // Sent only from the bank-row click after isLoaded is true, so bankBean is set
                // when getBank runs.
                case 100:
                    getBank();
            }
        }
    };

    /**
     * Runs on the worker thread. If reading or parsing throws, MSG_LOAD_SUCCESS is never sent and
     * isLoaded stays false, so the picker never opens.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "bank.json");//获取assets目录下的json文件数据
        Gson gson = new Gson();
        bankBean = gson.fromJson(JsonData, MyBankBean.class);
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Posts the form with the session token and the saved openid. The merchant pair maps to "00"
     * for company and "01" for personal. The account pair maps to "1" for company and "0" for
     * personal. For example, a personal merchant with a company account sends merchantType=01 and
     * bankaccProp=1.
     */
    public void bindcard() {
        token = PreferenceUtil.getPrefString(this, "user_token", "");
        String openid = PreferenceUtil.getPrefString(this, "openid", "");
        OkHttpUtil.postSubmitForm(UrlConst.BINDBANK,
                new CommonParamsBuilder().addP("token", token)
                        .addP("bank_username", etPerson.getText().toString().trim())
                        .addP("bank_card", etBankcard.getText().toString().trim())
                        .addP("bank_mobile", etPhone.getText().toString().trim())
                        .addP("bank_type", etAddressCategoray.getText().toString().trim())
                        .addP("bank_code",bankCode)
                        .addP("openid_account",openid)
                        .addP("merchantType", rbMerchantCompany.isChecked() ? "00"
                                : rbMerchantPersonal.isChecked() ? "01" : "unknown")
                        .addP("bankaccProp", rbAccountCompany.isChecked() ? "1"
                                : rbAccountPersonal.isChecked() ? "0" : "unknown")
                        .build(), new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String tag, String response) {
                        LogUtil.e("bindcard--onSuccess--" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The server message is always toasted first. When it equals the
                            // user-error string, saved preferences are cleared, every activity is
                            // finished and the login screen is opened. Code is not checked in that
                            // case.
                            ToastUtil.showShort(BindBankcardActivity.this, jsonObject.getString("msg"));
                            if ("用户错误".equals(jsonObject.get("msg"))) {
                                PreferenceUtil.clearPreference(BindBankcardActivity.this, PreferenceManager.getDefaultSharedPreferences(BindBankcardActivity.this));
                                Toast.makeText(BindBankcardActivity.this, "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(new Intent(BindBankcardActivity.this, LoginActivity.class));
                                finish();
                                return;
                            }
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Toast.makeText(BindBankcardActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                                // Saving the card number makes the next opening of this screen
                                // call getbankinfo to prefill the form.
                                PreferenceUtil.setPrefString(BindBankcardActivity.this,"bank_card",etBankcard.getText().toString());
                                // Lets other screens in the app know a card was bound before this
                                // one closes.
                                Intent bindintent =new Intent("bank");
                                LocalBroadcastManager.getInstance(BindBankcardActivity.this).sendBroadcast(bindintent);
                                finish();
                            } else {
                                Toast.makeText(BindBankcardActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A malformed response is only printed, so the user sees no further
                            // feedback beyond any toast already shown.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String tag, String error) {
                        Toast.makeText(BindBankcardActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                        LogUtil.e("uploadvideo--failed--" + error);
                    }
                });
    }

    String openid_account;
    /**
     * Fetches the saved card for the session token and uses the same user-error handling as
     * bindcard. On code 200 the response is mapped to BankInfoBean and fills name, card, phone and
     * bank name. It also restores bankCode, so a re-submit without picking again still sends it. A
     * non-empty openid account marks the WeChat row bound.
     */
    public void getbankinfo() {
        token = PreferenceUtil.getPrefString(this, "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst.getBankInfo, new CommonParamsBuilder()
                .addP("token", token)
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String tag, String response) {
                LogUtil.e("bindcard--onSuccess--" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("用户错误".equals(jsonObject.get("msg"))) {
                        PreferenceUtil.clearPreference(BindBankcardActivity.this, PreferenceManager.getDefaultSharedPreferences(BindBankcardActivity.this));
                        Toast.makeText(BindBankcardActivity.this, "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(BindBankcardActivity.this, LoginActivity.class));
                        finish();
                        return;
                    }
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        BankInfoBean bankInfo = new Gson().fromJson(response, BankInfoBean.class);
                        etPerson.setText(bankInfo.getData().getBankUsername());
                        etBankcard.setText(bankInfo.getData().getBankCard());
                        etPhone.setText(bankInfo.getData().getBankMobile());
                        bankCode = bankInfo.getData().getBankCode();
                        etAddressCategoray.setText(bankInfo.getData().getBankType());
                        if (!TextUtils.isEmpty(bankInfo.getData().getOpenidAccount())){
                            tvBind.setText("已绑定");
                        }
                        openid_account =PreferenceUtil.getPrefString(BindBankcardActivity.this,"openid","");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String tag, String error) {
                Toast.makeText(BindBankcardActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                LogUtil.e("uploadvideo--failed--" + error);
            }
        });
    }

    /**
     * Builds a single-level picker over the parsed bank list. Only options1 is used: it indexes
     * banDataList to get the shown name and its id, which becomes bankCode. The text color
     * switches from the placeholder style to dark once a bank is chosen.
     */
    private void initOptionPickerbank(final List<MyBankBean.DataBean> banDataList) {//条件选择器初始化
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3 ,View v) {

                //返回的分别是三个级别的选中位置
                String tx = banDataList.get(options1).getPickerViewText();
                bankCode=banDataList.get(options1).getId();
                etAddressCategoray.setText(tx);
                etAddressCategoray.setTextColor(Color.parseColor("#333333"));
            }
        })

                .setTitleText("银行类型")
                .setContentTextSize(20)
                .setSelectOptions(0,1)
                .setBgColor(Color.parseColor("#FFFFFF"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#000000"))
                .setCancelColor(Color.parseColor("#0099ff"))
                .setDividerColor(Color.DKGRAY)
                .setSubmitColor(Color.parseColor("#0099ff"))
                .setTextColorCenter(Color.parseColor("#000000"))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("","","")
                .setBackgroundId(0x66000000)
                .build();
        pvOptions.setPicker(banDataList);//单级选择器
        pvOptions.show();

    }

    /**
     * Requires bankBean to be non-null. This holds because the only caller is message 100, which
     * is sent only after isLoaded is true.
     */
    public void getBank() {
        initOptionPickerbank(bankBean.getData());
    }


    /**
     * Any intent with the "Bind" action marks the WeChat row bound; the intent's contents are not
     * checked.
     */
    public class LocalReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context,Intent intent){
                    tvBind.setText("已绑定");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the local broadcast manager no longer holds this
        // activity's receiver.
        localBroadcastManager.unregisterReceiver(localReceiver);
    }
}
