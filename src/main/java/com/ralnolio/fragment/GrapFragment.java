/*
 * Shows a paged list of orders waiting to be taken near the device, loaded from the server with
 * the user's stored token. After the view is created, the fragment starts a one-shot location
 * request, asking for coarse location permission first if needed, and stores the coordinates when
 * a fix arrives. It then puts the swipe layout into refreshing state. The layout's refresh and
 * load-more callbacks call getOrder with the offset start, which is reset to 0 or moved forward by
 * 10. A local "Refresh" broadcast, registered in onCreateView and unregistered in onDestroyView,
 * also puts the layout into refreshing state.
 */
package com.ralnolio.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralnolio.R;
import com.ralnolio.activity.LoginActivity;
import com.ralnolio.adapter.GrapAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.UserData;
import com.ralnolio.entity.WaitOrderData;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GrapFragment extends Fragment implements OnRefreshListener,OnLoadMoreListener{
    private View layout;
    private Unbinder bind;
    private GrapAdapter adapter;
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;


    /**
     * Offset of the first order asked for, always a multiple of 10 to match the fixed limit of 10
     * sent in getOrder.
     */
    private int start = 0;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Both coordinates stay null until the first successful fix, and until then onRefresh and
     * onLoadMore do nothing.
     */
    String longitude;//经度
    String latitude;//纬度

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_grap, container, false);
        bind = ButterKnife.bind(this, layout);
        OkHttpUtil.initOkHttp(getContext());
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        intentFilter = new IntentFilter();
        intentFilter.addAction("Refresh");
        localReceiver = new LocalReceiver();
        // The receiver lives as long as the view, because it touches bound views and is
        // unregistered in onDestroyView.
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // init runs first so the adapter exists before any location fix can lead to getOrder.
        init();
        // Without the permission, location starts only from onRequestPermissionsResult, with a
        // different high-accuracy setup; with it, a battery-saving single fix is requested here.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 200);
        } else {
            mLocationClient = new AMapLocationClient(getContext());
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setOnceLocationLatest(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipe_target.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 means downward, so this fires once scrolling stops at the bottom of
                // the list, and the layout's load-more callback then reaches onLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any spinner left running so the layout does not stay stuck when the fragment
        // comes back.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("grap==========================================onResume");
    }

    @Override
    public void onRefresh() {
        // Without coordinates the request would carry empty lng and lat, so refresh is skipped
        // until a fix has arrived.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            start = 0;
            getOrder();
        }
    }

    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            // The offset moves before the request. For example, after a refresh and two load-mores
            // start is 20, so orders 20 to 29 are asked for; a failed page rolls it back in
            // getOrder.
            start += 10;
            getOrder();
        }
    }

    //获取系统权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Decides by the current permission state rather than by requestCode. The length check
        // covers a cancelled request, which reports an empty grantResults array.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && grantResults.length > 0) {
            //获取位置
            mLocationClient = new AMapLocationClient(getContext());
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setGpsFirst(true);
            // The HTTP timeout is 30000 ms (30 seconds) and the interval is 2000 ms. With
            // setOnceLocation(true), only one fix is delivered.
            mLocationOption.setHttpTimeOut(30000);
            mLocationOption.setInterval(2000);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(false);
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            mLocationOption.setSensorEnable(false);
            mLocationOption.setWifiScan(true);
            mLocationOption.setLocationCacheEnable(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
            mLocationOption.setOnceLocation(true);
        }else{
            Toast.makeText(getContext(),"请开启定位权限",Toast.LENGTH_SHORT).show();
        }
    }

    private void init() {
        // The user-data request is sent before the list is set up, and it runs on its own without
        // touching the list.
        getUserData();
        tvTitle.setText("抢单");
        swipe_target.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GrapAdapter(getContext());
        swipe_target.setAdapter(adapter);
    }

    //获取定位信息
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // The callback can arrive after onDestroyView has unbound the views, so it stops here
            // before touching swipeToLoadLayout.
            if (getView() == null) return;
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    // The coordinates are kept as decimal strings, for example 116.4 becomes
                    // "116.4", because they go straight into the form parameters.
                    longitude = Double.toString(amapLocation.getLongitude());
                    latitude = Double.toString(amapLocation.getLatitude());
                    // Posting defers the state change to the layout's message queue, so it runs on
                    // the UI thread once the layout is attached.
                    swipeToLoadLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeToLoadLayout.setRefreshing(true);
                        }
                    });
                    Log.e("Amap==经度：纬度", "longitude:" + longitude + "," + "latitude:" + latitude);
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    //获取待接单列表数据
    public void getOrder() {
        // Sends an empty token if none was saved, and the server's reply then decides what
        // happens.
        String userToken = PreferenceUtil.getPrefString(getContext(),"user_token","");
        OkHttpUtil.postSubmitForm(UrlConst.WAITORDERLIST ,new CommonParamsBuilder()
                .addP("token", userToken)
                .addP("lng", longitude)
                .addP("lat", latitude)
                .addP("start",start+"")
                .addP("limit","10" )
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String content) {
                LogUtil.e("waitorder--onSuccess--" + content);
                // Both spinners are cleared on every response that reaches a live view, whichever
                // one started the request.
                if (getView() == null) return;
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // A reply whose msg equals this fixed text counts as a lost session. Default
                    // preferences are cleared, every tracked activity is finished and the login
                    // screen is opened.
                    if (jsonObject.get("msg").equals("用户错误")) {
                        PreferenceUtil.clearPreference(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
                        Toast.makeText(getContext(), "用户账户被他人在其他设备登录", Toast.LENGTH_SHORT).show();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();
                    }
                    if (jsonObject.getInt("code") == 200) {
                        Gson gs = new Gson();
                        WaitOrderData waitOrderData = gs.fromJson(content, WaitOrderData.class);
                        // An offset of 0 means a refresh, so the list is replaced; any other
                        // offset appends the next page under the existing items.
                        if (start == 0){
                            adapter.setList(waitOrderData.getData());
                        }else{
                            adapter.append(waitOrderData.getData());
                        }

                    } else if (start != 0) {
                        start -= 10;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String error) {
                if (getView() == null) return;
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (start != 0) start -= 10; // the failed page is asked again
                LogUtil.e("uploadvideo--failed--" + error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is null when permission was never granted, because it is created only once
        // permission is held.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
        LogUtil.e("grap==========================================ondestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so no "Refresh" broadcast reaches the
        // released views.
        localBroadcastManager.unregisterReceiver(localReceiver);
        // Unbinding comes after unregistering, so a late broadcast cannot post to views that are
        // already released.
        bind.unbind();
    }

    //获取用户数据
    public void getUserData() {
        // The token is read the same way as in getOrder, and the reply fills preferences other
        // screens can read.
        String userToken = PreferenceUtil.getPrefString(getContext(),"user_token","");
        OkHttpUtil.postSubmitForm(UrlConst2.USER_DATA ,new CommonParamsBuilder()
                .addP("token", userToken)
                .build(), new OkHttpUtil.OnGetDataListener() {
            @Override
            public void onResponse(String url, String content) {
                LogUtil.e("request--onSuccess--" + content);
                if (getView() == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // The account and bank card values are saved only on code 200. Other codes and
                    // malformed JSON leave the stored values unchanged.
                    if (jsonObject.getInt("code") == 200) {
                        Gson gs = new Gson();
                        UserData userData = gs.fromJson(content, UserData.class);
                        PreferenceUtil.setPrefString(getContext(),"openid_account",userData.getData().getOpenid_account());
                        PreferenceUtil.setPrefString(getContext(),"bank_card",userData.getData().getBankCard());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, String error) {
                // Failures are only logged, so earlier saved values remain in place.
                LogUtil.e("uploadvideo--failed--" + error);

            }
        });
    }

    //创建本地接收广播
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each "Refresh" broadcast just sets the layout refreshing. The reload itself goes
            // through onRefresh, which resets the offset to 0 when coordinates are known.
            swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeToLoadLayout.setRefreshing(true);
                }
            });
        }
    }
}
