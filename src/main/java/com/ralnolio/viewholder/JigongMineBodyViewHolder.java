/*
 * Shows a list of strings in a two-column grid inside a row. The constructor binds the
 * RecyclerView from the row view and attaches a single JgcateAdapter. setData then passes each new
 * list to that adapter.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.adapter.JgcateAdapter;

import java.util.ArrayList;

public class JigongMineBodyViewHolder extends BaseViewHolder {
    @BindView(R.id.rv_cate)
    RecyclerView rvCate;
    private JgcateAdapter adapter;
    private ArrayList<String> lists;

    public JigongMineBodyViewHolder(View view, Context context) {
        super(view, context);
        ButterKnife.bind(this, view);
        adapter = new JgcateAdapter(context);
        rvCate.setLayoutManager(new GridLayoutManager(context, 2));
        rvCate.setAdapter(adapter);
    }

    /**
     * Keeps the list and hands it to the same adapter created in the constructor, so each call
     * replaces what the grid shows rather than adding to it.
     */
    public void setData(ArrayList<String> list, JigongMineBodyViewHolder holder) {
        this.lists = list;
        adapter.setList(lists);
    }
}
