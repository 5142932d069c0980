/*
 * Shows the business-development screen: a title and two entries that open registration screens,
 * each given the user's stored mobile number as the invite code. Tapping the maintenance-order
 * entry opens a popup of user types, and the chosen title is matched against UserType values to
 * pick the registration activity and record that type's number in the type field. Tapping the
 * pay-record entry goes straight to YyRegisterActivity. Views and click handling are bound by
 * ButterKnife in onCreateView and released in onDestroyView.
 */
package com.ralnolio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnolio.R;
import com.ralnolio.activity.RegisterActivity;
import com.ralnolio.activity.ShRegisterNexttwoActivity;
import com.ralnolio.activity.SimpleMerchantRegisterActivity;
import com.ralnolio.activity.YyRegisterActivity;
import com.ralnolio.enums.UserType;
import com.ralnolio.listener.ForgotNameListener;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.view.SimpleCustomPopupWindow;

public class DevelopmentFragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manitenance_order)
    TextView tvManitenanceOrder;
    @BindView(R.id.tv_pay_record)
    TextView tvPayRecord;
    private View layout;
    private Unbinder bind;
    String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragmen_development, container, false);
        bind = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        tvTitle.setText("开发业务");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }


    @OnClick({R.id.tv_manitenance_order, R.id.tv_pay_record})
    public void onViewClicked(View view) {
        // Read on every click from the "mobile" preference, defaulting to an empty string when
        // nothing is stored.
        String code = PreferenceUtil.getPrefString(getContext(), "mobile", "");
        switch (view.getId()) {
            case R.id.tv_manitenance_order:
                // The popup reports the tapped title and itself, and the listener dismisses it
                // before acting on the choice.
                new SimpleCustomPopupWindow(view, getContext(), 2).setListener(new ForgotNameListener() {
                    @Override
                    public void onClick(String title, PopupWindow popupWindow) {
                        popupWindow.dismiss();
                        // Titles are compared with equals against each UserType title. A title
                        // that matches none starts no activity and leaves type as it was.
                        if (UserType.MERCHANT.title.equals(title)) {
                            type = String.valueOf(UserType.MERCHANT.type);
                            startActivity(new Intent(getContext(), SimpleMerchantRegisterActivity.class).putExtra("invite_code", code));
                        } else if (UserType.DTD.title.equals(title)) {
                            type = String.valueOf(UserType.DTD.type);
                            startActivity(new Intent(getContext(), RegisterActivity.class).putExtra("invite_code", code));
                        } else if (UserType.PMCOMPANY.title.equals(title)) {
                            type = String.valueOf(UserType.PMCOMPANY.type);
                            // Unlike the other two choices, this one sends a Bundle holding a
                            // fixed company-name label alongside the invite code.
                            Bundle bundle = new Bundle();
                            bundle.putString("name", "物业公司名称");
                            bundle.putString("invite_code", code);
                            Intent intent = new Intent(getContext(), ShRegisterNexttwoActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        Log.e("TAG", type);
                    }
                });
                break;
            // No popup is shown here: the registration screen opens directly with the invite code.
            case R.id.tv_pay_record:
                startActivity(new Intent(getContext(), YyRegisterActivity.class).putExtra("invite_code", code));
                break;
        }
    }
}
