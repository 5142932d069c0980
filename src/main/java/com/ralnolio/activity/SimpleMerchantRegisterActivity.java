/*
 * Runs the first step of merchant registration. On start it fetches a province, city and area tree
 * from the server and flattens it into three parallel picker lists. If the request fails, it
 * rebuilds those lists from the last cached copy instead. The user picks a shop category, enters a
 * phone number, chooses a region, types a detailed address and sets rate and settlement options.
 * On next step the inputs are checked in a fixed order and the address is sent for geocoding. Once
 * that succeeds, every collected value plus the returned coordinates goes in a Bundle to
 * ShRegisterNextoneActivity.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.CityData;
import com.ralnolio.entity.LngLatData;
import com.ralnolio.enums.UserType;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.ShowUtils;
import com.ralnolio.util.ToastUtil;
import com.ralnolio.view.LoadingDialog;
import com.ralnolio.view.RateAndSettleView;
import com.ralnolio.view.SelectShopWindow;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleMerchantRegisterActivity extends BaseActivity {

    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.tv_shop_category)
    TextView tvShopCategory;
    /**
     * The order of this array sets the index stored in type when a category is picked. type_status
     * is worked out separately, from the displayed text.
     */
    private String[] tip = {"社区零售", "专业市场", "餐饮及娱乐"};
    @BindView(R.id.tv_address_detail)
    EditText tvAddressDetail;
    /**
     * Index into tip of the chosen category, or 0 until a pick matches.
     */
    private int type;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    private String type_status;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    private LoadingDialog loadingDialog;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_referees)
    EditText etReferees;
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.et_shop_categoray)
    TextView etShopCategoray;
    @BindView(R.id.et_address_categoray)
    TextView etAddressCategoray;
    private String address;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_referees)
    TextView tvReferees;
    private String invite_code;
    private int[] idses;
    @BindView(R.id.rateAndSettle)
    RateAndSettleView rateAndSettle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_simple_shregister;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        OkHttpUtil.initOkHttp(this);
        tvTitle.setText("注册");
        // The inviter code from the launching intent prefills the referee field, which the user
        // can still edit before it is forwarded.
        invite_code = getIntent().getStringExtra("invite_code");
        etReferees.setText(invite_code);
    }

    @Override
    public void initData() {
        getCityData();
    }


    @Override
    public void initEvents() {

    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    private String province;
    private String city;
    private List<CityData.DataBean.ChildBeanXX> child;
    private String area;
    private String gcity;
    private String cityname;
    /**
     * Turned on only at the end of initNetData, so the region picker stays closed until a list has
     * been built from either the network or the cache.
     */
    private boolean isLoaded = false;

    private List<CityData.DataBean.ChildBeanXX> options1Items = new ArrayList<>();
    /**
     * The lists run in parallel. options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the area names of city j in province i.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private CityData cityData;
    private Thread thread;


    @OnClick({R.id.ll_choose_address, R.id.btn_next_step, R.id.title_back, R.id.ll_choose_shop, R.id.rb_agree, R.id.tv_guize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_address:
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    ToastUtil.showShort(this, "数据还在加载中");
                }
                break;
            case R.id.btn_next_step:
                // The category and region fields count as unset while they still show their
                // placeholder text, so these checks compare against that exact text.
                if ("请选择店铺类型".equals(etShopCategoray.getText().toString())) {
                    Toast.makeText(this, "请选择店铺类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入店铺电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("请选择省市区".equals(etAddressCategoray.getText().toString())) {
                    Toast.makeText(this, "请选择省市区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvAddressDetail.getText().toString())) {
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Maps the category label to a server code, for example "专业市场" becomes "2". If the
                // text matches none of the three labels, type_status keeps whatever value it had
                // before.
                if ("社区零售".equals(etShopCategoray.getText().toString())) {
                    type_status = "1";
                } else if ("专业市场".equals(etShopCategoray.getText().toString())) {
                    type_status = "2";
                } else if ("餐饮及娱乐".equals(etShopCategoray.getText().toString())) {
                    type_status = "3";
                }
                // isAgree starts as true, so this check only stops the user after they have
                // toggled the agreement off.
                if(!isAgree){
                    Toast.makeText(this, "请同意协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any rate or settlement value of zero or less is rejected here, so by the time
                // getLngLat runs, main_rate_type and transfer_type both hold positive values.
                if (rateAndSettle.getCurRateType() <= 0){
                    Toast.makeText(this, "请选择主扫二维码费率", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (rateAndSettle.getCurSettleType() <= 0){
                    Toast.makeText(this, "请选择到账方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Navigation does not happen here but in the geocoding callback, and only when
                // that call succeeds.
                getLngLat();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_choose_shop:
                // The popup is anchored to the view bound as v. Its callback fills in the category
                // field and records the matching index.
                final SelectShopWindow selectShopWindow = new SelectShopWindow(v, this);
                selectShopWindow.setOnTipClickListener(new SelectShopWindow.OnTipClickListener() {
                    @Override
                    public void chooseType(String tip) {
                        etShopCategoray.setTextColor(Color.parseColor("#333333"));
                        etShopCategoray.setText(tip);
                        // The loop scans the whole array, so the last match wins. A label that is
                        // not in the array leaves type unchanged.
                        for (int i = 0; i < SimpleMerchantRegisterActivity.this.tip.length; i++) {
                            if (tip.equals(SimpleMerchantRegisterActivity.this.tip[i])) {
                                type = i;
                            }
                        }

                    }
                });
                break;
            case R.id.rb_agree:
                // A RadioButton cannot be unchecked by tapping it, so the isAgree flag is the real
                // state. The button is set by hand each time to stay in step with the flag.
                if (isAgree) {
                    rbAgree.setChecked(false);
                    isAgree = !isAgree;
                } else {
                    rbAgree.setChecked(true);
                    isAgree = !isAgree;
                }
                break;
            case R.id.tv_guize:
                // Opens the agreement page, passing the merchant user type's title as the tag.
                Intent intent = new Intent(SimpleMerchantRegisterActivity.this, WebxieyiActivity.class);
                intent.putExtra("tag", UserType.MERCHANT.title);
                startActivity(intent);
                break;
        }
    }

    private boolean isAgree = true;


    /**
     * 将数据进行解析
     */
    private void initNetData() {
        // Provinces are the children of the first top-level entry, so an empty data list throws
        // here before isLoaded is set.
        List<CityData.DataBean.ChildBeanXX> child = cityData.getData().get(0).getChild();
        options1Items = child;
        for (int i = 0; i < child.size(); i++) {
            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
            for (int j = 0; j < child.get(i).getChild().size(); j++) {
                options2Items_01.add(child.get(i).getChild().get(j).getName());
                ArrayList<String> options3Items_01_01 = new ArrayList<>();
                // A city with no areas gets one "" entry so the picker's third column always has
                // an item to show.
                if (child.get(i).getChild().get(j) == null || child.get(i).getChild().get(j).getChild().size() == 0) {
                    options3Items_01_01.add("");
                } else
                    for (int m = 0; m < child.get(i).getChild().get(j).getChild().size(); m++) {
                        options3Items_01_01.add(child.get(i).getChild().get(j).getChild().get(m).getName());
                    }
                options3Items_01.add(options3Items_01_01);
            }


            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
        }
        isLoaded = true;
    }

    /**
     * 选择地区
     */

    private String tx;

    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2)
                        .get(options3);

                // The ids are read from the same tree the picker lists were built from. Because
                // the indices line up, options1 and option2 pick out the same province and city in
                // both.
                List<CityData.DataBean.ChildBeanXX> child = cityData.getData().get(0).getChild();
                province = child.get(options1).getId();
                city = child.get(options1).getChild().get(option2).getId();
                // A city without areas has only the "" placeholder, and no area id.
                List<CityData.DataBean.ChildBeanXX> areas = child.get(options1).getChild().get(option2).getChild();
                area = options3 < areas.size() ? areas.get(options3).getId() : "";
                gcity = options1Items.get(options1).getPickerViewText() + " " +
                        options2Items.get(options1).get(option2) + " " +
                        options3Items.get(options1).get(option2)
                                .get(options3);
                // Only the city name is kept here; it is forwarded as "cityname".
                cityname = options2Items
                        .get(options1)
                        .get(option2);
                etAddressCategoray.setText(tx);
                etAddressCategoray.setTextColor(Color.parseColor("#333333"));
            }
        })

                .setDividerColor(Color.DKGRAY)
                .setSubmitColor(Color.parseColor("#0099ff"))
                .setCancelColor(Color.parseColor("#0099ff"))
                .setTextColorCenter(Color.parseColor("#0099ff"))
                .setContentTextSize(18)
                .build();


        // Hands the picker the three parallel lists, so the choices in each column depend on the
        // column before it.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();

    }

    /**
     * 获取城市列表信息
     */
    public void getCityData() {
        // On code 200 the raw JSON is saved under "cityData" in the "my_sp" preferences, and
        // "is_get" is set, before the lists are built. That saved copy is what onError falls back
        // on. commit writes synchronously.
        OkGo.<String>post(UrlConst.CITY_SELECT)
                .tag(this)
                .params(new CommonParamsBuilder().build())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String citys = response.body();
                        Log.e("TAG", "onSuccess: " + citys);
                        try {
                            JSONObject jo = new JSONObject(citys);
                            if (jo.getInt("code") == 200) {
                                SharedPreferences.Editor editor = getSharedPreferences("my_sp", MODE_PRIVATE).edit();
                                editor.putString("cityData", citys);
                                editor.putBoolean("is_get", true);
                                editor.commit();
                                cityData = new Gson().fromJson(citys, CityData.class);
                                initNetData();
                            } else {
                                // On a non-200 code the server's msg is shown and isLoaded stays
                                // false, so the region picker keeps reporting that data is still
                                // loading.
                                Toast.makeText(SimpleMerchantRegisterActivity.this, jo.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        String body = response.body();
                        // Reads the JSON saved by the last successful onSuccess in this or an
                        // earlier session.
                        SharedPreferences sp = getSharedPreferences("my_sp", MODE_PRIVATE);
                        String cachedJson = sp.getString("cityData", "");
                        cityData = new Gson().fromJson(cachedJson, CityData.class);
                        // 没有缓存时不加载
                        if (cityData != null) {
                            // initNetData appends to the picker lists instead of clearing them, so
                            // each call adds another full copy of the provinces.
                            initNetData();
                        }
                        Log.e("TAG", "onSuccess: " + body);
                    }
                });
    }

    /**
     * Called only after every check in onViewClicked has passed. The picked region text and the
     * typed address are sent so the server can return coordinates.
     */
    public void getLngLat() {
        loadingDialog = new LoadingDialog(this, "发送请求中");
        loadingDialog.show();
        String address = tvAddressDetail.getText().toString();
        OkGo.<String>post(UrlConst.GETLNGLAT)
                .tag(this)
                .params(new CommonParamsBuilder()
                        .addP("city", gcity)
                        .addP("address", address)
                        .build())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed first so it closes on every success path,
                        // including non-200 codes and JSON errors.
                        loadingDialog.dismiss();
                        String lnglat = response.body();
                        Log.e("getlnglat", "onSuccess: " + lnglat);
                        try {
                            JSONObject jo = new JSONObject(lnglat);
                            if (jo.getInt("code") == 200) {
                                LngLatData lngLatData = new Gson().fromJson(lnglat, LngLatData.class);
                                Intent intent = new Intent(SimpleMerchantRegisterActivity.this, ShRegisterNextoneActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type_status", type_status);
                                bundle.putString("telephone", etPhone.getText().toString());
                                bundle.putString("province", province);
                                bundle.putString("city", city);
                                bundle.putString("area", area);
                                bundle.putString("cityname", cityname);
                                bundle.putString("lng", lngLatData.getData().getLng());
                                bundle.putString("lat", lngLatData.getData().getLat());
                                bundle.putString("address", tvAddressDetail.getText().toString());
                                bundle.putString("invite_code", etReferees.getText().toString());
                                bundle.putString("username", etName.getText().toString());
                                // The POS and card rates are optional and only put in the Bundle
                                // when positive, so the next screen may find those keys missing.
                                // transfer_type is always included.
                                if (rateAndSettle.getCurRateType() > 0){
                                    bundle.putString("main_rate_type", String.valueOf(rateAndSettle.getCurRateType()));
                                }
                                if (rateAndSettle.getCurPosRate() > 0){
                                    bundle.putString("pos_code_type", String.valueOf(rateAndSettle.getCurPosRate()));
                                }

                                if (rateAndSettle.getCurCardRate() > 0){
                                    bundle.putString("pos_bank_type", String.valueOf(rateAndSettle.getCurCardRate()));
                                }

                                bundle.putString("transfer_type", String.valueOf(rateAndSettle.getCurSettleType()));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                Toast.makeText(SimpleMerchantRegisterActivity.this, jo.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any request failure, whatever its cause, closes the dialog and shows the
                        // same wrong-address message; the response body is only logged.
                        loadingDialog.dismiss();
                        String error = response.body();
                        Log.e("TAG", "onError: " + error);
                        SimpleMerchantRegisterActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(SimpleMerchantRegisterActivity.this, "请输入正确地址");
                            }
                        });

                    }
                });
    }
}
