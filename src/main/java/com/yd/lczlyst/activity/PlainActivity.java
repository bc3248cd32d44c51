package com.yd.lczlyst.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.yd.common.ui.BaseActivity;
import com.yd.lczlyst.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Base of the screens under the shared title bar: shows title(), ll_back finishes. Its layout is
 * the bare title bar unless a subclass gives another.
 */
public abstract class PlainActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;

    protected abstract String title();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleText.setText(title());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initEvent() {
    }

    @OnClick(R.id.ll_back)
    void onBack() {
        finish();
    }
}
