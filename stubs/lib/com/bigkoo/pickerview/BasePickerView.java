// Stand-in for Android-PickerView 3.x's shared picker window (com.bigkoo.pickerview), not served by
// any registry: a plain android.app.Dialog with a title bar ("取消", the title, "确定") above
// columns shown as ListViews; the tapped row of a column is its selection. OptionsPickerView and
// TimePickerView fill the columns and answer "确定".
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each column is a ListView here, and a row is chosen only by tapping it; Android-PickerView draws
 * scrolling wheels instead, and the row left in the centre of a wheel is its selection.
 */
abstract class BasePickerView {
    final Context context;
    String title = "";
    int titleColor = Color.BLACK;
    int titleBgColor = 0xFFF5F5F5;
    int bgColor = Color.WHITE;
    int submitColor = 0xFF057DFF;
    int cancelColor = 0xFF057DFF;
    int dividerColor = 0xFFD5D5D5;
    int textColorCenter = 0xFF2A2A2A;
    int textColorOut = 0xFFA8A8A8;
    int textSize = 18;
    /** Colour of the mask over the screen around the picker. */
    int backgroundId = 0x66000000;
    /** true: a column's label is shown on its selected row only; false: on every row. */
    boolean centerLabel = true;
    private Dialog dialog;

    BasePickerView(Context context) {
        this.context = context;
    }

    /** Adds the columns (Column.list, weight 1 each) to the row. */
    abstract void addColumns(LinearLayout row);

    /** "确定" was tapped: report the selection. */
    abstract void onSubmit(View submit);

    public void show() {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", cancelColor, dp);
        cancel.setId(android.R.id.button2);
        TextView titleView = barText(title, titleColor, dp);
        titleView.setGravity(Gravity.CENTER);
        final TextView submit = barText("确定", submitColor, dp);
        submit.setId(android.R.id.button1);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        LinearLayout row = new LinearLayout(context);
        addColumns(row);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(bgColor);
        panel.setClickable(true);
        panel.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        panel.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp));
        panel.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * dp));

        FrameLayout mask = new FrameLayout(context);
        mask.setBackgroundColor(backgroundId);
        mask.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // This stub always opens the picker in its own Dialog with no slide-in animation;
        // Android-PickerView, unless it is built as a dialog, adds its view to the activity's
        // decor view and slides it up from the bottom.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(mask);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        mask.setOnClickListener(dismiss);
        cancel.setOnClickListener(dismiss);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(submit);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private TextView barText(String text, int color, float dp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        return view;
    }

    /** The text of each item: getPickerViewText() of an IPickerViewData, else toString(). */
    static List<String> texts(List<?> items) {
        if (items == null) {
            return Collections.emptyList();
        }
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item));
        }
        return texts;
    }

    /** One column: a ListView of texts, with the selected row in the centre colour. */
    class Column extends BaseAdapter {
        final ListView list;
        private final String label;
        private List<String> items = Collections.emptyList();
        int selected;
        Runnable onChange;

        Column(String label) {
            this.label = label == null ? "" : label;
            list = new ListView(context);
            list.setDivider(new ColorDrawable(dividerColor));
            list.setDividerHeight(1);
            list.setAdapter(this);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected = position;
                    notifyDataSetChanged();
                    if (onChange != null) {
                        onChange.run();
                    }
                }
            });
        }

        /** Shows items with the row at selected chosen (kept within the list); returns that row. */
        int setItems(List<String> items, int selected) {
            this.items = items;
            this.selected = Math.max(0, Math.min(selected, items.size() - 1));
            notifyDataSetChanged();
            list.setSelection(this.selected);
            return this.selected;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(context);
                float dp = context.getResources().getDisplayMetrics().density;
                view.setGravity(Gravity.CENTER);
                view.setPadding(0, (int) (10 * dp), 0, (int) (10 * dp));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            boolean isSelected = position == selected;
            view.setText(isSelected || !centerLabel ? items.get(position) + label : items.get(position));
            view.setTextColor(isSelected ? textColorCenter : textColorOut);
            return view;
        }
    }
}
