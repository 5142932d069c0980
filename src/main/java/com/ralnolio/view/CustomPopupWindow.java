/*
 * Builds a centred, focusable popup of role choices (merchants, salesman, technician, property
 * company) and shows it at once. When a row is tapped, its text and the popup are reported to a
 * registered listener. The constructor inflates the layout, binds the fields through ButterKnife
 * and hides rows according to type. It also dims the hosting Activity's window to half opacity,
 * and restores full opacity on dismiss. Listeners are set after construction, so a tap before
 * setListener does nothing, and a tap made when both listener kinds are set reaches both.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.anim.CustomPoPupAnim;
import com.ralnolio.listener.ForgotNameListener;
import com.ralnolio.listener.RegisterNameListener;

public class CustomPopupWindow {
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
    @BindView(R.id.v_jigong)
    View vJigong;
    @BindView(R.id.v_shanghu)
    View vShanghu;

    PopupWindow pw;
    private RegisterNameListener listener;
    private ForgotNameListener nameListener;

    /**
     * context has to be an Activity, because it is cast to one to dim its window; parent only
     * anchors showAtLocation.
     */
    public CustomPopupWindow(View parent, Context context, int type) {
        pw = new PopupWindow(context);
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.guardian_layout, null);
        // Fills the @BindView fields from the inflated view and attaches onViewClicked to the four
        // role rows; the fields are null until this call runs.
        ButterKnife.bind(this, view);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        // Type 1 leaves the merchants and technician rows, and type 2 also keeps property company;
        // any other value shows every row as inflated.
        if (type == 1) {
            tvPpropertyCompany.setVisibility(View.GONE);
            tvSalesman.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        } else if (type == 2) {
            tvSalesman.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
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
        // Dims the whole Activity window behind the popup; the dismiss listener below sets it back
        // to 1, so every dismissal, including the close row, undims it.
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
        // Runs the entrance animation on the content view once the popup is showing.
        CustomPoPupAnim.enterAnim(view);
    }

    /**
     * Passes pw along with the row text so the receiver can close the popup; nothing here
     * dismisses it.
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

    public void setListener(RegisterNameListener listener) {
        this.listener = listener;
        // The 专业维修公司 row (hidden in guardian_layout) is for LoginActivity.register only.
        final TextView tvMaintenanceCompany = (TextView) pw.getContentView().findViewById(R.id.tv_maintenance_company);
        // This row becomes visible only when a RegisterNameListener is set; its tap goes straight
        // to that listener and is never reported to a ForgotNameListener.
        tvMaintenanceCompany.setVisibility(View.VISIBLE);
        tvMaintenanceCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomPopupWindow.this.listener.onClick(tvMaintenanceCompany.getText().toString(), pw);
            }
        });
    }

    /**
     * Unlike the other overload, this one reveals no extra row.
     */
    public void setListener(ForgotNameListener nameListener) {
        this.nameListener = nameListener;
    }
}
