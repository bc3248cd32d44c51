/*
 * Shows a ranking list together with the current user's place in it. initView sets up an empty
 * adapter, fills in the name and avatar from saved preferences, and requests the ranking with an
 * empty key. Pull-to-refresh, registered in initEvent, repeats the same request. On success the
 * callback writes the user's rank into two text views, replaces the list, and stops both the
 * refresh spinner and the loading dialog. On failure it only stops the spinners, so the previous
 * data stays on screen.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.common.custom.CircleImageView;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.ImageUtils;
import com.yd.lczlyst.R;
import com.yd.lczlyst.adapter.RankAdapter;
import com.yd.lczlyst.api.APIManager;
import com.yd.lczlyst.model.RankModel;
import com.yd.lczlyst.utils.immersionbar.ImmersionBar;

import java.util.ArrayList;

import org.json.JSONObject;

public class RankListActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView tvTitle;
    @BindView(R.id.tv_bcpm)
    TextView tvBcpm;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    /**
     * Built in initAdapter before the first getMyRank call, because the success callback calls
     * setDatas on it.
     */
    RankAdapter rankAdapter;
    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.num_tv)
    TextView num_tv;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_rank_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tvTitle.setText("排行榜");
        initAdapter();
        rvRank.setFocusable(false);
        getMyRank("");
        tvName.setText(PrefsUtil.getString(this, "username"));
        // The avatar URL is Global.HeaderHOST followed by the path stored under the "avatar"
        // preference.
        ImageUtils.setHeaderImage(this,civ_header,Global.HeaderHOST+PrefsUtil.getString(this,"avatar"));

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {
        // Each refresh sends the same empty key as the first load, so it re-fetches the same
        // ranking rather than paging.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getMyRank("");
            }
        });
    }
    /**
     * key is passed to the API unchanged, and every caller here passes "". A loading dialog is
     * shown and both callbacks dismiss it.
     */
    public void getMyRank(String key){
        showBlackLoading();
        APIManager.getInstance().getMyRank(this, key, new APIManager.APIManagerInterface.common_object<RankModel>() {
            @Override
            public void Success(Context context, RankModel rankModel) {
                // For a rank of 5 this sets the sentence text with 5 embedded and sets num_tv to
                // "5".
                tvBcpm.setText("本次排名第"+rankModel.getMy_rank()+"名");
                num_tv.setText(""+rankModel.getMy_rank());
                // The null check means a response that arrives while refreshLayout is unset does
                // not call finishRefresh.
                if(refreshLayout!=null)
                    refreshLayout.finishRefresh();
                rankAdapter.setDatas(rankModel.getRank_list());
                hideProgressDialog();
            }
            @Override
            public void Failure(Context context, JSONObject response) {
                hideProgressDialog();
                if(refreshLayout!=null)
                    refreshLayout.finishRefresh();
            }
        });
    }
    void initAdapter(){
        rankAdapter = new RankAdapter(this,new ArrayList<RankModel.RankListBean>(),R.layout.item_rank);
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        rvRank.setAdapter(rankAdapter);
    }
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
