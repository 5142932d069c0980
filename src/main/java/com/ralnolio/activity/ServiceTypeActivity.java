/*
 * Lets the user tick service categories in a list and returns the ticked ones to the caller.
 * initData reads "type", an optional int array "id" of earlier ticks and "pid", then getData posts
 * pid and type to the category endpoint. On a 200 reply the parsed entries are marked "1" or "2"
 * by index from that array and given to ServiceTypeAdapter. The complete button walks the
 * adapter's list and builds comma-joined ids and titles, a 0/1 array in list order, and a count of
 * ticked entries whose certificate is "1". It returns them all with result code 1, and passing
 * that array back as "id" on a later launch restores the ticks.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.adapter.ServiceTypeAdapter;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.PersonalMaintenanceData;
import com.ralnolio.entity.SBean;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.ShowUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ServiceTypeActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PersonalMaintenanceData personalMaintenanceData;
    private ServiceTypeAdapter serviceTypeAdapter;
    SBean sBean;
    private ArrayList<SBean> lists = new ArrayList<>();
    private String type;
    private Intent intent;
    /**
     * One slot per list position: 1 if that entry was ticked, 0 otherwise. It is returned under
     * "id".
     */
    private int[] ids;
    private int pid;
    /**
     * The tick array from the caller. Position i applies to the i-th entry of the server's list.
     */
    private int[] idses;
    private Bundle id;
    StringBuilder builder;
    StringBuilder serviceType;
    private int certificateNums;

    @Override
    public int getLayout() {
        return R.layout.activity_service_type;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        titleTitle.setText("服务种类");
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        serviceTypeAdapter = new ServiceTypeAdapter(this);
        recyclerView.setAdapter(serviceTypeAdapter);
        intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            if (intent.getExtras() != null) {
                idses = intent.getExtras().getIntArray("id");
            }
            // Falls back to 413 when the intent has no "pid" int extra.
            pid = intent.getIntExtra("pid",413);
        }



        getData();
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin)
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.title_back, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_complete:
                // New builders on every press, so a second press does not add to the previous
                // text.
                builder = new StringBuilder();
                 serviceType = new StringBuilder();
                List<PersonalMaintenanceData.DataBean>  list = serviceTypeAdapter.getList();
                ids = new int[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    // Only the string "1" counts as ticked. Any other value, including null,
                    // writes 0.
                    if ("1".equals (list.get(i).getSelected())) {
                        builder.append(list.get(i).getId() + ",");
                        ids[i] = 1;
                        if("1".equals(list.get(i).getCertificate())){
                            certificateNums++;
                        }
                        serviceType.append(list.get(i).getTitle() + ",");
                    } else {
                        ids[i] = 0;
                    }
                }
                // Example: ids 5, 7 and 9 with the last two ticked give "7,9," and ids [0,1,1].
                // The substring below trims this to "7,9".
                String joinedIds = builder.toString();
                String types = serviceType.toString();
                // Returning here on an empty string keeps the substring calls below from getting
                // an end index of -1.
                if (TextUtils.isEmpty(joinedIds)) {
                    Toast.makeText(this, "请选择服务种类", Toast.LENGTH_SHORT).show();
                    return;
                }
                String strId = joinedIds.substring(0, joinedIds.length() - 1);
                String strType = types.substring(0, types.length() - 1);
                LogUtil.e(strId);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putIntArray("id", ids);
                intent.putExtra("chooseIds", strId);
                intent.putExtra("type", strType);
                intent.putExtra("nums", certificateNums);
                intent.putExtras(bundle);
                // Result code 1, not RESULT_OK, so the caller has to check for 1 to read these
                // extras.
                setResult(1, intent);

                finish();
                break;
        }
    }

    public void getData() {
        OkGo.<String>post(UrlConst.CATEGORY)//
                .tag(this)//
                .params(new CommonParamsBuilder()
                        .addP("pid", String.valueOf(pid))
                        .addP("type", type)
                        .build())

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.e("TAG", "onSuccess: " + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                personalMaintenanceData = new Gson().fromJson(result, PersonalMaintenanceData.class);
//遍历选中id
                                if (idses != null && idses.length > 0) {
                                    for (int i = 0; i < idses.length; i++) {
                                        if (idses[i] == 0) {
                                            personalMaintenanceData.getData().get(i).setSelected("2");
                                        } else {
                                            personalMaintenanceData.getData().get(i).setSelected("1");
                                        }
                                    }
                                }
                                // The flag passed is true exactly when a previous tick array was
                                // applied to the entries.
                                if (idses != null && idses.length > 0) {
                                    serviceTypeAdapter.setList(personalMaintenanceData.getData(), true);
                                } else {
                                    serviceTypeAdapter.setList(personalMaintenanceData.getData(), false);
                                }

                            } else {
                                // A non-200 reply shows the server's "msg" text and leaves the
                                // list empty.
                                Toast.makeText(ServiceTypeActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            LogUtil.e("onerror " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        // A failed request is only logged. Nothing is shown to the user and the
                        // list stays empty.
                        Log.e("TAG", "onSuccess: " + response.getException().toString());

                    }
                });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
