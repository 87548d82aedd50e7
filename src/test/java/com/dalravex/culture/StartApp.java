package com.dalravex.culture;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalravex.culture.activity.FlashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in the host from its launcher, FlashActivity, against the member API replacement
 * (java stubs/server/MemberServer.java), as a new user: the guide, the login with -Daccount and
 * -Dpassword, and the home feed. Not part of the tests: mvn test -Dtest=StartApp -Daccount=reader
 * -Dpassword=123456
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Runs the main looper until the condition holds, at most ten seconds. */
    private static <T> T await(Callable<T> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = condition.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("nothing came; last message: " + ShadowToast.getTextOfLatestToast());
    }

    /** Opens the activity that the app started last, as the system would. */
    private static Activity follow() throws Exception {
        Intent intent = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        System.out.println("Opened " + activity.getClass().getSimpleName() + " " + intent.getExtras());
        return activity;
    }

    @Test
    public void start() throws Exception {
        Robolectric.setupActivity(FlashActivity.class);
        follow().findViewById(R.id.guide_page_start).performClick();

        Activity login = follow();
        ((EditText) login.findViewById(R.id.login_account)).setText(System.getProperty("account"));
        ((EditText) login.findViewById(R.id.login_password)).setText(System.getProperty("password"));
        login.findViewById(R.id.login_button).performClick();

        RecyclerView feed = follow().findViewById(R.id.fragment_xy_rcv);
        RecyclerView.Adapter<?> adapter = await(feed::getAdapter);
        System.out.println("Home feed: " + adapter.getItemCount() + " rows");
    }
}
