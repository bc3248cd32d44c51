package com.yd.lczlyst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.yd.common.Global;
import com.yd.lczlyst.activity.account.loginnew.LoginActivity;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ExamServer;

/**
 * Runs the app under Robolectric against the stand-in server, started in this JVM on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ExamServer.start(0);
        Global.HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Global.HeaderHOST = Global.HOST;
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Runs the main looper until the server's answers have made done true. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void waitForText(TextView view, String text) throws InterruptedException {
        waitFor(() -> text.equals(view.getText().toString()));
    }

    static void waitForRows(RecyclerView list, int rows) throws InterruptedException {
        waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    /** Clicks, then lets Butter Knife's debouncing take the next click. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row as laid out on screen (null when it does not show). */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started, which must be screen. */
    static Intent started(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Fills in and sends the login screen, as a gated entry leads a user to. */
    static LoginActivity login(String username, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    static void signIn(String username, String password) throws InterruptedException {
        waitFor(login(username, password)::isFinishing);
    }
}
