package com.yd.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.yd.lczlyst.model.UserBean;

/**
 * The signed-in user ("token", "username", "avatar") kept in SharedPreferences, and the status bar
 * height.
 */
public class PrefsUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /** The stored value, "" when there is none. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /** Stores name and avatar; the token only when the user carries one (sign-in does, myInfo not). */
    public static void setUser(Context context, UserBean user) {
        SharedPreferences.Editor editor = prefs(context).edit()
                .putString("username", user.getUsername()).putString("avatar", user.getAvatar());
        if (user.getToken() != null) {
            editor.putString("token", user.getToken());
        }
        editor.apply();
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
