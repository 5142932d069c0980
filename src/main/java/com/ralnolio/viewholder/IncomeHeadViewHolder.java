/*
 * Income header that shows totals and a year-month filter. The constructor binds views, builds a
 * year-and-month TimePickerView, shows the current month in tvYear and opens the picker when
 * rlTime is tapped. A confirmed pick rewrites tvYear and passes the year and month strings to the
 * SubClickListener, which the owner supplies through the constructor or setsubClickListener.
 * setData only fills the two amount labels.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.ralnolio.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IncomeHeadViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_gong)
    TextView tvGong;
    private TimePickerView pvTime;
    String total;
    String mtotal;
    Context context;
    SubClickListener subClickListener;

    public IncomeHeadViewHolder(View view, Context context, SubClickListener subClickListener) {
        super(view, context);
        ButterKnife.bind(this, view);
        this.context = context;
        this.subClickListener = subClickListener;
        // Built before the click listener is set, so pvTime is non-null by the time a tap calls
        // show.
        initTimePicker();


        Calendar cd = Calendar.getInstance();
        int year = cd.get(Calendar.YEAR);
        // Calendar months start at zero, hence the +1; no zero padding is added, so month 3 shows
        // as 3 here while a picked month shows as 03.
        int month = cd.get(Calendar.MONTH) + 1;
        tvYear.setText(year + "-" + month);

        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();

            }
        });
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();


        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Day 0 rolls back under the lenient Calendar, so the earliest selectable day is the last
        // day of the year before 2016.
        startDate.set(2016, 0, 0);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // Month 12 is one past the last zero-based month, so the lenient Calendar moves this to
        // day 30 of the first month of the following year.
        endDate.set(2117, 12, 30);


        //时间选择器
        TimePickerView.Builder builder = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                tvYear.setText(time);
                // getTime yields a yyyy-MM string, so the split gives two parts: the four-digit
                // year, then the two-digit month.
                String[] split = time.split("\\-");
                subClickListener.setSelect(split[0], split[1]);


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
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null);
        // year and month only
        builder.setType(new boolean[]{true, true, false, false, false, false});
        pvTime = builder.build();


    }


    public void setData(String total, String mtotal, IncomeHeadViewHolder holder) {
        this.total = total;
        this.mtotal = mtotal;

        holder.tvIncome.setText("¥" + total);
        holder.tvGong.setText("共¥" + mtotal);
    }


    private String getTime(Date date) {


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        return format.format(date);

    }

    public void setsubClickListener(SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    public interface SubClickListener {
        void setSelect(String year, String mounth);
    }
}
