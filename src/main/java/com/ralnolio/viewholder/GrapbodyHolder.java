/*
 * Row holder that nests a vertical list of waiting-order entries. The constructor binds the
 * RecyclerView and installs one GrapBodyAdapter, and setData feeds the latest list into it while
 * keeping a reference in lists.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.adapter.GrapBodyAdapter;
import com.ralnolio.entity.WaitOrderData;

import java.util.ArrayList;

public class GrapbodyHolder extends BaseViewHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<WaitOrderData.DataBean>  lists;

    GrapBodyAdapter adapter;

    public GrapbodyHolder(View view, Context context) {
        super(view, context);

        ButterKnife.bind(this, view);

        // One adapter per holder is reused across binds, so rebinding swaps data instead of
        // creating adapters.
        adapter = new GrapBodyAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);



    }



    public void setData(ArrayList<WaitOrderData.DataBean> lists, GrapbodyHolder holder) {
        this.lists =lists;

        adapter.setList(lists);
    }
}
