/*
 * A fragment that inflates a layout holding a RecyclerView inside a SwipeToLoadLayout, binds both
 * through ButterKnife, and releases the binding when its view is destroyed.
 */
package com.ralnolio.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralnolio.R;
import com.ralnolio.adapter.YyIncomeStatisticsAdapter;

public class YyIncomeStatisticsFragment extends Fragment {
    private View layout;
    private Unbinder bind;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private YyIncomeStatisticsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        layout = inflater.inflate(R.layout.fragment_yyincome_statistics, container, false);
        // Binding fills the two annotated fields from layout. The returned Unbinder is kept so
        // onDestroyView can clear them.
        bind = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView makes a fresh Unbinder, so a recreated view never reuses one that has
        // already been unbound.
        bind.unbind();
    }
}
