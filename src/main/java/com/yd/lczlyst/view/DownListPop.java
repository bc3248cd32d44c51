/*
 * Shows the question categories in a drop-down under a chosen view. The list is built once in the
 * constructor, and a tapped row starts category practice with type 5, its kid and its name, the
 * same launch DailyPracticeTest checks, then closes the window.
 */
package com.yd.lczlyst.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.yd.lczlyst.R;
import com.yd.lczlyst.activity.home.learnself.PracticeActivity;
import com.yd.lczlyst.activity.policetest.SelectClassifyActivity;
import com.yd.lczlyst.model.ClassifyModel;

/**
 * A drop-down list of the categories; a row opens its practice (type 5) and closes the list.
 */
public class DownListPop {
    private final Activity activity;
    private final PopupWindow popupWindow;

    public DownListPop(final Activity activity) {
        this.activity = activity;
        RecyclerView list = (RecyclerView) View.inflate(activity, R.layout.pop_list, null);
        // Full width, only as tall as its rows, and focusable so it takes input while shown.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        SelectClassifyActivity.showClassify(activity, list, new OnItemClickListener<ClassifyModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ClassifyModel model, int position) {
                PracticeActivity.newInstance(activity, 5, model.getKid(), model.getName(), "", "");
                popupWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ClassifyModel model, int position) {
                // Returning false leaves long clicks unconsumed, to the view's default handling.
                return false;
            }
        });
    }

    /**
     * anchorId must name a view in the activity's current layout.
     */
    public void showPopupWindow(int anchorId) {
        popupWindow.showAsDropDown(activity.findViewById(anchorId));
    }
}
