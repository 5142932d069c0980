package com.ralnolio.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralnolio.R;

/**
 * Bottom popup asking where the withdrawal comes from. It is shown as soon as it is constructed;
 * a choice closes it and opens TiXianWindow with that source, which is sent as withdraw_from:
 * "1" the turnover (营业额), "3" the profit share (分润). ("2", the technician's balance, is
 * withdrawn through TiXianWindow2.)
 */
public class TypeWindow {

    private PopupWindow pw;

    public TypeWindow(final View anchor, final Context context) {
        pw = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.type_window, null);
        pw.setContentView(contentView);
        pw.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setAnimationStyle(R.style.AnimationPreview);

        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
                switch (v.getId()) {
                    case R.id.tv_from_turnover:
                        new TiXianWindow(anchor, context, "1");
                        break;
                    case R.id.tv_from_fenrun:
                        new TiXianWindow(anchor, context, "3");
                        break;
                }
            }
        };
        contentView.findViewById(R.id.tv_from_turnover).setOnClickListener(onClick);
        contentView.findViewById(R.id.tv_from_fenrun).setOnClickListener(onClick);
        contentView.findViewById(R.id.tv_type_cancel).setOnClickListener(onClick);
        pw.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
