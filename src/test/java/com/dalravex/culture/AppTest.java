package com.dalravex.culture;

import android.content.Intent;

import com.vondear.rxtools.RxSPTool;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric with the member API served by a MockWebServer at the app's server
 * setting (127.0.0.1:9000). Requests run on the test's thread; their answers arrive through the
 * main looper, which idle() runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        server.start(InetAddress.getByName("127.0.0.1"), 9000);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next activity that the app started, or null. */
    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The app opened a web page with this title and URL. */
    protected static void assertOpens(String title, String url) {
        Intent intent = next();
        assertEquals("com.dalravex.culture.activity.WebViewActivity", intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("URL"));
    }

    protected static int getInt(String key) {
        return RxSPTool.getInt(RuntimeEnvironment.getApplication(), key);
    }
}
