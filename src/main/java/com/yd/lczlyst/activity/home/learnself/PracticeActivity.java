package com.yd.lczlyst.activity.home.learnself;

import android.app.Activity;
import android.content.Intent;

import com.yd.lczlyst.activity.PlainActivity;

/**
 * A practice set (plain screen): extras "type", "kid" and "title"; shows the title.
 */
public class PracticeActivity extends PlainActivity {
    /**
     * The last two arguments are "" at every caller and are not used.
     */
    public static void newInstance(Activity activity, int type, String kid, String title, String a, String b) {
        activity.startActivity(new Intent(activity, PracticeActivity.class).putExtra("type", type).putExtra("kid", kid).putExtra("title", title));
    }

    @Override
    protected String title() {
        return getIntent().getStringExtra("title");
    }
}
