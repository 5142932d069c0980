/*
 * Compound view with four groups of buttons (rate, POS rate, card rate and settlement) whose
 * choices callers read back through the getCurXxx getters. It inflates layout_rate into itself,
 * sends every button's click to onClick, and keeps each group's choice in an int field where -1
 * means nothing chosen. In each group at most one button is checked, and clicking the checked
 * button again clears the group, so the radio buttons act as toggles.
 */
package com.ralnolio.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.ralnolio.R;

public class RateAndSettleView extends RelativeLayout implements View.OnClickListener {
    //1即“费率1”，2即“费率2”
    public static final int RATE_TYPE_1 = 1;
    public static final int RATE_TYPE_2 = 2;
    public static final int SETTLE_TYPE_1 = 1;
    public static final int SETTLE_TYPE_2 = 2;
    /**
     * POS rate choices are private; callers see them only as the numbers 1 to 3, or -1, from
     * getCurPosRate.
     */
    private static final int POSRATE_TYPE_1 = 1;
    private static final int POSRATE_TYPE_2 = 2;
    private static final int POSRATE_TYPE_3 = 3;

    public int getCurPosRate() {
        return curPosRate;
    }

    public int getCurCardRate() {
        return curCardRate;
    }

    RadioButton rbRate1;
    RadioButton rbRate2;
    RadioButton rbPosRate1;
    RadioButton rbPosRate2;
    RadioButton rbPosRate3;
    RadioButton rbCardRate1;
    RadioButton rbSettle1;
    RadioButton rbSettle2;

    /**
     * -1 means no choice; curCardRate starts at 1, so the first click on its button clears it.
     */
    private int curPosRate = -1;
    private int curCardRate = 1;
    private int curRateType = -1;
    private int curSettleType = -1;

    public int getCurRateType() {
        return curRateType;
    }

    public int getCurSettleType() {
        return curSettleType;
    }

    private void initView(Context context) {
        // attachToRoot true makes this layout the parent of the inflated views, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_rate, this, true);
        rbRate1 = (RadioButton) findViewById(R.id.rb_rate1);
        rbRate2 = (RadioButton) findViewById(R.id.rb_rate2);
        rbPosRate1 = (RadioButton) findViewById(R.id.rb_pos_rate1);
        rbPosRate2 = (RadioButton) findViewById(R.id.rb_pos_rate2);
        rbPosRate3 = (RadioButton) findViewById(R.id.rb_pos_rate3);
        rbCardRate1 = (RadioButton) findViewById(R.id.rb_card_rate1);
        rbSettle1 = (RadioButton) findViewById(R.id.rb_settle_1);
        rbSettle2 = (RadioButton) findViewById(R.id.rb_settle_2);
        // Every button reports to this view's onClick, which sets the checked states itself.
        rbRate1.setOnClickListener(this);
        rbRate2.setOnClickListener(this);
        rbPosRate1.setOnClickListener(this);
        rbPosRate2.setOnClickListener(this);
        rbPosRate3.setOnClickListener(this);
        rbCardRate1.setOnClickListener(this);
        rbSettle1.setOnClickListener(this);
        rbSettle2.setOnClickListener(this);
    }

    public RateAndSettleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RateAndSettleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RateAndSettleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RateAndSettleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 设置view是否可以点击,true可以，false不可以
     *
     * @param view
     * @param enabled
     */
    public void setViewAble(View view, boolean enabled) {
        // A null view is ignored, and disabling a button leaves the stored choice unchanged.
        if (view != null) {
            view.setClickable(enabled);
            view.setFocusable(enabled);
            view.setEnabled(enabled);
        }

    }

