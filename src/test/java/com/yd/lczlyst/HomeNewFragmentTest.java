/*
 * Drives MainActivity's home tab against the test server: tab switching, the case list, the grade
 * panel before and after sign-in, the tiles and the category drop-down. Each test starts a new
 * MainActivity. Robolectric only records the screens it launches, so each one is checked through
 * the intent that started() takes, in click order, and sign-in runs through a login screen the
 * test opens itself. Anything filled from a server answer is checked with waitFor. What the click
 * does by itself is read at once.
 */
package com.yd.lczlyst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.yd.lczlyst.activity.MainActivity;
import com.yd.lczlyst.activity.account.loginnew.LoginActivity;
import com.yd.lczlyst.activity.home.CaseActivity;
import com.yd.lczlyst.activity.home.learnself.PracticeActivity;
import com.yd.lczlyst.activity.mine.ApplyListActivity;
import com.yd.lczlyst.activity.policetest.MyCollectActivity;
import com.yd.lczlyst.activity.policetest.TestNoticeActivity;
import com.yd.lczlyst.activity.web.BannerWebViewActivity;
import com.yd.lczlyst.fragment.HomeFragment;
import com.yd.lczlyst.fragment.HomeNewFragment;
import com.yd.lczlyst.newac.DailyPracticeActivity;
import com.yd.lczlyst.newac.ExamRecordActivity;
import com.yd.lczlyst.newac.MyErrorActivity;
import com.yd.lczlyst.newac.SimulationTestActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeNewFragmentTest extends AppTest {
    /**
     * The first fragment of the manager is the home tab (HomeNewFragment, as the first test
     * checks). Its view exists only once setupActivity has brought the activity up.
     */
    static View home(MainActivity activity) {
        return activity.getFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void startsOnHomeNewAndSwitchesTabs() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Both tabs are added up front and switched by hiding, so the same fragment objects are
        // checked after each switch.
        List<Fragment> tabs = activity.getFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof HomeNewFragment && tabs.get(1) instanceof HomeFragment);
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden());

        click(activity.findViewById(R.id.rb_learn));
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
        // The mine tab is reached through selMine, not a click. idle runs whatever it posted
        // before the checks; afterwards the learn tab is hidden and ll_mine shows.
        activity.selMine();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.get(1).isHidden());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_mine).getVisibility());
    }

    @Test
    public void caseListShowsNewestEightAndOpensTheCase() throws Exception {
        View home = home(Robolectric.setupActivity(MainActivity.class));
        RecyclerView cases = home.findViewById(R.id.new_recycleview);
        // The rows come from the server's answer. The test expects exactly eight, newest first:
        // row 0 is 案例2, dated one day before today.
        waitForRows(cases, 8);
        View first = row(cases, 0);
        assertEquals("案例2的简介", text(first.findViewById(R.id.news_content_tv)));
        assertEquals(LocalDate.now().minusDays(1).toString(), text(first.findViewById(R.id.news_time_tv)));

        // A row click opens the case in BannerWebViewActivity, with the case's title and link as
        // extras.
        click(first);
        Intent web = started(BannerWebViewActivity.class);
        assertEquals("案例2", web.getStringExtra("title"));
        assertEquals("https://example.com/case/2", web.getStringExtra("link"));
    }

    @Test
    public void signInShowsTheGradeWithoutRestart() throws Exception {
        View home = home(Robolectric.setupActivity(MainActivity.class));
        // Before sign-in the grade panel asks the user to sign in, sum_tv is empty, and tapping
        // history_rela leads to the login screen.
        assertEquals("请先登录查看", text(home.findViewById(R.id.history_max_tv)));
        assertEquals("", text(home.findViewById(R.id.sum_tv)));
        click(home.findViewById(R.id.history_rela));
        started(LoginActivity.class);

        // An empty username or password is refused with a toast at once, before any request. A
        // wrong password is refused by the server, so that toast is waited for, and the login
        // screen stays open.
        login("", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        login("zhangsan", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        LoginActivity refused = login("zhangsan", "wrong");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());

        // After sign-in, the home view that was already shown must update in place to a best score
        // of 97 and an average of 78.5.
        signIn("zhangsan", "123456");
        waitForText(home.findViewById(R.id.history_max_tv), "您的历史最高成绩97分");
        waitForText(home.findViewById(R.id.sum_tv), "平均成绩78.5分");
    }

    @Test
    public void tilesOpenTheirScreensAndGatedOnesAskForSignIn() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View home = home(activity);
        // The arrays run in parallel. open[i] must start opened[i] without sign-in. gated[i]
        // starts the login screen until sign-in and behind[i] after it. history_rela and ll2 both
        // lead to ExamRecordActivity.
        int[] open = {R.id.ll, R.id.ll1, R.id.ll3, R.id.ll6};
        Class<?>[] opened = {DailyPracticeActivity.class, DailyPracticeActivity.class, SimulationTestActivity.class, CaseActivity.class};
        int[] gated = {R.id.history_rela, R.id.ll2, R.id.ll4, R.id.ll5, R.id.ll7, R.id.iv_message};
        Class<?>[] behind = {ExamRecordActivity.class, ExamRecordActivity.class, ApplyListActivity.class,
                MyErrorActivity.class, MyCollectActivity.class, TestNoticeActivity.class};
        for (int i = 0; i < open.length; i++) {
            click(home.findViewById(open[i]));
            Intent intent = started(opened[i]);
            // Only the first tile, ll, puts a string extra "type"; ll1 opens the same screen
            // without it.
            assertEquals(i == 0, intent.getStringExtra("type") != null);
        }
        for (int id : gated) {
            click(home.findViewById(id));
            started(LoginActivity.class);
        }
        // The login intents recorded above are never run. signIn opens its own login screen, and
        // after it the gated tiles pass.
        signIn("lisi", "654321");
        for (int i = 0; i < gated.length; i++) {
            click(home.findViewById(gated[i]));
            started(behind[i]);
        }
    }

    @Test
    public void dropDownListsTheCategoriesAndOpensPractice() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // rela shows a PopupWindow whose content is the category RecyclerView. The server fills it
        // with three rows, and row 2 counts 2 questions.
        click(home(activity).findViewById(R.id.rela));
        PopupWindow pop = shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView list = (RecyclerView) pop.getContentView();
        waitForRows(list, 3);
        assertEquals("2 题", text(row(list, 2).findViewById(R.id.tv_info)));

        // Picking a category starts PracticeActivity with type 5, the category id as kid and its
        // name as title, and closes the pop-up.
        click(row(list, 0));
        Intent practice = started(PracticeActivity.class);
        assertEquals(5, practice.getIntExtra("type", 0));
        assertEquals("1", practice.getStringExtra("kid"));
        assertEquals("法律法规", practice.getStringExtra("title"));
        assertFalse(pop.isShowing());
    }
}
