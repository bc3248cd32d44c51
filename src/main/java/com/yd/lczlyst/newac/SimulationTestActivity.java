/*
 * Exam entry screen with two modes chosen by the "type" extra. Type 0 is a mock exam with a fixed
 * time and pass mark; type 1 is an online exam whose intro is loaded by tid. initView reads type
 * and fills in the labels and ad requests, and initData then branches on that field. Tapping
 * submit shows a VideoView prompt when a reward video ad is loaded, and otherwise opens
 * TestActivity directly and finishes. The prompt's callback copies type, tid and introModel into
 * static fields of TTAdManagerHolder before it shows the ad.
 */
package com.yd.lczlyst.newac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.common.custom.CircleImageView;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.ImageUtils;
import com.yd.common.utils.TTAdManagerHolder;
import com.yd.lczlyst.R;
import com.yd.lczlyst.activity.policetest.TestActivity;
import com.yd.lczlyst.api.APIManager;
import com.yd.lczlyst.model.TestIntroModel;
import com.yd.lczlyst.utils.immersionbar.ImmersionBar;
import com.yd.lczlyst.view.VideoView;

import org.json.JSONObject;

/**
 * 在线考试
 */
public class SimulationTestActivity extends BaseActivity {
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_kssj)
    TextView tvKssj;
    @BindView(R.id.tv_hgbz)
    TextView tvHgbz;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_ctgz)
    TextView tvCtgz;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    /**
     * Comes from the intent; it is 0 when the extra is absent, which selects the mock-exam mode.
     */
    private int type;
    /**
     * Stays "" in type 0. In type 1 it is replaced by the intent extra, which is null if the
     * caller put none.
     */
    private String tid ="";
    /**
     * Null until getTestIntro succeeds. In type 0 it is never loaded, so TestActivity receives
     * null.
     */
    private TestIntroModel introModel = null;
    @BindView(R.id.title_text)
    TextView title_text;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_simulation_test;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        type = getIntent().getIntExtra("type",0);
        title_text.setText(type==0?"临床助理医师全真模拟考试":"在线考试");
        btn_submit.setText(type==0?"进入模拟考试":"进入在线考试");
        tvUsername.setText(PrefsUtil.getString(this, "username"));
        ImageUtils.setHeaderImage(this,civHeader,Global.HeaderHOST+PrefsUtil.getString(this,"avatar"));
        TTAdManagerHolder.adShow(this,2,null,null,"kaoshi_video_ad");
        TTAdManagerHolder.adShow(this,3,null,null,"kaoshi_chaping_ad");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the type field set in initView, so type 1 only takes effect if initView ran before
        // this.
        if(type==1){
            tid = getIntent().getStringExtra("tid");
            getTestIntro();
        }else{
            tvKssj.setText("考试时间：60分钟");
            tvHgbz.setText("合格标准：90分");
        }
    }
    /**
     * On success it keeps the model for the submit button and shows exam_time in minutes and
     * exam_score in points. Failure leaves introModel null, which blocks submit in type 1.
     */
    private void getTestIntro(){
        showBlackLoading();
        APIManager.getInstance().getTestIntro(this, tid, new APIManager.APIManagerInterface.common_object<TestIntroModel>() {
            @Override
            public void Success(Context context, TestIntroModel testIntroModel) {
                hideProgressDialog();
                introModel = testIntroModel;
                tvKssj.setText("考试时间："+testIntroModel.getExam_time()+"分钟");
                tvHgbz.setText("合格标准："+testIntroModel.getExam_score()+"分");
            }

            @Override
            public void Failure(Context context, JSONObject response) {
                hideProgressDialog();
            }
        });
    }
    @Override
    protected void initEvent() {

    }
    /**
     * The extra keys must match those read in initView and initData. tid is only read for type 1.
     */
    public static void newInstance(Activity context,int type,String tid){
        Intent intent = new Intent(context,SimulationTestActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("tid",tid);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if(type ==0){
                    if(TTAdManagerHolder.mttRewardVideoAd!=null){
                        showview();
                    }else{
                        TestActivity.newInstance(SimulationTestActivity.this,type,tid,introModel);
                        finish();
                    }
                }else{
                    // In type 1 nothing happens on tap while introModel is null, that is before
                    // the intro loads or after it failed.
                    if(TTAdManagerHolder.mttRewardVideoAd!=null&&introModel!=null){
                        showview();
                    }else if(introModel!=null){
                        TestActivity.newInstance(SimulationTestActivity.this,type,tid,introModel);
                        finish();
                    }
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
    private VideoView videoView;
    /**
     * The prompt is built once and reused. Its callback reads the fields when tapped, so it passes
     * the current introModel, and it sets the static fields before showRewardVideoAd is called.
     */
    private void showview() {
        if(videoView==null){
            videoView = new VideoView(this);
            videoView.setCallBack(new VideoView.CallBack() {
                @Override
                public void callBack() {
                    TTAdManagerHolder.testType = type;
                    TTAdManagerHolder.tid = tid;
                    TTAdManagerHolder.introModel = introModel;
                    TTAdManagerHolder.mttRewardVideoAd.showRewardVideoAd(SimulationTestActivity.this);
                    videoView.dismiss();
                }
            });
        }
        videoView.show();
    }
}
