/*
 * Shows a two-choice dialog whose takepicture and selectgallery rows pass taps to a
 * ClickListenerInterface supplied by the caller. onCreate requests no title and then runs init.
 * init inflates the layout and replaces the two row labels with the constructor strings when those
 * are given. It then wires one shared click listener to both rows and sizes the window to 80% of
 * the screen width. setClicklistener has to be called before the user taps a row, because every
 * click reads the listener field.
 */
package com.ralnolio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnolio.R;

public class AddPictureDialog extends Dialog {
    private Context context;
    private String item1;
    private String item2;
    private ClickListenerInterface clickListenerInterface;

    /**
     * Leaves item1 and item2 null, so init keeps whatever text the layout defines for both rows.
     */
    public AddPictureDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    public AddPictureDialog(Context context, String item1, String item2) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.item1 = item1;
        this.item2 = item2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView in init, because the framework rejects feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_addpicture, null);
        setContentView(view);
        LinearLayout takepicture = (LinearLayout) findViewById(R.id.takepicture);
        LinearLayout selectgallery = (LinearLayout) findViewById(R.id.selectgallery);
        TextView tv_item1 = (TextView) findViewById(R.id.dialog_tv1);
        TextView tv_item2 = (TextView) findViewById(R.id.dialog_tv2);
        // Null or empty labels are skipped, so the layout's default text stays in place.
        if (!TextUtils.isEmpty(item1)) {
            tv_item1.setText(item1);
        }
        if (!TextUtils.isEmpty(item2)) {
            tv_item2.setText(item2);
        }
        clickListener listener = new clickListener();
        takepicture.setOnClickListener(listener);
        selectgallery.setOnClickListener(listener);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide; the int cast
        // drops any fraction.
        lp.width = (int) (metrics.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A tap on takepicture calls doConfirm and a tap on selectgallery calls doCancel; any
            // other view id does nothing.
            switch (v.getId()) {
                case R.id.takepicture:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.selectgallery:
                    clickListenerInterface.doCancel();
                    break;
            }
        }
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }
}
