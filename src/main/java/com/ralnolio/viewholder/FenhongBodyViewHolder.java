/*
 * Row holder whose item view holds its own vertical list. The constructor binds the nested
 * RecyclerView and attaches one ShfenhongbodyAdapter. Each setData call hands the latest list of
 * bill entries to that same adapter.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.adapter.ShfenhongbodyAdapter;
import com.ralnolio.entity.EarningBillBean;

import java.util.ArrayList;

public class FenhongBodyViewHolder extends BaseViewHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<EarningBillBean.DataBean> lists;
    ShfenhongbodyAdapter adapter;

    public FenhongBodyViewHolder(View view, Context context) {
        super(view, context);
        // Binding must come before the next lines, because recyclerView stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        adapter = new ShfenhongbodyAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);


    }


    public void setData(ArrayList<EarningBillBean.DataBean> lists, FenhongBodyViewHolder holder) {
        this.lists = lists;

        adapter.setList(lists);
    }
}
