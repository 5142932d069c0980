/*
 * Shows a full-width drop-down popup under an anchor view with five identity choices, and reports
 * the picked choice as a string through a callback. The constructor inflates the layout, binds the
 * five text views and their click handler through ButterKnife, and shows the popup at once. The
 * caller then registers a listener with setOnTipClickListener. A tap on any of the five choices
 * passes its string to the listener if one is set, and then dismisses the popup.
 */
package com.ralnolio.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.enums.UserType;

public class SelectIdentityWindow {

    private Context mContext;
    private PopupWindow pw;
    RelativeLayout rlClose;
    @BindView(R.id.tv_merchants)
    TextView tvMerchants;//商户
    @BindView(R.id.tv_salesman)
    TextView tvSalesman;//业务员
    @BindView(R.id.tv_technician)
    TextView tvTechnician;//地推
    @BindView(R.id.tv_pproperty_company)
    TextView tvPpropertyCompany;//物业公司
    @BindView(R.id.tv_maintenance_company)
    TextView tvMaintenanceCompany;//专业维修公司



    @TargetApi(19)
    public SelectIdentityWindow(View anchor, Context context) {

        pw = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.select_identity_layout, null);
        // Fills the five fields and routes their clicks to onClick. It needs the inflated view, so
        // it must come after the inflate call.
        ButterKnife.bind(this,view);
        pw.setContentView(view);
        pw.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup receive key events such as back. With outside touch off, a tap
        // outside the popup does not dismiss it.
        pw.setFocusable(true);
        pw.setOutsideTouchable(false);
        pw.setTouchable(true);
        pw.update();
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        pw.setAnimationStyle(R.style.AnimationPreview);
        // Offsets are in pixels. An x of 0 lines the popup up with the anchor's left edge, and a y
        // of -4 lifts it four pixels so it overlaps the anchor's bottom.
        pw.showAsDropDown(anchor,0,-4);
    }

    @OnClick({R.id.tv_merchants, R.id.tv_salesman, R.id.tv_technician, R.id.tv_pproperty_company,R.id.tv_maintenance_company})
    public void onClick(View view) {
        // Each case hands its choice to the listener and then dismisses. If no listener is set,
        // the popup still closes without reporting anything.
        switch (view.getId()) {
            case R.id.tv_merchants:
                    if (listener!=null){
                        listener.chooseType(UserType.MERCHANT.title);
                    }
                pw.dismiss();
                break;
            case R.id.tv_salesman:
                if (listener!=null){
                    listener.chooseType(UserType.SALESMAN.title);
                }
                pw.dismiss();
                break;
            case R.id.tv_technician:
                    if (listener!=null){
                        listener.chooseType(UserType.DTD.title);
                    }
                pw.dismiss();
                break;
            case R.id.tv_pproperty_company:
                if (listener!=null){
                    listener.chooseType(UserType.PMCOMPANY.title);
                }
                pw.dismiss();
                break;
            case R.id.tv_maintenance_company:
                if (listener!=null){
                    // Unlike the other four cases, this choice is sent as a fixed string rather
                    // than a UserType title.
                    listener.chooseType("专业维修公司");
                }
                pw.dismiss();
                break;
        }
    }

    /**
     * Set after construction, while the popup is already showing. This works because choices only
     * arrive on a later tap.
     */
    OnTipClickListener listener;

    public void setOnTipClickListener(OnTipClickListener listener) {
        this.listener = listener;
    }

    public interface OnTipClickListener {
        void chooseType(String type);
    }
}
