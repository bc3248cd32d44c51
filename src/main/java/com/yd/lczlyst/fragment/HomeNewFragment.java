/*
 * Home screen built around a case list and the user's exam scores. initView registers this
 * fragment with EventBus, builds the case list adapter, requests the cases and shows a banner ad
 * into its container. loginInit runs from onResume and from a LoginEvent. It either loads the
 * profile and grades for a logged-in user or resets the score area, and onDestroy unregisters from
 * EventBus. Tile clicks open practice, test, record and collection screens, several of them only
 * when MainActivity's login check passes.
 */
package com.yd.lczlyst.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.common.custom.CircleImageView;
import com.yd.common.ui.BaseLazyFragment;
import com.yd.common.utils.EventBusUtil;
import com.yd.common.utils.ImageUtils;
import com.yd.common.utils.IntentUtil;
import com.yd.common.utils.TTAdManagerHolder;
import com.yd.lczlyst.R;
import com.yd.lczlyst.activity.MainActivity;
import com.yd.lczlyst.activity.account.loginnew.LoginEvent;
import com.yd.lczlyst.activity.home.CaseActivity;
import com.yd.lczlyst.activity.mine.ApplyListActivity;
import com.yd.lczlyst.activity.policetest.MyCollectActivity;
import com.yd.lczlyst.activity.policetest.TestNoticeActivity;
import com.yd.lczlyst.activity.web.BannerWebViewActivity;
import com.yd.lczlyst.adepter.NewsAdepter;
import com.yd.lczlyst.api.APIManager;
import com.yd.lczlyst.app.MyApp;
import com.yd.lczlyst.model.CaseModel;
import com.yd.lczlyst.model.MyGradeModel;
import com.yd.lczlyst.model.UserBean;
import com.yd.lczlyst.newac.DailyPracticeActivity;
import com.yd.lczlyst.newac.ExamRecordActivity;
import com.yd.lczlyst.newac.MyErrorActivity;
import com.yd.lczlyst.newac.SimulationTestActivity;
import com.yd.lczlyst.view.DownListPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeNewFragment extends BaseLazyFragment {

    /**
     * Created in initAdepter. getCaseList writes into it, so initAdepter must run before
     * getCaseList, as initView orders them.
     */
    private NewsAdepter newsAdepter = null;
    @BindView(R.id.new_recycleview)
    RecyclerView new_recycleview;
    @BindView(R.id.jingkao_banner_container)
    FrameLayout mBannerContainer;
    @BindView(R.id.user_head_img)
    CircleImageView user_head_img;
    @BindView(R.id.history_max_tv)
    TextView history_max_tv;
    @BindView(R.id.sum_tv)
    TextView sum_tv;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initView() {
        // Paired with the isRegistered check in onDestroy. onLoginEvent can only be delivered
        // after this call.
        EventBusUtil.register(this);
        // The adapter must exist before the case request, because the request's Success calls
        // setDatas on it.
        initAdepter();
        getCaseList();
        TTAdManagerHolder.adShow(getContext(), 1, mBannerContainer, null, "jk_banner_ad");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    private void initAdepter() {
        // Starts with an empty list. Rows appear once getCaseList's Success replaces the data.
        newsAdepter = new NewsAdepter(getActivity(), new ArrayList<CaseModel>(), R.layout.activity_news_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApp.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        new_recycleview.setLayoutManager(linearLayoutManager);
        new_recycleview.setAdapter(newsAdepter);
        // 设置item监听
        newsAdepter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int i) {
                // Reads the adapter's current data at the clicked position. It opens the case's
                // link in the web view titled with the case title, while the row itself displays
                // the introduction.
                CaseModel caseModel = newsAdepter.getDatas().get(i);
                BannerWebViewActivity.newInstance(getActivity(), caseModel.getTitle(), caseModel.getLink());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int i) {
                return false;
            }
        });
    }

    /**
     * history_rela and ll2 share one target. ll and ll1 both open DailyPracticeActivity, and ll
     * adds a "type" extra. Every gated case navigates only when isLoginSatte returns true, and all
     * casts require MainActivity as the host.
     */
    @OnClick({R.id.ll, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6, R.id.ll7,
            R.id.rela, R.id.history_rela, R.id.user_head_img, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.history_rela:
            case R.id.ll2:
                if (((MainActivity) (getActivity())).isLoginSatte()) {
                    IntentUtil.get().goActivity(getContext(), ExamRecordActivity.class);
                }
                break;
            case R.id.rela:
                showDown();
                break;
            case R.id.ll1:
                startActivity(new Intent(getContext(), DailyPracticeActivity.class));
                break;
            case R.id.ll:
                startActivity(new Intent(getContext(), DailyPracticeActivity.class).putExtra("type", "type"));
                break;
            case R.id.ll3:
                SimulationTestActivity.newInstance(getActivity(), 0, "");
                break;
            case R.id.ll4:
                if (((MainActivity) (getActivity())).isLoginSatte()) {
                    IntentUtil.get().goActivity(getContext(), ApplyListActivity.class);
                }
                break;
            case R.id.ll5:
                if (((MainActivity) (getActivity())).isLoginSatte()) {
                    IntentUtil.get().goActivity(getContext(), MyErrorActivity.class);
                }
                break;
            case R.id.ll6:
                IntentUtil.get().goActivity(getContext(), CaseActivity.class);
                break;
            case R.id.ll7:
                if (((MainActivity) (getActivity())).isLoginSatte()) {
                    IntentUtil.get().goActivity(getContext(), MyCollectActivity.class);
                }
                break;
            case R.id.iv_message:
                if (((MainActivity) (getActivity())).isLoginSatte()) {
                    IntentUtil.get().goActivity(getContext(), TestNoticeActivity.class);
                }
                break;
        }
    }

    /**
     * 获取案例列表
     */
    private void getCaseList() {
        // The loading dialog is hidden in both callbacks, so it does not outlive the request
        // whether it succeeds or fails.
        showBlackLoading();
        APIManager.getInstance().getCaseList(getContext(), "8", "1", new APIManager.APIManagerInterface.common_list<CaseModel>() {

            @Override
            public void Success(Context context, List<CaseModel> caseModels) {
                // setDatas replaces the whole list with the server's result.
                newsAdepter.setDatas(caseModels);
                hideProgressDialog();
            }

            @Override
            public void Failure(Context context, JSONObject response) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecking on every resume lets the score area follow logins or logouts made in other
        // screens.
        loginInit();
    }

    private void loginInit() {
        // When the check passes, getMyGrade runs here and again from getInfo's Success, so grades
        // can be requested twice for one call. Otherwise the score area shows a login prompt, the
        // average text is cleared and the avatar is loaded with an empty URL.
        if (((MainActivity) (getActivity())).isLoginSattenew()) {
            getMyGrade();
            getInfo();
        } else {
            history_max_tv.setText("请先登录查看");
            sum_tv.setText("");
            ImageUtils.setHeaderImage(getContext(), user_head_img, "");
        }
    }

    void getMyGrade() {
        APIManager.getInstance().getMyGrade(getContext(), new APIManager.APIManagerInterface.common_object<MyGradeModel>() {
            @Override
            public void Success(Context context, MyGradeModel model) {
                // The text is the prefix, then the maximum record, then 分. The average line is
                // built the same way.
                history_max_tv.setText("您的历史最高成绩" + model.getMax_record() + "分");
                sum_tv.setText("平均成绩" + model.getAverage_record() + "分");
            }

            @Override
            public void Failure(Context context, JSONObject response) {

            }
        });
    }

    /**
     * 订阅处理登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, which loginInit needs because it
        // updates views.
        loginInit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusUtil.isRegistered(this)) {
            EventBusUtil.unregister(this);
        }
    }

    void getInfo() {
        APIManager.getInstance().getMyInfo(getContext(), new APIManager.APIManagerInterface.common_object<UserBean>() {

            @Override
            public void Success(Context context, UserBean userBeans) {
                // The avatar URL is Global.HeaderHOST followed by the returned avatar path. The
                // user is saved to preferences before the grades are fetched again.
                ImageUtils.setHeaderImage(getContext(), user_head_img, Global.HeaderHOST + userBeans.getAvatar());
                PrefsUtil.setUser(context, userBeans);
                getMyGrade();
            }

            @Override
            public void Failure(Context context, JSONObject response) {

            }
        });
    }

    /**
     * Created on the first tap of rela and then reused for later taps.
     */
    DownListPop downListPop;

    private void showDown() {
        if (downListPop == null) {
            downListPop = new DownListPop(getActivity());
        }
        // Shows the popup for the rela view's id.
        downListPop.showPopupWindow(R.id.rela);
    }
}
