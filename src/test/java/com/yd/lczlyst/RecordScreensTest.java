/*
 * Checks the signed-in user's record screens, each opened after signIn: the exam record with its
 * summary and paging, the rank list with its pull-down refresh, and the wrong-answer screen with
 * its practice entries. drag feeds a refresh layout a raw down, move and up, so paging and refresh
 * run as they would from a finger.
 */
package com.yd.lczlyst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import android.content.Intent;

import com.yd.lczlyst.activity.home.learnself.PracticeActivity;
import com.yd.lczlyst.newac.ExamRecordActivity;
import com.yd.lczlyst.newac.MyErrorActivity;
import com.yd.lczlyst.newac.RankListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RecordScreensTest extends AppTest {
    /** A finger moving from y1 to y2 over the view. */
    static void drag(View view, float y1, float y2) {
        // All three events share one down and event time t and an x of 100. DOWN is at y1, MOVE
        // and UP at y2, so drag(view, 700, 100) moves 600 pixels up and drag(view, 100, 700) moves
        // 600 down.
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1] == 0 ? y1 : y2, 0));
        }
    }

    @Test
    public void examRecordShowsSummaryAndAppendsPageTwo() throws Exception {
        signIn("zhangsan", "123456");
        ExamRecordActivity activity = Robolectric.setupActivity(ExamRecordActivity.class);
        RecyclerView history = activity.findViewById(R.id.rv_lsjl);
        // The summary waits for the server. Once it shows, the exam count 12, the passed count 7
        // and the best score 97 are read at once, then the first page of ten rows.
        waitForText(activity.findViewById(R.id.tv_pjf), "平均成绩78.5分");
        assertEquals("12", text(activity.findViewById(R.id.exam_count_tv)));
        assertEquals("7", text(activity.findViewById(R.id.jg_count_tv)));
        assertEquals("您的历史最高成绩97分", text(activity.findViewById(R.id.tv_lszg)));
        waitForRows(history, 10);

        // An upward drag loads the next page, which adds two rows to make twelve.
        drag(activity.findViewById(R.id.refreshLayout), 700, 100);
        waitForRows(history, 12);
        row(history, 0);
        history.scrollBy(100000, 0);
        // row returns null for rows that are not laid out, so the list is scrolled before the last
        // row is read. Row 11 is the last of page two and shows 95分.
        View last = row(history, 11);
        assertEquals("95分", text(last.findViewById(R.id.tv_score)));

        click(activity.findViewById(R.id.btn_submit));
        started(RankListActivity.class);
    }

    @Test
    public void rankListShowsPlaceListAndUser() throws Exception {
        signIn("zhangsan", "123456");
        RankListActivity activity = Robolectric.setupActivity(RankListActivity.class);
        // The rank list expects second place, lisi as the first row, and the signed-in user's name
        // in the tv_name on the activity itself, apart from the rows.
        waitForText(activity.findViewById(R.id.tv_bcpm), "本次排名第2名");
        RecyclerView list = activity.findViewById(R.id.rv_rank);
        waitForRows(list, 2);
        assertEquals("lisi", text(row(list, 0).findViewById(R.id.tv_name)));
        assertEquals("zhangsan", text(activity.findViewById(R.id.tv_name)));

        // A pull down asks the server again: the loading dialog shows until the answer.
        drag(activity.findViewById(R.id.refreshLayout), 100, 700);
        // The dialog is checked before the looper runs again, so the drag itself must show it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myErrorShowsTotalsAndOpensPractice() throws Exception {
        signIn("zhangsan", "123456");
        MyErrorActivity activity = Robolectric.setupActivity(MyErrorActivity.class);
        // The totals come from the server: tv_cts shows 6, tv_ct_num shows 2, and there are three
        // subjects.
        waitForText(activity.findViewById(R.id.tv_cts), "6");
        assertEquals("2", text(activity.findViewById(R.id.tv_ct_num)));
        RecyclerView subjects = activity.findViewById(R.id.rv_classify);
        waitForRows(subjects, 3);

        // A subject row starts PracticeActivity with type 2 and that subject's kid and title. rel
        // and rel1 also start screens, with kid "-1" and title 今日错题, but their class is not
        // checked.
        click(row(subjects, 1));
        Intent practice = started(PracticeActivity.class);
        assertEquals(2, practice.getIntExtra("type", 0));
        assertEquals("2", practice.getStringExtra("kid"));
        assertEquals("安全管理", practice.getStringExtra("title"));
        click(activity.findViewById(R.id.rel));
        assertEquals("-1", nextStarted().getStringExtra("kid"));
        click(activity.findViewById(R.id.rel1));
        assertEquals("今日错题", nextStarted().getStringExtra("title"));
    }
}
