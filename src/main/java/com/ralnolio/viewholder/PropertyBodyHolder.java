/*
 * Sets up a row holding a vertical list driven by a PropertyMineOrderAdapter. All setup happens in
 * the constructor, and this class passes no data to the list afterwards.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.adapter.PropertyMineOrderAdapter;

public class PropertyBodyHolder extends BaseViewHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public PropertyBodyHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is a local variable, so nothing in this class can reach it after the
        // constructor finishes.
        PropertyMineOrderAdapter adapter=new PropertyMineOrderAdapter(context);
        recyclerView.setAdapter(adapter);
    }
}
