/*
 * Shows a centered popup holding a QR code image built from the mobile string, and dims the host
 * activity until the popup closes. The constructor does all of the work: it inflates the layout,
 * binds the views, then configures and shows the window. The context must be an Activity, because
 * the dimming lowers that activity's window alpha and the dismiss listener restores it.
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
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.util.QRCode;

public class ErweimaWindow {

    @BindView(R.id.iv)
    ImageView iv;
    private View view;
    private Context mContext;
    private PopupWindow pw;
    private String mobile;



    public ErweimaWindow(View v, Context context, String mobile){
        mContext = context;
        view = v;
        this.mobile = mobile;
        initWindow();
    }

    /**
     * 初始化window
     */
    private void initWindow(){
        // Throws ClassCastException if the context passed in is not an Activity.
        final Activity activity = (Activity) mContext;
        pw = new PopupWindow(mContext);
        View popView = LayoutInflater.from(mContext).inflate(R.layout.erweima_window, null);
        // Binding must come before the setImageBitmap call, which needs iv to be filled in.
        ButterKnife.bind(this, popView);
        pw.setContentView(popView);
        iv.setImageBitmap(QRCode.createQRCode(mobile));
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The popup is 100 pixels narrower than the display, so a 1080-pixel-wide screen gives
        // 980, leaving 50 pixels on each side when centered.
        int width = wm.getDefaultDisplay().getWidth();
        //设置显示的高度
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置显示的宽度
        pw.setWidth(width - 100);
        //設置是否获取焦点
        pw.setFocusable(true);
        //设置点击外面消失true 不越过键盘
        pw.setOutsideTouchable(false);
        //设置该PopupWindow是否能触摸。如果不能获得触摸时间，则不能获得Touch消息
        pw.setTouchable(true);
        //更新状态
        pw.update();
        //添加背景色,消除popwindow去边框
        ColorDrawable dw = new ColorDrawable(0X00000000);
        pw.setBackgroundDrawable(dw);
        //背景变暗
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        activity.getWindow().setAttributes(layoutParams);
        //添加popwindow消失的监听器
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reads the current attributes again so that only alpha is reset to fully opaque.
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
        //动画树形
        pw.setAnimationStyle(R.style.AnimationPreview);
        //显示位置
        pw.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
