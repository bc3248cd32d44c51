package com.yd.lczlyst.activity.policetest;

import android.app.Activity;
import android.content.Intent;

import com.yd.lczlyst.activity.PlainActivity;
import com.yd.lczlyst.model.TestIntroModel;

/**
 * An exam (plain screen): extras "type", "tid" and the Parcelable "TestIntroModel"; shows the
 * exam's title, or the mock exam's for type 0.
 */
public class TestActivity extends PlainActivity {
    public static void newInstance(Activity activity, int type, String tid, TestIntroModel model) {
        activity.startActivity(new Intent(activity, TestActivity.class).putExtra("type", type).putExtra("tid", tid).putExtra("TestIntroModel", model));
    }

    @Override
    protected String title() {
        TestIntroModel model = getIntent().getParcelableExtra("TestIntroModel");
        return model == null || getIntent().getIntExtra("type", 0) == 0 ? "全真模拟考试" : model.getTitle();
    }
}
