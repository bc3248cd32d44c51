/*
 * Drives DailyPracticeActivity against the test server in its two modes. Daily mode is opened with
 * the type extra after sign-in. Category mode is opened without it, and its category comes back
 * from SelectClassifyActivity as an activity result.
 */
package com.yd.lczlyst;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yd.common.Global;
import com.yd.lczlyst.activity.account.loginnew.LoginActivity;
import com.yd.lczlyst.activity.home.learnself.PracticeActivity;
import com.yd.lczlyst.activity.policetest.SelectClassifyActivity;
import com.yd.lczlyst.newac.DailyPracticeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DailyPracticeTest extends AppTest {
    static DailyPracticeActivity daily(boolean dailyMode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyPracticeActivity.class);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(DailyPracticeActivity.class, dailyMode ? intent.putExtra("type", "type") : intent).setup().get();
    }

    @Test
    public void dailyModeShowsDaysAndQuestionsFromTheServer() throws Exception {
        signIn("zhangsan", "123456");
        DailyPracticeActivity activity = daily(true);
        // The day count arrives asynchronously, so the test waits for it; the question count is
        // then checked directly.
        waitForText(activity.findViewById(R.id.tv_lb), "30 天");
        assertEquals("10 题", text(activity.findViewById(R.id.tv_ts)));
        click(activity.findViewById(R.id.tv_enter));
        Intent practice = nextStarted();
        // Daily practice starts PracticeActivity with type 4, while a picked category uses type 5.
        assertEquals(4, practice.getIntExtra("type", 0));
        assertEquals("每日一练", practice.getStringExtra("title"));
    }

    @Test
    public void dailyModeKeepsItsPlaceholdersWhenNoServerAnswers() throws Exception {
        signIn("zhangsan", "123456");
        String host = Global.HOST;
        // Nothing listens on port 1 of the loopback address, so the request fails as a lost
        // connection.
        Global.HOST = "http://127.0.0.1:1/";
        try {
            DailyPracticeActivity activity = daily(true);
            // Waits until the latest dialog has closed; the count must still read its starting
            // value after that.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("0 题", text(activity.findViewById(R.id.tv_ts)));
        } finally {
            // Global.HOST is static, so it is restored even when an assertion fails, to keep later
            // tests on the test server.
            Global.HOST = host;
        }
    }

    @Test
    public void categoryModeTakesTheCategoryPickedFromTheServersList() throws Exception {
        DailyPracticeActivity activity = daily(false);
        assertEquals("未选择类别", text(activity.findViewById(R.id.tv_lb_detail)));
        click(activity.findViewById(R.id.tv_enter));
        assertEquals("请点击右上角按钮选择分类", ShadowToast.getTextOfLatestToast());
        // This test never signs in, so the error entry leads to the login screen.
        click(activity.findViewById(R.id.error_rela));
        started(LoginActivity.class);

        click(activity.findViewById(R.id.btn_right));
        // The pick is started for a result, so the test builds SelectClassifyActivity from that
        // intent and feeds its result back by hand.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectClassifyActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectClassifyActivity select = Robolectric.buildActivity(SelectClassifyActivity.class, pick.intent).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_list);
        waitForRows(list, 3);
        // Row 1 is the second of three categories, expected to be 安全管理 with kid 2 and 4 questions.
        click(row(list, 1));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertEquals("安全管理", text(activity.findViewById(R.id.tv_lb_detail)));
        assertEquals("4 题", text(activity.findViewById(R.id.tv_ts)));

        click(activity.findViewById(R.id.tv_enter));
        Intent practice = started(PracticeActivity.class);
        assertEquals(5, practice.getIntExtra("type", 0));
        assertEquals("2", practice.getStringExtra("kid"));
        assertEquals("安全管理", practice.getStringExtra("title"));
    }
}
