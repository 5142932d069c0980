/*
 * Shows an income header with a month picker. The constructor builds a year-and-month
 * TimePickerView once. setData makes the rl_time row open that picker, and a chosen date is
 * written to tvYear as text. setData must run before taps can open the picker, because the click
 * listener is only set there.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.ralnolio.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PropertyHeadViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;

    private PropertyHeadViewHolder holder;
    /**
     * Built once in the constructor and reused each time it is shown.
     */
    private TimePickerView pvTime;

    public PropertyHeadViewHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
        initTimePicker();
    }

    public void setData(PropertyHeadViewHolder holder) {
        this.holder = holder;
        // The listener is placed on the passed holder's row but shows this instance's picker.
        holder.rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show();
            }
        });
    }

    private void initTimePicker() {

        // The picker opens on the current date and time.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based
        startDate.set(2017, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        // Upper bound of the selectable range; the lower bound is set on startDate just above.
        endDate.set(2117, Calendar.DECEMBER, 30);
        //时间选择器
        TimePickerView.Builder builder = new TimePickerView.Builder(mContext,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Shows the chosen date as year and month only, and writes it to tvYear
                        // rather than tvMonth.
                        String time = getTime(date);
                        tvYear.setText(time);
                    }
                })
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setTextColorCenter(Color.parseColor("#0099ff"))
                .setContentSize(18)
                .setDate(selectedDate)
                .setSubmitColor(Color.parseColor("#0099ff"))
                .setCancelColor(Color.parseColor("#0099ff"))
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null);

        // Shows only the first two wheels, year and month. Day, hour, minute and second stay
        // hidden, matching the two labels set above.
        builder.setType(new boolean[]{true, true, false, false, false, false});
        pvTime = builder.build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // The month is zero-padded to two digits, so month 3 is shown as 03.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }
}
