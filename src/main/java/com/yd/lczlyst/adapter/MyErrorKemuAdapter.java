/*
 * Binds each subject's wrong-answer count into a list row; CommonAdapter calls convert for every
 * row it binds, passing that row's ErrorsKemuBean.
 */
package com.yd.lczlyst.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.yd.lczlyst.R;
import com.yd.lczlyst.model.MyErrorsModel;

import java.util.List;

/**
 * One subject of the wrong answers: its name and how many.
 */
public class MyErrorKemuAdapter extends CommonAdapter<MyErrorsModel.ErrorsKemuBean> {

    public MyErrorKemuAdapter(Context context, List<MyErrorsModel.ErrorsKemuBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * The count is joined with 题 as text, so a total of 12 shows as "12题".
     */
    @Override
    public void convert(ViewHolder holder, MyErrorsModel.ErrorsKemuBean model) {
        ((TextView) holder.getView(R.id.tv_kemu)).setText(model.getKemu());
        ((TextView) holder.getView(R.id.tv_total)).setText(model.getTotal() + "题");
    }
}
