/*
 * Checks SimulationTestActivity, the rules screen shown before an exam, in both of its modes. The
 * mock exam is opened from the home tile and shows its rules at once. An online exam is opened
 * from the notice list; its rules come from the server, and it must not start before they have
 * loaded.
 */
package com.yd.lczlyst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yd.lczlyst.activity.MainActivity;
import com.yd.lczlyst.activity.policetest.TestActivity;
import com.yd.lczlyst.activity.policetest.TestNoticeActivity;
import com.yd.lczlyst.model.TestIntroModel;
import com.yd.lczlyst.newac.SimulationTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SimulationTestTest extends AppTest {
    /**
     * Builds the screen from a recorded intent, so it gets the extras its caller put in.
     */
    static SimulationTestActivity open(Intent intent) {
        return Robolectric.buildActivity(SimulationTestActivity.class, intent).setup().get();
    }

    @Test
    public void mockExamHasFixedRulesAndStartsTheTest() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.getFragmentManager().getFragments().get(0).getView().findViewById(R.id.ll3));
        SimulationTestActivity activity = open(nextStarted());
        // These are checked with no wait, so the mock exam's 60 minutes and 90 points need no
        // answer from the server.
        assertEquals("考试时间：60分钟", text(activity.findViewById(R.id.tv_kssj)));
        assertEquals("合格标准：90分", text(activity.findViewById(R.id.tv_hgbz)));

        click(activity.findViewById(R.id.btn_submit));
        // Starting the exam opens TestActivity and finishes the rules screen.
        started(TestActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineExamFromTheNoticeListLoadsItsRules() throws Exception {
        signIn("zhangsan", "123456");
        TestNoticeActivity notices = Robolectric.setupActivity(TestNoticeActivity.class);
        RecyclerView exams = notices.findViewById(R.id.rv_list);
        waitForRows(exams, 3);
        click(row(exams, 1));
        SimulationTestActivity activity = open(nextStarted());
        // The second notice row is an online exam whose rules arrive from the server: 90 minutes,
        // with 72 points to pass.
        waitForText(activity.findViewById(R.id.tv_kssj), "考试时间：90分钟");
        assertEquals("合格标准：72分", text(activity.findViewById(R.id.tv_hgbz)));

        click(activity.findViewById(R.id.btn_submit));
        Intent test = nextStarted();
        // The exam is started as type 1 with the loaded model. TestActivity shows that model's
        // title because type is not 0.
        assertEquals(1, test.getIntExtra("type", 0));
        assertEquals("模拟考试二", test.<TestIntroModel>getParcelableExtra("TestIntroModel").getTitle());
    }

    @Test
    public void onlineExamDoesNotStartUntilItsRulesAreLoaded() throws Exception {
        // The intent is built by hand: type 1 and tid 9, with the component set by name.
        Intent intent = new Intent().putExtra("type", 1).putExtra("tid", "9");
        SimulationTestActivity activity = open(intent.setClassName("com.yd.lczlyst", SimulationTestActivity.class.getName()));
        // Once the loading dialog is gone, the test expects the rules to be missing, so submit
        // starts nothing and the screen stays open.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(activity.findViewById(R.id.btn_submit));
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
    }
}
