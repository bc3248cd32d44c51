package com.yd.lczlyst;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.yd.common.Global;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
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
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
