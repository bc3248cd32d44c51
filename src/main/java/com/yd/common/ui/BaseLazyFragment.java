package com.yd.common.ui;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab fragments: inflates and binds getContentLayout(), runs initView and initEvent at
 * once, initData the first time the fragment is visible (resumed and not hidden) and onUserVisible
 * each later time it becomes visible again.
 */
public abstract class BaseLazyFragment extends Fragment {
    private Unbinder unbinder;
    private ProgressDialog loading;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            becameVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            becameVisible();
        }
    }

    private void becameVisible() {
        if (loaded) {
            onUserVisible();
        } else {
            loaded = true;
            initData();
        }
    }

    protected abstract int getContentLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    /** Called each time the fragment is shown again after its first showing. */
    public void onUserVisible() {
    }

    public void showBlackLoading() {
        if (loading == null) {
            loading = new ProgressDialog(getActivity());
            loading.setMessage("加载中...");
        }
        loading.show();
    }

    public void hideProgressDialog() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideProgressDialog();
        loading = null;
        loaded = false;
        unbinder.unbind();
        super.onDestroyView();
    }
}
