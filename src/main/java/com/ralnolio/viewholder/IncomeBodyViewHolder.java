/*
 * Row holder that nests a vertical list of income entries; the one IncomebodyAdapter built in the
 * constructor receives both the list and a date string on each setData call.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.adapter.IncomebodyAdapter;
import com.ralnolio.entity.IncomeBean;

import java.util.ArrayList;

public class IncomeBodyViewHolder extends BaseViewHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<IncomeBean.DataBean> lists;
    IncomebodyAdapter adapter;

    public IncomeBodyViewHolder(View view, Context context) {
        super(view, context);
        ButterKnife.bind(this, view);

        adapter = new IncomebodyAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);


    }


    public void setData(ArrayList<IncomeBean.DataBean> lists, String date, IncomeBodyViewHolder holder) {
        this.lists = lists;


        // The date travels with the list into the adapter; this holder keeps only the list.
        adapter.setList(lists, date);
    }
}