    @Override
    public void onClick(View view) {
        // A RadioButton checks itself on click and never unchecks on a second click, so the
        // clear-on-second-click behaviour depends on the explicit setChecked calls below.
        switch (view.getId()) {
            case R.id.rb_pos_rate1:
                checkPosRate(POSRATE_TYPE_1);
                break;
            case R.id.rb_pos_rate2:
                checkPosRate(POSRATE_TYPE_2);
                break;
            case R.id.rb_pos_rate3:
                checkPosRate(POSRATE_TYPE_3);
                break;
            case R.id.rb_card_rate1:
                // The single card-rate button toggles between 1 and -1.
                if (curCardRate == RATE_TYPE_1) {
                    rbCardRate1.setChecked(false);
                    curCardRate = -1;
                } else {
                    rbCardRate1.setChecked(true);
                    curCardRate = RATE_TYPE_1;
                }

                break;

            case R.id.rb_rate1:
                // Clicking the chosen rate clears the group; e.g. with rate 1 chosen, clicking
                // rb_rate1 gives -1, while clicking rb_rate2 gives 2.
                if (curRateType == RATE_TYPE_1) {
                    checkRate(-1);
                } else {
                    checkRate(RATE_TYPE_1);
                }

                break;
            case R.id.rb_rate2:
                if (curRateType == RATE_TYPE_2) {
                    checkRate(-1);
                } else {
                    checkRate(RATE_TYPE_2);
                }

                break;
            case R.id.rb_settle_1:
                // Same toggle rule as the rate group: a second click on the chosen settlement
                // passes -1.
                if (curSettleType == SETTLE_TYPE_1) {
                    checkSettle(-1);
                } else {
                    checkSettle(SETTLE_TYPE_1);
                }

                break;
            case R.id.rb_settle_2:
                if (curSettleType == SETTLE_TYPE_2) {
                    checkSettle(-1);
                } else {
                    checkSettle(SETTLE_TYPE_2);
                }

                break;
        }
    }

    private void checkPosRate(int rateType) {

        // A second click on the chosen button unchecks only that one; the other two were already
        // unchecked when it was chosen, then the group resets to -1.
        if (curPosRate == rateType) {
            switch (rateType) {
                case POSRATE_TYPE_1:

                    rbPosRate1.setChecked(false);
                    break;
                case POSRATE_TYPE_2:

                    rbPosRate2.setChecked(false);
                    break;
                case POSRATE_TYPE_3:

                    rbPosRate3.setChecked(false);
                    break;
            }
            curPosRate = -1;
            return;
        }


        // A new choice checks its button and unchecks the other two; the default branch unchecks
        // all three for any other value, though onClick passes only 1 to 3.
        curPosRate = rateType;
        switch (rateType) {
            case POSRATE_TYPE_1:

                rbPosRate1.setChecked(true);
                rbPosRate2.setChecked(false);
                rbPosRate3.setChecked(false);
                break;
            case POSRATE_TYPE_2:

                rbPosRate1.setChecked(false);
                rbPosRate2.setChecked(true);
                rbPosRate3.setChecked(false);
                break;
            case POSRATE_TYPE_3:

                rbPosRate1.setChecked(false);
                rbPosRate2.setChecked(false);
                rbPosRate3.setChecked(true);
                break;

            default:

                rbPosRate1.setChecked(false);
                rbPosRate2.setChecked(false);
                rbPosRate3.setChecked(false);
        }


    }

    /**
     * 选中结算方式，-1 全部取消
     *
     * @param rateType 1 或 2
     */
    private void checkSettle(int rateType) {
        // The value is stored before the buttons are set; -1, or any value other than 1 or 2,
        // unchecks both.
        curSettleType = rateType;
        switch (rateType) {
            case SETTLE_TYPE_1:
                rbSettle1.setChecked(true);
                rbSettle2.setChecked(false);
                break;
            case SETTLE_TYPE_2:
                rbSettle1.setChecked(false);
                rbSettle2.setChecked(true);
                break;
            default:
                rbSettle1.setChecked(false);
                rbSettle2.setChecked(false);
                break;
        }
    }

    /**
     * 选中费率，-1 全部取消
     *
     * @param rateType 1 或 2
     */
    private void checkRate(int rateType) {

        // Both buttons are cleared first, so -1 or any other value leaves neither checked without
        // needing a default branch.
        rbRate1.setChecked(false);
        rbRate2.setChecked(false);

        curRateType = rateType;
        switch (rateType) {
            case RATE_TYPE_1:
                rbRate1.setChecked(true);

                break;
            case RATE_TYPE_2:
                rbRate2.setChecked(true);
                break;

        }
    }
}
