package com.yd.lczlyst.activity.home;

import android.app.Activity;
import android.content.Intent;

import com.yd.lczlyst.activity.PlainActivity;

/**
 * 法律法规 (a plain screen); the caller's id arrives as the extra "id".
 */
public class LawsStairListActivity extends PlainActivity {
    public static void newInstance(Activity activity, String id) {
        activity.startActivity(new Intent(activity, LawsStairListActivity.class).putExtra("id", id));
    }

    @Override
    protected String title() {
        return "法律法规";
    }
}
