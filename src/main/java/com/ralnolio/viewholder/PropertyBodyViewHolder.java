/*
 * Makes a list row open PropertyIncomeDetailActivity when its ll layout is tapped.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.activity.PropertyIncomeDetailActivity;

public class PropertyBodyViewHolder extends BaseViewHolder {

    @BindView(R.id.ll)
    LinearLayout ll;

    public PropertyBodyViewHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
        // The listener is set once in the constructor, so a recycled row keeps it without
        // rebinding. The intent carries no extras, so the detail screen gets no data from the row.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PropertyIncomeDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    public void setHolder(PropertyBodyViewHolder holder,int i){

    }
}
