// Stand-in for Android-PickerView 3.x's TimePickerView (com.bigkoo.pickerview), not served by any
// registry: one column for each field turned on by setType (year, month, day, hour, minute, second)
// within setRangDate (default 1990..2100), opening on setDate; "确定" reports the chosen date to
// OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private final String[] labels = {"", "", "", "", "", ""};
    private Calendar start;
    private Calendar end;
    private Calendar date = Calendar.getInstance();
    private final Column[] columns = new Column[FIELDS.length];

    private TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
        start = Calendar.getInstance();
        start.set(1990, Calendar.JANUARY, 1, 0, 0, 0);
        end = Calendar.getInstance();
        end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
    }

    @Override
    void addColumns(LinearLayout row) {
        date = (Calendar) date.clone();
        keepInRange();
        for (int i = 0; i < FIELDS.length; i++) {
            columns[i] = null;
            if (type[i]) {
                final Column column = new Column(labels[i]);
                final int index = i;
                column.onChange = new Runnable() {
                    @Override
                    public void run() {
                        select(index, min(index) + column.selected);
                    }
                };
                columns[i] = column;
                row.addView(column.list, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
        fill();
    }

    /** Sets one field; a day past the end of the new month becomes its last day. */
    private void select(int index, int value) {
        int day = date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(FIELDS[index], value);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        keepInRange();
        fill();
    }

    private void keepInRange() {
        if (date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        } else if (date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Whether the fields above index are those of the limit (so the limit bounds this field). */
    private boolean atLimit(int index, Calendar limit) {
        for (int i = 0; i < index; i++) {
            if (date.get(FIELDS[i]) != limit.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private int min(int index) {
        return atLimit(index, start) ? start.get(FIELDS[index]) : date.getActualMinimum(FIELDS[index]);
    }

    private int max(int index) {
        return atLimit(index, end) ? end.get(FIELDS[index]) : date.getActualMaximum(FIELDS[index]);
    }

    private void fill() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (columns[i] == null) {
                continue;
            }
            List<String> values = new ArrayList<>();
            int shown = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            for (int v = min(i); v <= max(i); v++) {
                values.add(String.valueOf(v + shown));
            }
            columns[i].setItems(values, date.get(FIELDS[i]) - min(i));
        }
    }

    @Override
    void onSubmit(View submit) {
        listener.onTimeSelect(date.getTime(), submit);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final TimePickerView view;

        public Builder(Context context, OnTimeSelectListener listener) {
            view = new TimePickerView(context, listener);
        }

        /** Which of year, month, day, hour, minute, second get a column. */
        public Builder setType(boolean[] type) {
            view.type = type;
            return this;
        }

        /** Texts appended to the rows of the year, month, day, hour, minute and second columns. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            String[] labels = {year, month, day, hours, mins, seconds};
            System.arraycopy(labels, 0, view.labels, 0, labels.length);
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            view.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int color) {
            view.dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            view.textColorCenter = color;
            return this;
        }

        public Builder setContentSize(int size) {
            view.textSize = size;
            return this;
        }

        /** The date the picker opens on. */
        public Builder setDate(Calendar date) {
            view.date = date;
            return this;
        }

        public Builder setSubmitColor(int color) {
            view.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            view.cancelColor = color;
            return this;
        }

        /** The earliest and latest dates that can be chosen. */
        public Builder setRangDate(Calendar start, Calendar end) {
            view.start = start;
            view.end = end;
            return this;
        }

        /** Colour of the mask around the picker. */
        public Builder setBackgroundId(int color) {
            view.backgroundId = color;
            return this;
        }

        /** The picker opens in its own dialog window, so no parent view is needed; null is what the app passes. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return view;
        }
    }
}
