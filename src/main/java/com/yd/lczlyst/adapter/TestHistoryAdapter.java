/*
 * Binds one exam record into each row of the history list; CommonAdapter calls convert for every
 * row it binds.
 */
package com.yd.lczlyst.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.yd.lczlyst.R;
import com.yd.lczlyst.model.TestHistoryModel;

import java.util.List;

/**
 * One exam record: title, score and date.
 */
public class TestHistoryAdapter extends CommonAdapter<TestHistoryModel> {

    public TestHistoryAdapter(Context context, List<TestHistoryModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * The int score is joined with 分, so 90 becomes "90分"; the date text is shown exactly as the
     * server sent it.
     */
    @Override
    public void convert(ViewHolder holder, TestHistoryModel model) {
        ((TextView) holder.getView(R.id.tv_title)).setText(model.getTitle());
        ((TextView) holder.getView(R.id.tv_score)).setText(model.getScore() + "分");
        ((TextView) holder.getView(R.id.tv_time)).setText(model.getCreate_time());
    }
}
