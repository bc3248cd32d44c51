/*
 * Checks the two fields locally, then calls APIManager.login with a loading dialog shown. On
 * success it stores the returned user, which includes the token, posts LoginEvent for subscribers
 * and finishes. On failure it toasts the server's "msg".
 */
package com.yd.lczlyst.activity.account.loginnew;

import android.content.Context;
import android.widget.EditText;

import com.yd.common.PrefsUtil;
import com.yd.common.utils.EventBusUtil;
import com.yd.common.utils.MyToast;
import com.yd.lczlyst.R;
import com.yd.lczlyst.activity.PlainActivity;
import com.yd.lczlyst.api.APIManager;
import com.yd.lczlyst.model.UserBean;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Signs in with user name and password; on success saves the user, posts LoginEvent and closes,
 * else toasts the server's answer.
 */
public class LoginActivity extends PlainActivity {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected String title() {
        return "登录";
    }

    @OnClick(R.id.btn_login)
    void login() {
        // Only the user name is trimmed; the password is sent exactly as typed.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (username.isEmpty()) {
            MyToast.showToast(this, "请输入用户名");
            return;
        }
        if (password.isEmpty()) {
            MyToast.showToast(this, "请输入密码");
            return;
        }
        // Both callbacks hide the dialog first, so it closes whichever way the request ends.
        showBlackLoading();
        APIManager.getInstance().login(this, username, password, new APIManager.APIManagerInterface.common_object<UserBean>() {
            @Override
            public void Success(Context context, UserBean user) {
                hideProgressDialog();
                // Must run before LoginEvent is posted, so subscribers that read PrefsUtil already
                // see the token.
                PrefsUtil.setUser(LoginActivity.this, user);
                EventBusUtil.post(new LoginEvent());
                finish();
            }

            @Override
            public void Failure(Context context, JSONObject response) {
                hideProgressDialog();
                // optString gives "" when the response has no "msg", so the toast may be blank.
                MyToast.showToast(LoginActivity.this, response.optString("msg"));
            }
        });
    }
}
