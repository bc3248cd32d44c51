/*
 * Screen with two modes, picked by whether the launching Intent carries a "type" String extra.
 * With the extra it shows the daily practice title, hides the right button and loads a day count
 * and question count from the server. Without it, it shows the classified practice title and lets
 * the user pick a category in SelectClassifyActivity; the result comes back through
 * onActivityResult into model. The enter button then opens PracticeActivity with 4 in daily mode,
 * or with 5 and the chosen category's kid and name, and in category mode it shows a toast until a
 * category is chosen.
 */
package com.yd.lczlyst.newac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.IntentUtil;
import com.yd.common.utils.MyToast;
import com.yd.lczlyst.R;
import com.yd.lczlyst.activity.home.learnself.PracticeActivity;
import com.yd.lczlyst.activity.policetest.MyCollectActivity;
import com.yd.lczlyst.activity.policetest.SelectClassifyActivity;
import com.yd.lczlyst.api.APIManager;
import com.yd.lczlyst.model.ClassifyModel;
import com.yd.lczlyst.model.DayIntroModel;
import com.yd.lczlyst.utils.immersionbar.ImmersionBar;

import org.json.JSONObject;

public class DailyPracticeActivity extends BaseActivity {

    @BindView(R.id.btn_right)
    ImageView btn_right;
    @BindView(R.id.rela)
    LinearLayout rela;
    @BindView(R.id.title_text)
    TextView tvTitle;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.tv_lb)
    TextView tvLb;
    @BindView(R.id.tv_lb_detail)
    TextView tvLbDetail;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    /**
     * Category picked in SelectClassifyActivity; null until a result with data comes back.
     */
    private ClassifyModel model = null;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_daily_practice2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        initMode();
    }

    private void initMode() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Count starts at "0 题" until the server reply or a chosen category replaces it.
        tvTs.setText("0 题");
        // Only whether the extra exists matters; its value is never read, so any non-null String
        // selects daily mode.
        if (getIntent().getStringExtra("type") != null) {
            tvTitle.setText("每日一练");
            tt.setText("每日一练");
            btn_right.setVisibility(View.GONE);
            getData();
        } else {
            tvTitle.setText("分类练习");
            tt.setText("分类练习");

            btn_right.setVisibility(View.VISIBLE);
            tvLb.setText("类别");
            tvLbDetail.setText("未选择类别");
            btn_right.setImageResource(R.mipmap.classification);
            btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the picker with request code 10; the reply is handled in
                    // onActivityResult.
                    IntentUtil.get().goActivityResult(DailyPracticeActivity.this, SelectClassifyActivity.class, 10);
                }
            });
            rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row opens the picker only while nothing is chosen; after that, the right
                    // button is the way to pick again.
                    if (model == null) {
                        IntentUtil.get().goActivityResult(DailyPracticeActivity.this, SelectClassifyActivity.class, 10);
                    }
                }
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    private void getData() {
        // Both callbacks hide this loader, so either reply ends the wait.
        showBlackLoading();
        APIManager.getInstance().getDayIntro(this, new APIManager.APIManagerInterface.common_object<DayIntroModel>() {
            @Override
            public void Success(Context context, DayIntroModel model) {
                hideProgressDialog();
                // In daily mode the category label shows the day count instead, e.g. day_num 3
                // gives "3 天"; shiti_num is a String and is shown unchanged.
                tvLb.setText(model.getDay_num() + " 天");
                tvTs.setText(model.getShiti_num() + " 题");
            }

            @Override
            public void Failure(Context context, JSONObject response) {
                // On failure the labels keep their earlier text, so the count stays at "0 题".
                hideProgressDialog();
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_enter, R.id.error_rela, R.id.collect_rela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_enter:
                // Mode is read from the Intent again here, with the same null test as initMode, so
                // both agree.
                if (getIntent().getStringExtra("type") != null) {
                    PracticeActivity.newInstance(this, 4, "", "每日一练", "", "");
                } else {
                    // In category mode, practice starts only after a category has been returned.
                    if (model == null) {
                        MyToast.showToast(this, "请点击右上角按钮选择分类");
                    } else {
                        PracticeActivity.newInstance(this, 5, model.getKid(), model.getName(), "", "");
                    }
                }
                break;
            case R.id.error_rela:
                // The error and collection lists open only when isLoginSatte returns true;
                // otherwise nothing more happens here.
                if (isLoginSatte()) {
                    IntentUtil.get().goActivity(this, MyErrorActivity.class);
                }
                break;
            case R.id.collect_rela:
                if (isLoginSatte()) {
                    IntentUtil.get().goActivity(this, MyCollectActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply with data replaces model and updates the name and count labels; a reply with
        // null data, as when the picker closes without a result, leaves the earlier choice in
        // place.
        if (data != null) {
            model = data.getParcelableExtra("ClassifyModel");
            tvLbDetail.setText(model.getName());
            tvTs.setText(model.getShiti_count() + " 题");
        }
    }

}
