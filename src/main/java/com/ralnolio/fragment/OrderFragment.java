/*
 * Order screen holding a ViewPager of two child fragments, unfinished first and finished second,
 * with tabs linked to it. The page fragments are made afresh on each onViewCreated and handed to
 * the Viewpage adapter.
 */
package com.ralnolio.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnolio.R;
import com.ralnolio.adapter.Viewpage;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 (MaintainActivity tab 1): two pages, 未完成 (UndoneFragment, status 1) and 已完成
 * (AchieveFragment, status 2).
 */
public class OrderFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> list = new ArrayList<>();
        list.add(new UndoneFragment());
        list.add(new AchieveFragment());
        ViewPager page = (ViewPager) view.findViewById(R.id.order_page);
        TabLayout tab = (TabLayout) view.findViewById(R.id.order_tab);
        // The child fragment manager keeps the page fragments inside this fragment's lifecycle.
        page.setAdapter(new Viewpage(getChildFragmentManager(), list));
        tab.setupWithViewPager(page);
        // Labels come after setupWithViewPager, which recreates the tabs from the adapter.
        tab.getTabAt(0).setText("未完成");
        tab.getTabAt(1).setText("已完成");
    }
}
