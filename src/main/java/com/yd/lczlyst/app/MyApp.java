package com.yd.lczlyst.app;

import android.app.Application;
import android.content.Context;

/**
 * The Application; keeps its context for code that has none at hand.
 */
public class MyApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
