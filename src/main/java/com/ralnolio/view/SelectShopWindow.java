/*
 * Shows a full-width drop-down popup under an anchor view with three shop-category choices, and
 * reports the chosen category as a fixed string to a callback. The constructor inflates the
 * layout, binds the three text views through ButterKnife and shows the popup immediately. A
 * listener set afterwards with setOnTipClickListener still receives the taps, since they only
 * arrive after the constructor returns. Each choice notifies the listener when one is set and then
 * dismisses the popup.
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

public class SelectShopWindow {

    private Context mContext;
    private PopupWindow pw;
    RelativeLayout rlClose;
    /**
     * The field names and ids are the same as in the identity popup, but here they stand for the
     * categories noted beside each field.
     */
    @BindView(R.id.tv_salesman)
    TextView tvSalesman;//社区零售
    @BindView(R.id.tv_technician)
    TextView tvTechnician;//专业市场
    @BindView(R.id.tv_pproperty_company)
    TextView tvPpropertyCompany;//餐饮及娱乐





    @TargetApi(19)
    public SelectShopWindow(View anchor, Context context) {

        pw = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.select_shop_layout, null);
        ButterKnife.bind(this,view);
        pw.setContentView(view);
        pw.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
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
        // The y offset of -4 pixels lifts the popup slightly so it overlaps the anchor's bottom
        // edge.
        pw.showAsDropDown(anchor,0,-4);
    }

    @OnClick({R.id.tv_salesman, R.id.tv_technician, R.id.tv_pproperty_company})
    public void onClick(View view) {
        // The strings are literals that match the comments on the fields. With no listener set, a
        // tap only closes the popup.
        switch (view.getId()) {
            case R.id.tv_salesman:
                if (listener!=null){
                    listener.chooseType("社区零售");
                }
                pw.dismiss();
                break;
            case R.id.tv_technician:
                if (listener!=null){
                    listener.chooseType("专业市场");
                }
                pw.dismiss();
                break;
            case R.id.tv_pproperty_company:
                if (listener!=null){
                    listener.chooseType("餐饮及娱乐");
                }
                pw.dismiss();
                break;
        }
    }

    OnTipClickListener listener;

    public void setOnTipClickListener(OnTipClickListener listener) {
        this.listener = listener;
    }

    public interface OnTipClickListener {
        void chooseType(String type);
    }
}
