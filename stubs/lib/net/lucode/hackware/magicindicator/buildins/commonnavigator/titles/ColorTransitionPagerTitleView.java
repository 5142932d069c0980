// Stand-in for MagicIndicator's ColorTransitionPagerTitleView
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles), not served by any registry:
// a tab title whose text colour moves from its normal colour to its selected colour (the
// selected-state colour of its text colours) as its page enters, and back as it leaves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.TextView;

public class ColorTransitionPagerTitleView extends TextView {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    private final int normalColor;
    private final int selectedColor;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        ColorStateList colors = getTextColors();
        normalColor = colors.getDefaultColor();
        selectedColor = colors.getColorForState(new int[]{android.R.attr.state_selected}, normalColor);
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, normalColor, selectedColor));
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, selectedColor, normalColor));
    }
}
