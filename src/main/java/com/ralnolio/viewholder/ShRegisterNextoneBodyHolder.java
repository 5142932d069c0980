/*
 * Holds the body row of the shop application form: the constructor binds its RecyclerView and lays
 * out the given GridImageAdapter in a vertical grid three columns wide.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.adapter.GridImageAdapter;
import com.ralnolio.view.FullyGridLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请成为店铺
 */

public class ShRegisterNextoneBodyHolder extends BaseViewHolder {

    /**
     * Filled by ButterKnife.bind in the constructor and null before that call.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    GridImageAdapter adapter;

    List<String> imagesList;

    private List<LocalMedia> selectList = new ArrayList<>();

    public ShRegisterNextoneBodyHolder(View itemView, Context context, GridImageAdapter adapter) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);

        // Span count 3, vertical, not reversed, so five images take one full row and then two
        // cells of a second row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        imagesList = new ArrayList<>();
    }
}
