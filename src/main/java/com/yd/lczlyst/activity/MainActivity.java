/*
 * Launcher screen with three bottom tabs. 首页 and 学习 switch between two fragments added once, by
 * hiding and showing them. 我的 hides both fragments and shows the ll_mine page. Each onResume
 * refreshes the name and avatar on that page from PrefsUtil. A tap on the page opens the login
 * screen when there is no stored token.
 */
package com.yd.lczlyst.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.common.custom.CircleImageView;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.ImageUtils;
import com.yd.lczlyst.R;
import com.yd.lczlyst.fragment.HomeFragment;
import com.yd.lczlyst.fragment.HomeNewFragment;

/**
 * The launcher: three bottom tabs, 首页 (HomeNewFragment, shown first), 学习 (HomeFragment) and
 * 我的, a plain page with the user's name and avatar that signs in on a tap.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.ll_mine)
    View llMine;
    @BindView(R.id.civ_mine)
    CircleImageView civMine;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    /**
     * Created once per activity, then shown and hidden; they are never replaced, so each keeps its
     * state between tab switches.
     */
    private final Fragment homeNew = new HomeNewFragment();
    private final Fragment home = new HomeFragment();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // home starts hidden, so BaseLazyFragment delays its initData until the 学习 tab first shows
        // it.
        getFragmentManager().beginTransaction().add(R.id.fl_content, homeNew).add(R.id.fl_content, home).hide(home).commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both fragments are hidden first and at most one is shown again, so the 我的 tab
                // leaves the content area empty.
                FragmentTransaction transaction = getFragmentManager().beginTransaction().hide(homeNew).hide(home);
                if (checkedId == R.id.rb_home) {
                    transaction.show(homeNew);
                } else if (checkedId == R.id.rb_learn) {
                    transaction.show(home);
                }
                transaction.commit();
                // ll_mine is visible only on the 我的 tab.
                llMine.setVisibility(checkedId == R.id.rb_mine ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from LoginActivity, so the page shows the new
        // user once sign-in finishes.
        boolean signedIn = isLoginSattenew();
        tvMineName.setText(signedIn ? PrefsUtil.getString(this, "username") : "点击登录");
        // The stored avatar path gets the HeaderHOST prefix. Signed out passes "", so ImageUtils
        // keeps default_head and loads nothing.
        ImageUtils.setHeaderImage(this, civMine, signedIn ? Global.HeaderHOST + PrefsUtil.getString(this, "avatar") : "");
    }

    public void selMine() {
        rgTab.check(R.id.rb_mine);
    }

    /**
     * Whether a user is signed in; unlike isLoginSatte it opens nothing.
     */
    public boolean isLoginSattenew() {
        return !TextUtils.isEmpty(PrefsUtil.getString(this, "token"));
    }

    @OnClick(R.id.ll_mine)
    public void onViewClicked(View view) {
        // The return value is ignored. When the user is already signed in, the tap does nothing.
        isLoginSatte();
    }
}
