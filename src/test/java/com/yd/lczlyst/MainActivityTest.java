package com.yd.lczlyst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;

import com.yd.lczlyst.activity.MainActivity;
import com.yd.lczlyst.fragment.HomeFragment;
import com.yd.lczlyst.fragment.HomeNewFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {
    @Test
    public void startsOnHomeNewAndSwitchesTabs() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        List<Fragment> tabs = activity.getFragmentManager().getFragments();
        Fragment homeNew = tabs.get(0);
        Fragment home = tabs.get(1);
        assertTrue(homeNew instanceof HomeNewFragment && home instanceof HomeFragment);
        assertFalse(homeNew.isHidden());
        assertTrue(home.isHidden());

        activity.findViewById(R.id.rb_learn).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(homeNew.isHidden());
        assertFalse(home.isHidden());

        activity.selMine();
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(home.isHidden());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_mine).getVisibility());
    }
}
