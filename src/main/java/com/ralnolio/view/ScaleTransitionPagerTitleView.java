/*
 * Pager title that, on top of the inherited colour change, scales itself between mMinScale and
 * full size as its page comes into or leaves focus.
 */
package com.ralnolio.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.89f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 实现颜色渐变
        super.onEnter(index, totalCount, enterPercent, leftToRight);

        // Grows linearly from mMinScale at enterPercent 0 to 1.0 at 1; e.g. at 0.5 the scale is
        // 0.89 + 0.11 × 0.5 = 0.945.
        setScaleX(mMinScale + (1.0f - mMinScale) *  enterPercent );
        setScaleY(mMinScale + (1.0f - mMinScale) *  enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 实现颜色渐变
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The reverse: 1.0 at leavePercent 0, down to mMinScale at 1.
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        // No range check is made; a value above 1 makes the title grow while it is out of focus.
        mMinScale = minScale;
    }
}
