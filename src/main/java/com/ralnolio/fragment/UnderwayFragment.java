/*
 * Shows a vertical list backed by UnderwayAdapter inside the fragment_appraise layout: the view is
 * inflated and bound in onCreateView, the list is set up in onViewCreated, and the binding is
 * released in onDestroyView.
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
import com.ralnolio.adapter.UnderwayAdapter;

public class UnderwayFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appraise, container, false);
        // The Unbinder is kept so onDestroyView can clear recyclerView; onViewCreated relies on
        // this binding having run first.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new UnderwayAdapter(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerView stays null until the next onCreateView binds a new view.
        bind.unbind();
    }
}
