/*
 * Collects a merchant registration form (shop type, phone, province/city/area, detail address,
 * name, referral code and an agreement toggle) and passes it on to ShRegisterNextoneActivity.
 * initData requests the region tree from UrlConst.CITY_SELECT, caches the raw JSON in the "my_sp"
 * preferences, and falls back to that cache on a network error. initNetData flattens the tree into
 * three index-aligned picker lists and sets isLoaded. The address picker stores the chosen
 * province, city and area IDs and their names in fields. The next-step click checks the form,
 * derives type_status, then geocodes the address through UrlConst.GETLNGLAT; only a successful
 * geocode bundles everything into the intent for the next screen.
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

/**
 * Fields filled by the pickers (province, city, area, gcity, cityname, type_status, type) stay
 * null or zero until the user chooses, and getLngLat reads them only at submit time.
 */
public class ShRegisterActivity extends BaseActivity {

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.et_shop_categoray)
    TextView etShopCategoray;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address_categoray)
    TextView etAddressCategoray;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.tv_address_detail)
    EditText tvAddressDetail;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.tv_shop_category)
    TextView tvShopCategory;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    @BindView(R.id.et_referees)
    EditText etReferees;
    private LoadingDialog loadingDialog;
    /**
     * Shop-type labels; the position of the label chosen in SelectShopWindow becomes type, and the
     * same three texts are matched again on submit to set type_status, so their order and wording
     * matter in both places.
     */
    private String[] tip = {"社区零售", "专业市场", "餐饮及娱乐"};
    private int[] idses;
    /**
     * Index into tip of the last chosen shop type, 0 until a choice is made; the submit path sends
     * type_status, derived from the label text, and does not read this field.
     */
    private int type;
    private CityData cityData;
    /**
     * Set only at the end of initNetData, so the address picker cannot open before its three lists
     * are complete.
     */
    private boolean isLoaded = false;

    /**
     * First picker column: the province nodes themselves, whose getPickerViewText gives the shown
     * label.
     */
    private List<CityData.DataBean.ChildBeanXX> options1Items = new ArrayList<CityData.DataBean.ChildBeanXX>();
    private List<CityData.DataBean.ChildBeanXX> child;

    /**
     * options2Items.get(p) holds the city names of province p, and options3Items.get(p).get(c)
     * holds the area names of city c, so all three lists share province and city indices.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();

    private String tx;
    private Thread thread;
    private String gcity;
    private String area;
    private String city;
    private String province;
    private String cityname;
    private String address;
    /**
     * Holds "1", "2" or "3" for the three shop-type labels in tip order and is set on each submit.
     */
    private String type_status;
    private String invite_code;
    /**
     * Starts true and is flipped by each rb_agree click; submit is refused while it is false.
     */
    private boolean isAgree = true;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        ButterKnife.bind( this );
    }

    @Override
    public void initView() {
        ButterKnife.bind( this );
        OkHttpUtil.initOkHttp( this );
        tvTitle.setText( "注册" );
        // The referral code from the launching intent prefills etReferees; TextView shows a
        // missing extra (null) as empty text.
        invite_code = getIntent().getStringExtra( "invite_code" );
        etReferees.setText( invite_code );

    }


    @Override
    public void initData() {
        // Starts the asynchronous region load; the address picker stays locked until a callback
        // has run initNetData.
        getCityData();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void accept( boolean isOtherLogin ) {
        // The dialog is shown on whichever activity AppManager reports as current, which need not
        // be this one.
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog( AppManager.getAppManager().currentActivity() );
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shregister;
    }


    @OnClick({R.id.title_back, R.id.ll_choose_address, R.id.btn_next_step, R.id.ll_choose_shop, R.id.rb_agree, R.id.tv_guize})
    public void onViewClicked( View view ) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_choose_shop:
                SelectShopWindow shopWindow = new SelectShopWindow( v, this );
                shopWindow.setOnTipClickListener( new SelectShopWindow.OnTipClickListener() {
                    @Override
                    public void chooseType( String tipName ) {
                        etShopCategoray.setTextColor( Color.parseColor( "#333333" ) );
                        etShopCategoray.setText( tipName );
                        // Maps the chosen label to its position in tip, e.g. the second label
                        // gives type 1; a label not in tip leaves type unchanged.
                        for (int j = 0; j < tip.length; j++) {
                            if (tipName.equals( tip[j] )) {
                                type = j;
                            }
                        }

                    }
                } );
                break;
            case R.id.ll_choose_address:
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    ToastUtil.showShort( this, "数据还在加载中" );
                }
                break;
            case R.id.btn_next_step:
                // The shop-type TextView still shows this exact text when nothing was picked, so
                // the check relies on the displayed text and this string matching exactly.
                if ("请选择店铺类型".equals( etShopCategoray.getText().toString().trim() )) {
                    Toast.makeText( this, "请选择店铺类型", Toast.LENGTH_SHORT ).show();
                    return;
                }
                // This test does not trim, so input made only of spaces passes it.
                if (TextUtils.isEmpty( etPhone.getText().toString() )) {
                    Toast.makeText( this, "请输入店铺电话", Toast.LENGTH_SHORT ).show();
                    return;
                }
                // Like the shop-type check, this compares the shown text; the label only changes
                // once the picker callback sets it.
                if ("请选择省市区".equals( etAddressCategoray.getText().toString().trim() )) {
                    Toast.makeText( this, "请选择省市区", Toast.LENGTH_SHORT ).show();
                    return;
                }
                if (TextUtils.isEmpty( tvAddressDetail.getText().toString() )) {
                    Toast.makeText( this, "请输入详细地址", Toast.LENGTH_SHORT ).show();
                    return;
                }
                // Maps the shown label to a code one above its index in tip, e.g. the second label
                // yields "2".
                if ("社区零售".equals( etShopCategoray.getText().toString().trim() )) {
                    type_status = "1";
                } else if ("专业市场".equals( etShopCategoray.getText().toString().trim() )) {
                    type_status = "2";
                } else if ("餐饮及娱乐".equals( etShopCategoray.getText().toString().trim() )) {
                    type_status = "3";
                }


                // The agreement check runs after type_status is set, so a refused submit still
                // leaves that field updated.
                if (!isAgree) {
                    Toast.makeText( ShRegisterActivity.this, "请同意协议", Toast.LENGTH_SHORT ).show();
                    return;
                }
                // Moving to the next screen happens only in getLngLat's success callback, once
                // coordinates are known.
                getLngLat();

                break;
            //选择同意
            case R.id.rb_agree:
                // Each click sets the button to the opposite of isAgree and flips the flag, so the
                // control toggles; a RadioButton alone cannot be unchecked by a click.
                if (isAgree) {
                    rbAgree.setChecked( false );
                    isAgree = !isAgree;
                } else {
                    rbAgree.setChecked( true );
                    isAgree = !isAgree;
                }
                break;
            case R.id.tv_guize:
                Intent intent = new Intent( this, WebxieyiActivity.class );
                // The merchant user type's title tells WebxieyiActivity which agreement to show.
                intent.putExtra( "tag", UserType.MERCHANT.title );
                startActivity( intent );
                break;
        }
    }

    //    加载子城市的数据
    private void initNetData() {
        // Only the first top-level entry of the response is used; its children are the provinces.
        List<CityData.DataBean.ChildBeanXX> child = cityData.getData().get( 0 ).getChild();
//        省做成选项
        options1Items = child;
//        市、区做成二、三级联动
        for (int i = 0; i < child.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）

            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            for (int c = 0; c < child.get( i ).getChild().size(); c++) {
                String CityName = child.get( i ).getChild().get( c ).getName();

                CityList.add( CityName );//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // A city without areas gets one empty string, so the third column still has a row
                // at index 0; e.g. a city with zero areas yields [""].
                if (child.get( i ).getChild().get( c ) == null || child.get( i ).getChild().get( c ).getChild().size() == 0) {
                    City_AreaList.add( "" );
                } else {
                    for (int d = 0; d < child.get( i ).getChild().get( c ).getChild().size(); d++) {
                        String Area = child.get( i ).getChild().get( c ).getChild().get( d ).getName();

                        City_AreaList.add( Area );//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add( City_AreaList );//添加该省所有地区数据
            }


//            添加市
            options2Items.add( CityList );
//            添加该省的区
            options3Items.add( Province_AreaList );
        }
        // Set last, after every province has been added to all three lists.
        isLoaded = true;
    }


    /**
     * Builds a new three-column picker each time it opens; confirming a choice fills the address
     * fields that getLngLat reads later.
     */
    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder( this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect( int options1, int option2, int options3, View v ) {
                //返回的分别是三个级别的选中位置
                tx = options1Items.get( options1 ).getPickerViewText()
                        + options2Items.get( options1 ).get( option2 )
                        + options3Items.get( options1 ).get( option2 ).get( options3 );

                // IDs are read from the same tree the lists were built from, so the picker indices
                // address the same nodes; a city without areas has only the "" placeholder.
                List<CityData.DataBean.ChildBeanXX> child = cityData.getData().get( 0 ).getChild();
                province = child.get( options1 ).getId();
                city = child.get( options1 ).getChild().get( option2 ).getId();
                List<CityData.DataBean.ChildBeanXX> areas = child.get( options1 ).getChild().get( option2 ).getChild();
                // The check against the real area list keeps an out-of-range read from happening
                // on a placeholder row, e.g. options3 = 0 on an empty area list gives area "".
                area = options3 < areas.size() ? areas.get( options3 ).getId() : "";

                // gcity joins the three names with spaces and is sent as the city parameter for
                // geocoding; tx is the same text without spaces and is used only for display.
                gcity = options1Items.get( options1 ).getPickerViewText() + " "
                        + options2Items.get( options1 ).get( option2 ) + " "
                        + options3Items.get( options1 ).get( option2 ).get( options3 );

                // Only the second-level name, passed on to the next screen as cityname.
                cityname = options2Items.get( options1 ).get( option2 );
                etAddressCategoray.setText( tx );
                etAddressCategoray.setTextColor( Color.parseColor( "#333333" ) );
            }
        } )

                .setDividerColor( Color.DKGRAY )
                .setSubmitColor( Color.parseColor( "#0099ff" ) )
                .setCancelColor( Color.parseColor( "#0099ff" ) )
                .setTextColorCenter( Color.parseColor( "#0099ff" ) )
                .setContentTextSize( 18 )
                .build();

        // The picker cascades by position, so the three lists must stay aligned as initNetData
        // built them.
        pvOptions.setPicker( options1Items, options2Items, options3Items );
        pvOptions.show();
    }


    /**
     * 获得城市数据
     */
    public void getCityData() {
        OkGo.<String>post( UrlConst.CITY_SELECT )
                .tag( this )
                .params( new CommonParamsBuilder().build() )
                .execute( new StringCallback() {
                    @Override
                    public void onSuccess( Response<String> response ) {
                        String body = response.body();
                        Log.e( "TAG", "onSuccess: " + body );
                        // A body that is not JSON or has no code throws JSONException, which is
                        // caught with no message, so the picker stays locked.
                        try {
                            JSONObject json = new JSONObject( body );
                            int code = json.getInt( "code" );
                            // Only a 200 reply is cached and parsed; any other code shows the
                            // server's msg and leaves isLoaded false.
                            if (code == 200) {
//                                写入缓存
                                SharedPreferences.Editor editor = getSharedPreferences( "my_sp", MODE_PRIVATE ).edit();
                                editor.putString( "cityData", body );
                                editor.putBoolean( "is_get", true );
                                // commit writes synchronously, so the cache is stored before the
                                // body is parsed and the picker is built.
                                editor.commit();
                                Gson gson = new Gson();
                                cityData = gson.fromJson( body, CityData.class );
                                initNetData();
                            } else {
                                Toast.makeText( ShRegisterActivity.this, json.getString( "msg" ), Toast.LENGTH_LONG ).show();
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError( Response<String> response ) {
                        String body = response.body();
//                        取出缓存
                        SharedPreferences sp = getSharedPreferences( "my_sp", MODE_PRIVATE );
                        // Falls back to the body cached by the last successful load, so the picker
                        // can still be used offline after one good fetch.
                        String cachedJson = sp.getString( "cityData", "" );
                        Gson gson = new Gson();
                        cityData = gson.fromJson( cachedJson, CityData.class );
                        // 没有缓存时不加载
                        if (cityData != null) {
                            initNetData();
                        }
                        Log.e( "TAG", "onSuccess: " + body );
                    }
                } );

    }


    /**
     * The loading dialog opens before the request and is dismissed in both callbacks, so it never
     * outlives the reply.
     */
    public void getLngLat() {
        loadingDialog = new LoadingDialog( this, "发送请求中" );
        loadingDialog.show();
        // This local hides the address field, which nothing in this method sets.
        String address = tvAddressDetail.getText().toString();


        // gcity is set only by the picker, and submit is blocked until the address label has
        // changed, which happens only in that same picker callback.
        OkGo.<String>post( UrlConst.GETLNGLAT )
                .tag( this )
                .params( new CommonParamsBuilder()
                        .addP( "city", gcity )
                        .addP( "address", address )
                        .build() )
                .execute( new StringCallback() {
                    @Override
                    public void onSuccess( Response<String> response ) {
                        loadingDialog.dismiss();
                        String body = response.body();
                        Log.e( "getlnglat", "onSuccess: " + body );
                        try {
                            JSONObject json = new JSONObject( body );
                            int code = json.getInt( "code" );
                            // Any other code shows the server's msg and stays on this screen with
                            // the form intact.
                            if (code == 200) {
                                Gson gson = new Gson();
                                LngLatData lnglatData = gson.fromJson( body, LngLatData.class );
                                Intent intent = new Intent( ShRegisterActivity.this, ShRegisterNextoneActivity.class );
                                Bundle bundle = new Bundle();
                                // All values go as strings: province, city and area are the picked
                                // IDs, lng and lat come from the geocoding reply, and the text
                                // fields are read again now, so edits made while the request was
                                // running are what get sent.
                                bundle.putString( "type_status", type_status );
                                bundle.putString( "telephone", etPhone.getText().toString() );
                                bundle.putString( "province", province );
                                bundle.putString( "city", city );
                                bundle.putString( "area", area );
                                bundle.putString( "cityname", cityname );
                                bundle.putString( "lng", lnglatData.getData().getLng() );
                                bundle.putString( "lat", lnglatData.getData().getLat() );
                                bundle.putString( "address", tvAddressDetail.getText().toString() );
                                bundle.putString( "invite_code", etReferees.getText().toString() );
                                bundle.putString( "username", etName.getText().toString() );
                                intent.putExtras( bundle );
                                startActivity( intent );

                            } else {
                                Toast.makeText( ShRegisterActivity.this, json.getString( "msg" ), Toast.LENGTH_SHORT ).show();
                            }
                        } catch (JSONException e) {
                        }

                    }

                    @Override
                    public void onError( Response<String> response ) {
                        // Any network or server failure is reported to the user as an invalid
                        // address.
                        loadingDialog.dismiss();

                        String body = response.body();
                        Log.e( "TAG", "onSuccess: " + body );
                        runOnUiThread( new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort( ShRegisterActivity.this, "请输入正确地址" );
                            }
                        } );


                    }
                } );

    }
}
