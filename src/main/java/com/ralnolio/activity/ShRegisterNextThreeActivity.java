/*
 * Collects the name on the business license and the ID card number for merchant registration, then
 * opens CheckBankActivity. initData stores the extras passed in from the previous screen in bundle
 * and reads invite_code and username from them. The next-step click checks that both fields are
 * non-empty. It then writes card_id and realname into that same Bundle and forwards it, so every
 * value from earlier steps travels on with the new ones. The back title simply finishes the
 * screen.
 */
package com.ralnolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralnolio.R;
import com.ralnolio.entity.BanData;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ShowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户申请
 */

public class ShRegisterNextThreeActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_shop_category)
    TextView tvShopCategory;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_shenfen)
    EditText etShenfen;
    @BindView(R.id.et_address_categoray)
    TextView etAddressCategoray;
    @BindView(R.id.tv_address_detail)
    EditText tvAddressDetail;
    private List<BanData> banDataList;
    private OptionsPickerView pvOptions;
    private Bundle bundle;
    //上一页传值
    private String invite_code, username;

    @Override
    public int getLayout() {

        // Layout resource that holds every view bound with @BindView above.
        return R.layout.activity_shregisterthree;
    }

    @Override
    public void initEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("注册");
        banDataList = new ArrayList<>();

    }

    @Override
    public void initData() {

        // The Bundle is kept as a field because onViewClicked later adds keys to this same object
        // rather than building a fresh one.
        bundle = getIntent().getExtras();
        invite_code = bundle.getString("invite_code");
        username = bundle.getString("username");


    }

    @Override
    public void accept(boolean isOtherLogin) {
        // The dialog opens on whichever activity AppManager reports as current, which may not be
        // this screen.
        if (isOtherLogin) {

            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());

        }
    }


    private ArrayList<String> options1Items = new ArrayList<>();


    @OnClick({R.id.title_back, R.id.btn_next_step})
    public void onViewClicked(View view) {
        // Both ids come from the @OnClick list, so no other view reaches this switch.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_next_step://下一步
            // The checks run in order, name first and then ID number, and the first empty field
            // shows its toast and returns before any screen opens; text is not trimmed, so a field
            // holding only spaces passes.
            if (TextUtils.isEmpty(etName.getText().toString())) {
                Toast.makeText(this, "请输入营业执照姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(etShenfen.getText().toString())) {
                Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                return;
            }
                Intent intent = new Intent(this, CheckBankActivity.class);
                // invite_code is written back under the same key it was read from, so the value
                // passed on matches the one received.
                bundle.putString("invite_code", invite_code);
                bundle.putString("card_id", etShenfen.getText().toString());
                bundle.putString("realname", etName.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);

            break;
        }
    }




}
