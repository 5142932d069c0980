/*
 * Header row that shows an amount with a yuan sign in two text views; the strings are stored and
 * shown as given, with no formatting.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;

public class FenhongHeadViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    String total;
    String mtotal;
    Context context;

    public FenhongHeadViewHolder(View view, Context context) {
        super(view, context);
        ButterKnife.bind(this, view);
        this.context = context;
    }


    public void setData(String total, String mtotal, FenhongHeadViewHolder holder) {
        this.total = total;
        this.mtotal = mtotal;

        // The text goes to the views of the holder argument, so a null holder throws, and a null
        // total prints as the text null.
        holder.tvIncome.setText("¥" + total);
        holder.tvDetail.setText("共¥" + total);
    }
}
