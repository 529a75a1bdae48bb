/*
 * Base for fragments that inflates setLayout(), binds ButterKnife to the result and keeps that
 * root view in a field. initView, initAdapter and initClick run in onViewCreated, and initData
 * runs later in onActivityCreated, so data loading starts only after views and listeners are set
 * up. mContext is set in onAttach, which comes before all of these.
 */
package com.sytenia.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.sytenia.R;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private View view;

    protected abstract int setLayout();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("current activity is", "(" + getClass().getSimpleName() + ".java:0)");
        // Inflating with a null parent means layout_* attributes on the layout's root element are
        // not applied.
        view = inflater.inflate(setLayout(), null);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Returns the stored root, which this class never clears.
     */
    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapter();
        initClick();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    protected abstract void initView();


    protected void initAdapter() {

    }

    protected abstract void initData();

    protected void initClick() {

    }

    /**
     * Uses the stored root, so it only works after onCreateView and needs an ll_error view in the
     * layout.
     */
    public void showError() {
        view.findViewById(R.id.ll_error).setVisibility(View.VISIBLE);
    }

    public void hideError() {
        view.findViewById(R.id.ll_error).setVisibility(View.GONE);
    }

}
