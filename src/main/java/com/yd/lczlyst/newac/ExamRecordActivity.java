/*
 * Screen showing the user's exam history: summary counts plus best and average scores at the top,
 * and a paged, sideways-scrolling list of past tests below. initView sets up the adapter, shows an
 * ad and loads the avatar; initData then loads page 1 of the list and the summary. Pull-to-refresh
 * resets pageIndex to 1 and reloads both, while load-more raises pageIndex and fetches only the
 * list. pageIndex is shared by the listeners and the getGradeList callbacks, which read it to
 * decide whether to replace or append.
 */
package com.yd.lczlyst.newac;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.common.custom.CircleImageView;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.ImageUtils;
import com.yd.common.utils.IntentUtil;
import com.yd.common.utils.TTAdManagerHolder;
import com.yd.lczlyst.R;
import com.yd.lczlyst.adapter.TestHistoryAdapter;
import com.yd.lczlyst.api.APIManager;
import com.yd.lczlyst.model.MyGradeModel;
import com.yd.lczlyst.model.TestHistoryModel;
import com.yd.lczlyst.utils.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExamRecordActivity extends BaseActivity {
    @BindView(R.id.exam_count_tv)
    TextView exam_count_tv;
    @BindView(R.id.jg_count_tv)
    TextView jg_count_tv;
    @BindView(R.id.bjg_count_tv)
    TextView bjg_count_tv;
    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.tv_lszg)
    TextView tv_lszg;
    @BindView(R.id.tv_pjf)
    TextView tv_pjf;
    @BindView(R.id.rv_lsjl)
    RecyclerView rv_lsjl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_text)
    TextView tvTitle;
    private TestHistoryAdapter mAdapter;
    /**
     * 1-based number of the page being requested; set before each list call and read again in its
     * callbacks.
     */
    private int pageIndex = 1;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_exam_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("考试记录");
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        initAdapter();
        // Shows an ad through TTAdManagerHolder each time this screen is created.
        TTAdManagerHolder.adShow(this, 3, null, null, "zxzl_chaping_ad");
        // Avatar URL is Global.HeaderHOST followed by the "avatar" value from shared preferences.
        ImageUtils.setHeaderImage(this, civ_header, Global.HeaderHOST + PrefsUtil.getString(this, "avatar"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getGradeList();
        getMyGrade();
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1, so the success callback replaces the list
                // rather than appending to it, and the summary is reloaded as well.
                pageIndex = 1;
                getGradeList();
                getMyGrade();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the callbacks see the new page; e.g. after pages 1
                // and 2 have loaded, pageIndex is 3 while the third page is loading.
                pageIndex++;
                getGradeList();
            }
        });
    }

    void initAdapter() {
        mAdapter = new TestHistoryAdapter(this, new ArrayList<TestHistoryModel>(), R.layout.item_test_history);
        // Horizontal layout, so history items scroll sideways.
        rv_lsjl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_lsjl.setAdapter(mAdapter);
    }

    private void getGradeList() {
        showBlackLoading();
        // Page number is sent as a String, e.g. pageIndex 2 becomes "2".
        APIManager.getInstance().getGradeList(this,"" + pageIndex, new APIManager.APIManagerInterface.common_list<TestHistoryModel>() {
                    @Override
                    public void Success(Context context, List<TestHistoryModel> data) {
                        // Page 1 replaces the adapter data; later pages are appended in place to
                        // getDatas(), and the list is told so that the appended rows show.
                        if (pageIndex == 1) {
                            mAdapter.setDatas(data);
                        } else {
                            mAdapter.getDatas().addAll(data);
                            mAdapter.notifyDataSetChanged();
                        }

                        // The null check covers replies that arrive after unbind has cleared the
                        // view fields; both finish calls are made because this callback serves
                        // refresh and load-more alike.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        hideProgressDialog();

                    }

                    @Override
                    public void Failure(Context context, JSONObject responses) {
                        hideProgressDialog();
                        // The failed page is asked for again by the next load-more.
                        if (pageIndex > 1) {
                            // For example, a failed page 3 sets pageIndex back to 2, while a
                            // failed page 1 leaves it at 1, so it never goes below the first page.
                            pageIndex--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                    }
                });
    }

    /**
     * Loads the summary without the loading dialog; the empty Failure leaves the header texts as
     * they were.
     */
    void getMyGrade() {
        APIManager.getInstance().getMyGrade(this, new APIManager.APIManagerInterface.common_object<MyGradeModel>() {
            @Override
            public void Success(Context context, MyGradeModel data) {
                exam_count_tv.setText(data.getCount_record());
                jg_count_tv.setText(data.getJige_record());
                bjg_count_tv.setText(data.getBujige_record());
                // Best and average arrive as Strings and are set inside fixed text, e.g.
                // max_record "95" ends the sentence with "95分".
                tv_lszg.setText("您的历史最高成绩" + data.getMax_record() + "分");
                tv_pjf.setText("平均成绩" + data.getAverage_record() + "分");
            }

            @Override
            public void Failure(Context context, JSONObject response) {

            }
        });
    }

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_submit:
                // The submit button opens RankListActivity.
                IntentUtil.get().goActivity(this, RankListActivity.class);
                break;

        }
    }
}
