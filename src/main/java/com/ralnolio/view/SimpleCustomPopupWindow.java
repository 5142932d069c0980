/*
 * Builds a popup from an inflated layout and shows it at the center of the root view's window as
 * soon as it is constructed, dimming the host activity's window to half alpha until the popup is
 * dismissed. ButterKnife fills the view fields and sends taps on three text items to
 * onViewClicked. That method passes the tapped item's text and the popup to whichever listeners
 * were set through the two setListener overloads. Because the popup is already showing when the
 * constructor returns, listeners set afterwards only see taps made after they were set. The
 * context must be an Activity.
 */
package com.ralnolio.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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

/**
 * Simple implementation of a custom popup-window
 */

public class SimpleCustomPopupWindow{

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_merchants_simple)
    TextView tvMerchantsSimple;
    @BindView(R.id.v_shanghu)
    View vShanghu;
    @BindView(R.id.tv_dtdService)
    TextView tvDtdService;
    @BindView(R.id.v_wuye)
    View vWuye;
    @BindView(R.id.tv_wuye)
    TextView tvWuye;
    PopupWindow pw;
    Context mContext;

    /**
     * the constructor you should specify the context and a root view to position
     * popup-window
     */
    public SimpleCustomPopupWindow(View rootView, final Context context, int postion) {

        // The popup is created first because the close handler and the dismiss handler below both
        // refer to pw.
        pw = new PopupWindow(context);
        this.mContext=context;
        // inflate our popup layout xml, this will be an actual android view
        View popUpView = LayoutInflater.from(context).inflate(R.layout.guardian_layout_simple, null);
        // Binding fills the @BindView fields from popUpView, so it must run before rlClose is used
        // next; otherwise rlClose would still be null.
        ButterKnife.bind(this, popUpView);

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also runs the dismiss listener set below, which brings the activity's
                // alpha back to 1.
                pw.dismiss();
            }
        });

        pw.setContentView(popUpView);
        pw.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(false);
        pw.setTouchable(true);
        pw.update();
        ColorDrawable colorDrawable=new ColorDrawable(Color.TRANSPARENT);
        pw.setBackgroundDrawable(colorDrawable);

        // The cast throws ClassCastException for any context that is not an Activity, after the
        // popup has been built but before it is shown.
        final Activity activity=(Activity)context;
        WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
        // The window is dimmed to half opacity here, and only the dismiss listener restores it to
        // 1.
        lp2.alpha=0.5f;
        activity.getWindow().setAttributes(lp2);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The attributes are read again at dismiss time rather than reusing the ones
                // changed above.
                WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
                lp2.alpha=1f;
                activity.getWindow().setAttributes(lp2);
            }
        });
        pw.setAnimationStyle(R.style.AnimationPreview);
        pw.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // This runs the enter animation on the content view, in addition to the window animation
        // style set above.
        CustomPoPupAnim.enterAnim(popUpView);
    }


    /**
     * The two listeners are checked independently, so if both are set each receives the same text
     * and popup for one tap. The popup is not dismissed here; the listener gets pw so it can do
     * that.
     */
    @OnClick({R.id.tv_merchants_simple, R.id.tv_dtdService, R.id.tv_wuye})
    public void onViewClicked(View view) {
        if (registerNameListener!=null){
            switch (view.getId()) {
                case R.id.tv_merchants_simple:
                    registerNameListener.onClick(tvMerchantsSimple.getText().toString(),pw);
                    break;
                case R.id.tv_dtdService:
                    registerNameListener.onClick(tvDtdService.getText().toString(),pw);
                    break;
                case R.id.tv_wuye:
                    registerNameListener.onClick(tvWuye.getText().toString(),pw);
                    break;
            }
        }

        if (forgotNameListener!=null){
            switch (view.getId()) {
                case R.id.tv_merchants_simple:
                    forgotNameListener.onClick(tvMerchantsSimple.getText().toString(),pw);
                    break;
                case R.id.tv_dtdService:
                    forgotNameListener.onClick(tvDtdService.getText().toString(),pw);
                    break;
                case R.id.tv_wuye:
                    forgotNameListener.onClick(tvWuye.getText().toString(),pw);
                    break;
            }
        }

    }

    /**
     * While this is null, the register branch in onViewClicked is skipped.
     */
    private RegisterNameListener registerNameListener;
    public void setListener(RegisterNameListener listener){
        this.registerNameListener=listener;
    }
    /**
     * Set by the second overload; while null, the forgot branch is skipped.
     */
    private ForgotNameListener forgotNameListener;
    public void setListener(ForgotNameListener listener){
        this.forgotNameListener=listener;
    }
}
