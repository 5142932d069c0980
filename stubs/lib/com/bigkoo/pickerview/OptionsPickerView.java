// Stand-in for Android-PickerView 3.x's OptionsPickerView (com.bigkoo.pickerview), not served by any
// registry: up to three linked columns (the second follows the row chosen in the first, the third
// the rows chosen in the first two); "确定" reports the chosen rows to OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private final String[] labels = {"", "", ""};
    private int option1;
    private int option2;
    private int option3;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    @Override
    void addColumns(LinearLayout row) {
        final Column column1 = new Column(labels[0]);
        final Column column2 = options2 == null ? null : new Column(labels[1]);
        final Column column3 = options3 == null ? null : new Column(labels[2]);
        for (Column column : new Column[]{column1, column2, column3}) {
            if (column != null) {
                row.addView(column.list, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
        option1 = column1.setItems(texts(options1), option1);
        fillLevels(column2, column3);
        column1.onChange = new Runnable() {
            @Override
            public void run() {
                option1 = column1.selected;
                option2 = 0;
                option3 = 0;
                fillLevels(column2, column3);
            }
        };
        if (column2 != null) {
            column2.onChange = new Runnable() {
                @Override
                public void run() {
                    option2 = column2.selected;
                    option3 = 0;
                    fillLevels(null, column3);
                }
            };
        }
        if (column3 != null) {
            column3.onChange = new Runnable() {
                @Override
                public void run() {
                    option3 = column3.selected;
                }
            };
        }
    }

    /** Fills level 2 (when given) and level 3 from the rows chosen above them. */
    private void fillLevels(Column column2, Column column3) {
        if (column2 != null) {
            option2 = column2.setItems(texts(option1 < options2.size() ? options2.get(option1) : null), option2);
        } else if (options2 == null) {
            option2 = 0;
        }
        if (column3 != null) {
            List<? extends List<?>> level2 = option1 < options3.size() ? options3.get(option1) : null;
            option3 = column3.setItems(texts(level2 != null && option2 < level2.size() ? level2.get(option2) : null), option3);
        } else if (options3 == null) {
            option3 = 0;
        }
    }

    @Override
    void onSubmit(View submit) {
        listener.onOptionsSelect(option1, option2, option3, submit);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final OptionsPickerView view;

        public Builder(Context context, OnOptionsSelectListener listener) {
            view = new OptionsPickerView(context, listener);
        }

        public Builder setTitleText(String text) {
            view.title = text;
            return this;
        }

        public Builder setContentTextSize(int size) {
            view.textSize = size;
            return this;
        }

        /** The rows chosen when the picker first opens. */
        public Builder setSelectOptions(int option1, int option2) {
            view.option1 = option1;
            view.option2 = option2;
            return this;
        }

        public Builder setBgColor(int color) {
            view.bgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            view.titleBgColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            view.titleColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            view.cancelColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            view.dividerColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            view.submitColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            view.textColorCenter = color;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            view.centerLabel = centerLabel;
            return this;
        }

        /** Texts appended to the rows of the three columns. */
        public Builder setLabels(String label1, String label2, String label3) {
            view.labels[0] = label1;
            view.labels[1] = label2;
            view.labels[2] = label3;
            return this;
        }

        /** Colour of the mask around the picker. */
        public Builder setBackgroundId(int color) {
            view.backgroundId = color;
            return this;
        }

        public OptionsPickerView build() {
            return view;
        }
    }
}
