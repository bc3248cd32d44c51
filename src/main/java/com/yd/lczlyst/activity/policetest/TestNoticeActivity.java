/*
 * Shows the online exams in a list filled from APIManager.getTestList. The adapter is attached
 * empty and receives the server's list in the success callback; a failure only toasts the server's
 * "msg". Each row shows the exam's title and its begin and end times. A tap opens
 * SimulationTestActivity in type 1 with that exam's id as a string.
 */
package com.yd.lczlyst.activity.policetest;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.yd.common.utils.MyToast;
import com.yd.lczlyst.R;
import com.yd.lczlyst.activity.PlainActivity;
import com.yd.lczlyst.api.APIManager;
import com.yd.lczlyst.model.TestIntroModel;
import com.yd.lczlyst.newac.SimulationTestActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Lists the online exams (title, begin–end); a tap opens that exam's SimulationTestActivity (type 1).
 */
public class TestNoticeActivity extends PlainActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected String title() {
        return "在线考试";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Empty at first; the rows appear only once the server answers successfully.
        final CommonAdapter<TestIntroModel> adapter = new CommonAdapter<TestIntroModel>(this, new ArrayList<TestIntroModel>(), R.layout.item_text) {
            @Override
            public void convert(ViewHolder holder, TestIntroModel model) {
                ((TextView) holder.getView(R.id.tv_name)).setText(model.getTitle());
                ((TextView) holder.getView(R.id.tv_info)).setText(model.getExam_bgtime() + "–" + model.getExam_egtime());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<TestIntroModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, TestIntroModel model, int position) {
                // The numeric id is turned into a string, and type 1 is passed with it.
                SimulationTestActivity.newInstance(TestNoticeActivity.this, 1, String.valueOf(model.getId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, TestIntroModel model, int position) {
                // Long presses are not consumed and do nothing.
                return false;
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Asynchronous; until it answers, the list stays empty.
        APIManager.getInstance().getTestList(this, new APIManager.APIManagerInterface.common_list<TestIntroModel>() {
            @Override
            public void Success(Context context, List<TestIntroModel> models) {
                // Replaces the whole list with the server's exams.
                adapter.setDatas(models);
            }

            @Override
            public void Failure(Context context, JSONObject response) {
                // optString gives "" when there is no "msg", so the toast can be blank and the
                // list stays empty.
                MyToast.showToast(context, response.optString("msg"));
            }
        });
    }
}
