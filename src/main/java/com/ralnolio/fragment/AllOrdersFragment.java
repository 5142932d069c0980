/*
 * Shows a list in the fragment_appraise layout, using an AppraiseAdapter built with the activity
 * and the flag true. The RecyclerView is bound when the view is created and unbound when it is
 * destroyed. Nothing is fetched here; the adapter gets no data from this fragment.
 */
package com.ralnolio.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnolio.R;
import com.ralnolio.adapter.AppraiseAdapter;

public class AllOrdersFragment extends Fragment {

    private Unbinder bind;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.fragment_appraise, container, false);
        bind = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The only difference from AppraiseFragment is the true flag passed to the adapter.
        recyclerView.setAdapter(new AppraiseAdapter(getActivity(),true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field so the fragment stops referencing the destroyed
        // view.
        bind.unbind();
    }
}
