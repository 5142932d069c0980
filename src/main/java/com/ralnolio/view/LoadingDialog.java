/*
 * Shows a modal loading box: the constructor builds a vertical layout holding a spinning image and
 * a message line, installs it as the dialog's content, and attaches a key listener that turns key
 * presses into a two-press close. The layout is assembled in code from sizes, colours and
 * drawables supplied by CodeLayoutManage. The text falls back to a loading string when no message
 * is given. The key listener and the startTime field share state: a press that does not close the
 * dialog stamps the time that the next press is measured against.
 */
package com.ralnolio.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnolio.R;
import com.ralnolio.util.DensityUtil;
import com.ralnolio.util.ToastUtil;

/**
 * 加载
 */

public class LoadingDialog extends Dialog {

    private Context context;
    /**
     * Uptime in milliseconds of the last press that showed the close hint; starting at 1000 means
     * the first press shows the hint once the device has been up for more than three seconds.
     */
    private long startTime = 1000;
    private CodeLayoutManage layoutManage;
    public LoadingDialog(Context context, String msg) {
        super(context,R.style.s_dialog);
        this.context = context;
        this.layoutManage = CodeLayoutManage.getInstance(context);
        setContentView(getView(msg));
        // Set after the content so that every key, back included, goes through the two-press rule
        // below.
        setOnKeyListener(backlistener);
    }

    // 两秒内再次按键才关闭对话框
    private DialogInterface.OnKeyListener backlistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Each press is counted once, on release.
            if (KeyEvent.ACTION_UP == event.getAction()) {
                // A release more than 2000 ms after the last hint shows the hint again and
                // restarts the window; e.g. hint at 5000, release at 6500 dismisses, while a
                // release at 7100 would show the hint again.
                if (SystemClock.uptimeMillis() - startTime > 2000) {
                    ToastUtil.showShort(context,context.getResources().getString(R.string.close_dialog));
                    startTime = SystemClock.uptimeMillis();
                } else {
                    dismiss();
                }
            }
            // Returning true consumes every key, so the dialog's own back-cancel handling never
            // runs and only the second press within the window closes it.
            return true;
        }
    };
    @SuppressLint("NewApi")
    private LinearLayout getView(String msg) {
         // dip2px turns density-independent values into pixels for the current screen: 10 dp for
         // the outer padding, 8 dp around the image.
         int padding_common = DensityUtil.dip2px(context, 10);
        int p = DensityUtil.dip2px(context, 8);
        LinearLayout l = new LinearLayout(context);
        l.setBackground(layoutManage.getBackground(R.drawable.bg_r4_lucency_black));
        l.setOrientation(LinearLayout.VERTICAL);

        ProgressBar bar = new ProgressBar(context);
        bar.setPadding(0, padding_common, 0, p);
        bar.setIndeterminateDrawable(layoutManage.getImageDrawable(R.mipmap.ic_loading_one));
        // These wrap-content, horizontally centred params are the ones handed to the image below.
        LinearLayout.LayoutParams params = layoutManage.getLinearParams(layoutManage.WRAP_CONTENT, layoutManage.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        ImageView iamgeView=new ImageView(context);
        iamgeView.setPadding(0,p,0,p);
        iamgeView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_loading_one));
        // The animation starts right away, so the image is already spinning when the dialog
        // appears.
        Animation amin=AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        iamgeView.startAnimation(amin);
        l.addView(iamgeView, params);


        TextView tv = new TextView(context);
        tv.setTextSize(layoutManage.getSize(R.dimen.hint));
        tv.setTextColor(layoutManage.getColor(R.color.white));
        // A minimum width of 115 dp keeps the box from shrinking around short messages.
        tv.setMinWidth(DensityUtil.dip2px(context, 115));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 0, 0, padding_common);
        LinearLayout.LayoutParams tv_params = layoutManage.getLinearParams(layoutManage.WRAP_CONTENT, layoutManage.WRAP_CONTENT);
        tv_params.gravity = Gravity.CENTER_HORIZONTAL;
        // Only null falls back to the loading string; an empty message is shown as an empty line.
        if (msg != null) {
            tv.setText(msg);
        } else {
            tv.setText(layoutManage.getText(R.string.loading));
        }
        l.addView(tv, tv_params);


        LayoutInflater inflater = LayoutInflater.from(context);

        View v = inflater.inflate(R.layout.loading_dialog, null);


        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView img = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        img.startAnimation(hyperspaceJumpAnimation);

        tipTextView.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCancelable(false);

        loadingDialog.setContentView(layout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        return l;

    }

}
