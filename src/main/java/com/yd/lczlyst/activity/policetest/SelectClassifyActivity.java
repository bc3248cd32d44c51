/*
 * Lets the user pick a category and returns it to the caller. showClassify does the work: it
 * attaches an initially empty adapter of item_text rows to the list, then fills it from
 * APIManager.getClassify. Here the tap listener puts the chosen model in the result Intent and
 * finishes; other screens can pass their own listener. While the request is pending, or after it
 * fails, the list stays empty.
 */
package com.yd.lczlyst.activity.policetest;

import android.content.Context;
import android.content.Intent;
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
import com.yd.lczlyst.model.ClassifyModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Lists the categories; a tap returns the chosen one as the Parcelable extra "ClassifyModel".
 */
public class SelectClassifyActivity extends PlainActivity {
    /**
     * Bound from activity_list. PlainActivity still binds its title bar views, so that layout must
     * contain them too.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected String title() {
        return "选择分类";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The list is loaded in initData, which BaseActivity calls after initView, so rvList is
        // already bound.
        showClassify(this, rvList, new OnItemClickListener<ClassifyModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ClassifyModel model, int position) {
                // Returned with RESULT_OK; the caller reads it in onActivityResult under the key
                // "ClassifyModel".
                setResult(RESULT_OK, new Intent().putExtra("ClassifyModel", model));
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ClassifyModel model, int position) {
                // Returning false leaves a long press unconsumed and does nothing else.
                return false;
            }
        });
    }

    /**
     * Fills list with the server's categories as item_text rows (name, "N 题"); taps go to
     * listener. Also used by DownListPop.
     */
    public static void showClassify(Context context, RecyclerView list, OnItemClickListener<ClassifyModel> listener) {
        // Starts with an empty list, so the RecyclerView can be set up at once and filled when the
        // server answers.
        final CommonAdapter<ClassifyModel> adapter = new CommonAdapter<ClassifyModel>(context, new ArrayList<ClassifyModel>(), R.layout.item_text) {
            @Override
            public void convert(ViewHolder holder, ClassifyModel model) {
                ((TextView) holder.getView(R.id.tv_name)).setText(model.getName());
                ((TextView) holder.getView(R.id.tv_info)).setText(model.getShiti_count() + " 题");
            }
        };
        // Set before the data arrives, so rows are clickable from the moment they appear.
        adapter.setOnItemClickListener(listener);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Asynchronous. The adapter is captured final, so the callback can fill it later; on
        // failure only a toast appears and the list stays empty.
        APIManager.getInstance().getClassify(context, new APIManager.APIManagerInterface.common_list<ClassifyModel>() {
            @Override
            public void Success(Context context, List<ClassifyModel> models) {
                // Replaces the adapter's whole list with the server's answer.
                adapter.setDatas(models);
            }

            @Override
            public void Failure(Context context, JSONObject response) {
                MyToast.showToast(context, response.optString("msg"));
            }
        });
    }
}
