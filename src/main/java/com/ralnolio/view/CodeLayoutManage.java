/*
 * A lazily created singleton that looks up strings, colours, dimensions and drawables by resource
 * id through one stored context. It also builds RelativeLayout and LinearLayout parameters for
 * views assembled in code. The first getInstance call fixes the context, and later calls ignore
 * their argument.
 */
package com.ralnolio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralnolio.util.DensityUtil;

public class CodeLayoutManage {
    private static CodeLayoutManage instance = null;
    private Context context;

    public int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    private CodeLayoutManage(Context context) {
        // Keeping the application context means the static instance does not hold on to the
        // Activity or other caller that first asked for it.
        this.context = context.getApplicationContext();
    }

    public static CodeLayoutManage getInstance(Context context) {
        if (instance == null) {
            instance = new CodeLayoutManage(context);
        }
        return instance;
    }

    public String getText(int resid) {
        return context.getResources().getString(resid);
    }

    public float getSize(int resid) {
        // getDimension returns pixels, which DensityUtil.px2sp converts into a value for text
        // sizes given in sp.
        return DensityUtil.px2sp(context, context.getResources().getDimension(resid));
    }

    public int getColor(int resid) {
        return context.getResources().getColor(resid);
    }

    public Drawable getBackground(int resid) {
        return context.getResources().getDrawable(resid);
    }

    public Drawable getImageDrawable(int resid) {
        return context.getResources().getDrawable(resid);
    }

    public Drawable getSideDrawable(int resid) {
        Drawable d = context.getResources().getDrawable(resid);
        // The bounds are set to the drawable's minimum size because a TextView draws compound
        // drawables with the bounds they carry, and these would otherwise be zero.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        return d;
    }

    public Drawable getAnimation(int resid) {
        return context.getResources().getDrawable(resid);
    }

    public RelativeLayout.LayoutParams getRelativeParams(int lWidth, int lHeight) {
        return new RelativeLayout.LayoutParams(lWidth, lHeight);
    }

    public LinearLayout.LayoutParams getLinearParams(int lWidth, int lHeight) {
        return new LinearLayout.LayoutParams(lWidth, lHeight);
    }

    public LinearLayout.LayoutParams getLinearParams(int lWidth, int lHeight, float weight) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lWidth, lHeight);
        // Weight splits the leftover space in a LinearLayout; with lWidth 0 and weights 1 and 2,
        // two children get one third and two thirds of the width.
        lp.weight = weight;
        return lp;
    }
}
