/*
 * Row holder wrapping a nested grid that is vertical, not reversed and three columns wide. One
 * WeixiuAdapter created in the constructor fills the grid, and setData replaces that adapter's
 * list each time the row is bound.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.adapter.WeixiuAdapter;
import com.ralnolio.entity.WeixiuBean;

import java.util.ArrayList;

public  class GrPlaceContentHolder extends  BaseViewHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<WeixiuBean.DataBean>  lists;
    WeixiuAdapter adapter;

    public GrPlaceContentHolder(View view, Context context) {
        super(view, context);

        ButterKnife.bind(this, view);

        // Three spans per row, so for example seven items lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false));
        adapter = new WeixiuAdapter(context);
        recyclerView.setAdapter(adapter);

    }


    public void setData(ArrayList<WeixiuBean.DataBean> lists, GrPlaceContentHolder holder) {
        this.lists =lists;

        adapter.setList(lists);


    }
}
