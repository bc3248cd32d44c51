/*
 * Checks the home tab of MainActivity against the test server: banners and notices, the unread dot
 * before and after sign-in, the search field, pull-to-refresh after a failure, and answers that
 * arrive after the activity is destroyed.
 */
package com.yd.lczlyst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.yd.common.Global;
import com.yd.common.custom.BannerViewPager;
import com.yd.lczlyst.activity.MainActivity;
import com.yd.lczlyst.activity.home.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends AppTest {
    static View showHome(MainActivity activity) {
        click(activity.findViewById(R.id.rb_learn));
        // rb_learn shows the fragment at index 1 of the fragment manager's list, and that
        // fragment's root view is what the tests search.
        return activity.getFragmentManager().getFragments().get(1).getView();
    }

    @Test
    public void showsBannersNoticesAndTheUnreadDot() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View home = showHome(activity);
        BannerViewPager banners = home.findViewById(R.id.home_view_pager);
        // Banners load asynchronously, so the test waits for an adapter holding the server's three
        // banners.
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
        ViewFlipper notices = home.findViewById(R.id.vf_advertising);
        // The flipper's second child is expected to carry this notice text.
        assertEquals("题库已更新至最新版本", ((TextView) notices.getChildAt(1).findViewById(R.id.tv1)).getText());

        click(banners.getChildAt(0));
        Intent web = nextStarted();
        assertEquals("课程推荐", web.getStringExtra("title"));
        assertEquals("https://example.com/course", web.getStringExtra("link"));
        // Paging to the second banner without animation puts it on screen before the tap, and that
        // tap must start nothing.
        banners.setCurrentItem(1, false);
        click(banners.getChildAt(1));
        assertNull(nextStarted());

        // Signed out the server tells no unread message; shown again after sign-in, it does.
        View dot = home.findViewById(R.id.iv_baidian);
        assertEquals(View.GONE, dot.getVisibility());
        signIn("zhangsan", "123456");
        // Switching away and back shows home again after sign-in, and the dot is expected to
        // appear from that.
        click(activity.findViewById(R.id.rb_home));
        click(activity.findViewById(R.id.rb_learn));
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void enterSearchesTheKeywordAndABlankOneToasts() {
        EditText search = showHome(Robolectric.setupActivity(MainActivity.class)).findViewById(R.id.et_search);
        search.setText("  ");
        // A keyword of spaces only gets a toast and starts no screen.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        search.setText("刑法");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The keyword is passed unchanged in the keyword extra.
        Intent intent = started(SearchActivity.class);
        assertEquals("刑法", intent.getStringExtra("keyword"));
    }

    @Test
    public void aFailedRefreshSaysSoAndTakesTheNextPull() throws Exception {
        View home = showHome(Robolectric.setupActivity(MainActivity.class));
        BannerViewPager banners = home.findViewById(R.id.home_view_pager);
        waitFor(() -> banners.getAdapter() != null);
        Object shown = banners.getAdapter();
        String host = Global.HOST;
        // Nothing listens on port 1, so the refresh fails with APIManager's failure message
        // 网络连接失败.
        Global.HOST = "http://127.0.0.1:1/";
        try {
            RecordScreensTest.drag(home.findViewById(R.id.refreshLayout), 100, 700);
            waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Global.HOST = host;
        }
        // A second pull with the real host must bring a new adapter, so a failed refresh does not
        // block the next one.
        RecordScreensTest.drag(home.findViewById(R.id.refreshLayout), 100, 700);
        waitFor(() -> banners.getAdapter() != shown);
    }

    @Test
    public void answersAfterTheTabIsGoneAreDropped() throws Exception {
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        showHome(main.get());
        // Destroys the activity while its home request may still be running; the sleep lets the
        // answer arrive and idling delivers it, and the test passes if that raises nothing.
        main.destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
