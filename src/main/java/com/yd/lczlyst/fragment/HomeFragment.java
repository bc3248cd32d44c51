/*
 * Lazy-loading home screen fragment. initView sizes the banner and the status-bar spacer, then
 * asks the server whether there are unread messages. initData loads the home data, and
 * pull-to-refresh loads it again. getHomeData refills the notice and banner lists that the flipper
 * and banner pager read. The unread-dot query runs again each time the fragment becomes visible to
 * the user, and the tile click handler sends each entry tile to its screen.
 */
package com.yd.lczlyst.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yd.common.PrefsUtil;
import com.yd.common.custom.BannerViewPager;
import com.yd.common.custom.UpView;
import com.yd.common.ui.BaseLazyFragment;
import com.yd.common.utils.DeviceUtil;
import com.yd.common.utils.IntentUtil;
import com.yd.common.utils.MyToast;
import com.yd.lczlyst.R;
import com.yd.lczlyst.activity.MainActivity;
import com.yd.lczlyst.activity.home.CaseActivity;
import com.yd.lczlyst.activity.home.LawsStairListActivity;
import com.yd.lczlyst.activity.home.SearchActivity;
import com.yd.lczlyst.activity.home.SystemMessageActivity;
import com.yd.lczlyst.activity.home.learnself.LearnSelfActivity;
import com.yd.lczlyst.activity.web.BannerWebViewActivity;
import com.yd.lczlyst.api.APIManager;
import com.yd.lczlyst.model.HomeModel;
import com.yd.lczlyst.newac.SimulationTestActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeFragment extends BaseLazyFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.vf_advertising)
    UpView vfAdvertising;
    @BindView(R.id.iv_baidian)
    ImageView ivBaidian;
    @BindView(R.id.home_view_pager)
    BannerViewPager bannerViewPager;
    /**
     * Spacer view whose height is set to the status bar height in initView.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.home_banner_container)
    FrameLayout mBannerContainer;


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Both lists are kept across refreshes and are cleared and refilled in getHomeData's Success.
     * The banner click listener indexes bannerList by position, so it always reads the latest
     * data.
     */
    List<HomeModel.GonggaoBean> noticeList = new ArrayList<>();
    List<HomeModel.BannerBean> bannerList = new ArrayList<>();

    @Override
    protected void initView() {
        initBannerHeight();
        getSystemMessagecount();
        // The cast requires the spacer's parent in fragment_home to be a RelativeLayout. Setting
        // its height to the status bar height pushes the content below the status bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = PrefsUtil.getStatusBarHeight(getContext());
        view.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        getHomeData();

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Querying again on every visibility change lets the red dot follow messages that were
        // read while this fragment was hidden.
        getSystemMessagecount();
    }

    private void getHomeData() {

        APIManager.getInstance().getHome(getContext(), new APIManager.APIManagerInterface.common_object<HomeModel>() {

            @Override
            public void Success(Context context, HomeModel homeModel) {
                // The views may already be unbound when the response arrives; then it is dropped.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                noticeList.clear();
                noticeList.addAll(homeModel.getGonggao());
                // The flipper is rebuilt only when at least one notice arrives. With an empty list
                // it keeps the views from the previous load.
                if (noticeList.size() != 0) {
                    setViewFlipperData();
                }
                bannerList.clear();
                bannerList.addAll(homeModel.getBanner());
                // Clears the pager's child views before it is configured again with the new list,
                // so a refresh does not leave the old pages in place.
                bannerViewPager.removeAllViews();
                bannerViewPager.initBanner(bannerList, true).addPageMargin(0, 20).addStartTimer(3).finishConfig().addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        // A banner whose link is the empty string does nothing on tap. Otherwise
                        // its name becomes the web page title. getLink() is expected to be
                        // non-null here because equals is called on it.
                        if (!bannerList.get(position).getLink().equals("")) {
                            BannerWebViewActivity.newInstance(getActivity(), bannerList.get(position).getName(), bannerList.get(position).getLink());
                        }
                    }
                });


            }

            @Override
            public void Failure(Context context, JSONObject response) {
                // The toast still shows after the views are unbound because it uses the callback's
                // context. optString returns an empty string when the response has no "msg" key.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                MyToast.showToast(context, response.optString("msg"));
            }
        });
    }

    @Override
    protected void initEvent() {
        // The listener's parameter shadows the field. A pull only reloads the data, and Success or
        // Failure ends the refresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getHomeData();
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down action triggers the search, so one Enter press launches it once.
                // That event is consumed, and every other key falls through to normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (etSearch.getText().toString().trim().isEmpty()) {
                        MyToast.showToast(getContext(), "请输入搜索关键词");
                    } else {
                        // Emptiness is checked on the trimmed text, but the untrimmed text is
                        // passed on, so surrounding spaces reach SearchActivity.
                        SearchActivity.newInstance(getActivity(), etSearch.getText().toString());
                    }

                    return true;
                }

                return false;
            }
        });

    }

    void getSystemMessagecount() {
        // A result of exactly "1" shows the red dot and any other string hides it. On failure the
        // dot keeps its current state.
        APIManager.getInstance().getMessageIsRead(getContext(), "1", new APIManager.APIManagerInterface.common_object<String>() {
            @Override
            public void Success(Context context, String model) {
                if (ivBaidian == null) {
                    return;
                }
                if (model.equals("1")) {
                    ivBaidian.setVisibility(View.VISIBLE);
                } else {
                    ivBaidian.setVisibility(View.GONE);
                }
            }

            @Override
            public void Failure(Context context, JSONObject response) {

            }
        });
    }

    /**
     * ll_grzx casts the host to MainActivity, so this fragment must live in MainActivity. ll_flfg
     * and ll_zxss open their screens with an empty string argument.
     */
    @OnClick({R.id.iv_message, R.id.ll_flfg, R.id.ll_zxzl, R.id.ll_aljx, R.id.ll_grzx, R.id.ll_mncs, R.id.ll_zxss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                IntentUtil.get().goActivity(getActivity(), SystemMessageActivity.class);
                break;
            case R.id.ll_flfg:
                LawsStairListActivity.newInstance(getActivity(), "");
                break;
            case R.id.ll_zxzl:
                IntentUtil.get().goActivity(getActivity(), LearnSelfActivity.class);
                break;
            case R.id.ll_aljx:
                IntentUtil.get().goActivity(getActivity(), CaseActivity.class);
                break;
            case R.id.ll_grzx:
                ((MainActivity) (getActivity())).selMine();
                break;
            case R.id.ll_mncs:
                SimulationTestActivity.newInstance(getActivity(), 0, "");
                break;
            case R.id.ll_zxss:
                SearchActivity.newInstance(getActivity(), "");
                break;
        }
    }

    /**
     * Inflates one item_viewflipper row per notice showing its title, then hands the whole list to
     * the UpView in place of what it showed before.
     */
    private void setViewFlipperData() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < noticeList.size(); i++) {
            View v = View.inflate(getContext(), R.layout.item_viewflipper, null);
            TextView tv1 = v.findViewById(R.id.tv1);
            tv1.setText(noticeList.get(i).getTitle());
            views.add(v);
        }
        vfAdvertising.setViews(views);
    }
    /**
     * The width fills the screen, and the height is (screen width − 23dp in px) × 128 / 329. For
     * example, a 1080px screen at density 3 where dip2px gives 69 yields 1011 × 128 / 329 = 393
     * after integer division. Multiplying before dividing keeps that precision.
     */
    void initBannerHeight() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerViewPager.getLayoutParams();
        int screen_width = DeviceUtil.getScreenSize(getActivity())[0];
        params.height = (screen_width - DeviceUtil.dip2px(getContext(), 23)) * 128 / 329;
        params.width = screen_width;
        bannerViewPager.setLayoutParams(params);
    }


}
