/*
 * Shows a list of WeixiuBean.DataBean items as a three-column vertical grid inside one row of an
 * outer list. The constructor binds the inner RecyclerView and attaches a single
 * GongWeixiuAdapter, and setData passes each new list to that adapter.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.adapter.GongWeixiuAdapter;
import com.ralnolio.entity.WeixiuBean;

import java.util.ArrayList;

public class PlaceContentHolder extends BaseViewHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    GongWeixiuAdapter adapter;
    private ArrayList<WeixiuBean.DataBean> lists;

    public PlaceContentHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
        adapter = new GongWeixiuAdapter(context);
        // Uses three columns per row, scrolls vertically and is not reversed; for example, seven
        // items fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The holder argument is never read; the list always goes to this instance's adapter.
     */
    public void setData(ArrayList<WeixiuBean.DataBean> lists, PlaceContentHolder holder) {
        this.lists = lists;
        adapter.setList(lists);
    }
}
