/*
 * Shows the user's wrong-answer summary screen. initView first builds an empty subject list, then
 * requests an interstitial ad, then loads the totals and the per-subject entries from the API into
 * two text views and the list. A tap on a subject row, the all-errors row or the today row opens
 * PracticeActivity in mode 2, each with a different key and title. The back row finishes the
 * screen.
 */
package com.yd.lczlyst.newac;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.TTAdManagerHolder;
import com.yd.lczlyst.R;
import com.yd.lczlyst.activity.home.learnself.PracticeActivity;
import com.yd.lczlyst.adapter.MyErrorKemuAdapter;
import com.yd.lczlyst.api.APIManager;
import com.yd.lczlyst.model.MyErrorsModel;
import com.yd.lczlyst.utils.immersionbar.ImmersionBar;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyErrorActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView tvTitle;
    @BindView(R.id.tv_cts)
    TextView tvCts;
    @BindView(R.id.tv_ct_num)
    TextView tvCtNum;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    /**
     * Created empty in initAdapter; the success callback of getMyErrors replaces its data, and the
     * row click handler reads rows back from it by position.
     */
    private MyErrorKemuAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_error;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tvTitle.setText("我的错题");
        // Runs before getMyErrors so that mAdapter exists by the time the success callback calls
        // setDatas on it.
        initAdapter();
        TTAdManagerHolder.adShow(this, 3, null, null, "mycuoti_chaping_ad");
        getMyErrors();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Both callbacks hide the loading dialog. On failure the counts and the list keep whatever the
     * layout and adapter started with, so the list stays empty.
     */
    private void getMyErrors() {
        showDialogLoading();
        APIManager.getInstance().getMyErrors(this, new APIManager.APIManagerInterface.common_object<MyErrorsModel>() {
            @Override
            public void Success(Context context, MyErrorsModel myErrorsModel) {
                hideProgressDialog();
                // Appending "" makes a String, so the CharSequence overload of setText is used
                // whatever type the getters return.
                tvCts.setText(myErrorsModel.getErrors_count()+"");
                tvCtNum.setText(myErrorsModel.getErrors_today()+"");
                mAdapter.setDatas(myErrorsModel.getErrors_kemu());
            }

            @Override
            public void Failure(Context context, JSONObject response) {
                hideProgressDialog();
            }
        });
    }
    void initAdapter(){
        mAdapter = new MyErrorKemuAdapter(this,new ArrayList<MyErrorsModel.ErrorsKemuBean>(),R.layout.item_error_kemu);
        rvClassify.setLayoutManager(new LinearLayoutManager(this));
        rvClassify.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<MyErrorsModel.ErrorsKemuBean>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view,  MyErrorsModel.ErrorsKemuBean bean, int i) {
                // Takes the row from the adapter's current list by position i instead of using the
                // bean argument. The kid becomes a string key and kemu becomes the practice
                // screen's title.
                MyErrorsModel.ErrorsKemuBean bean2 =mAdapter.getDatas().get(i);
                PracticeActivity.newInstance(MyErrorActivity.this,2,bean2.getKid()+"",bean2.getKemu(),"","");
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view,  MyErrorsModel.ErrorsKemuBean bean, int i) {
                return false;
            }
        });
    }
    /**
     * The two summary rows differ only in the key passed: "-1" opens all wrong questions and ""
     * opens today's. Subject rows instead pass their own kid.
     */
    @OnClick({R.id.ll_back,R.id.rel,R.id.rel1})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rel:
                PracticeActivity.newInstance(MyErrorActivity.this,2, "-1","全部错题","","");
                break;
            case R.id.rel1:
                PracticeActivity.newInstance(MyErrorActivity.this,2,"","今日错题","","");
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
