/*
 * Base screen. onCreate sets the layout from getContentLayout, binds the views with ButterKnife,
 * then calls initView, initData and initEvent in that order, so subclasses can use bound views in
 * all three. A single lazily created ProgressDialog serves every loading call. isLoginSatte checks
 * the stored token and sends the user to LoginActivity when it is missing.
 */
package com.yd.common.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.yd.common.PrefsUtil;
import com.yd.lczlyst.activity.account.loginnew.LoginActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: sets getContentLayout(), binds the views, then runs initView, initData and
 * initEvent; holds one loading dialog.
 */
public abstract class BaseActivity extends Activity {
    private Unbinder unbinder;
    /**
     * Created on first use and then reused, so repeated show calls never stack dialogs.
     */
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        // Must follow setContentView, because the binding looks up the views of the layout just
        // set.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initData(savedInstanceState);
        initEvent();
    }

    protected abstract int getContentLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEvent();

    public void showBlackLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        loading.show();
    }

    /**
     * Shows the same dialog as showBlackLoading.
     */
    public void showDialogLoading() {
        showBlackLoading();
    }

    public void hideProgressDialog() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** True when signed in; otherwise opens the login screen and returns false. */
    public boolean isLoginSatte() {
        // The token is read from PrefsUtil, which returns "" when no value is stored, so both a
        // missing token and an empty one count as signed out.
        if (!TextUtils.isEmpty(PrefsUtil.getString(this, "token"))) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the views are unbound, so a dialog still showing does not
        // outlive the screen.
        hideProgressDialog();
        unbinder.unbind();
        super.onDestroy();
    }
}
