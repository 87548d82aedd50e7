/*
 * Checks where FlashActivity goes after its delay for each launch state, built from the isFirst,
 * ID and type preferences that the guide and login write. The cases are: a first run goes to the
 * guide; a seen guide with no member goes to login; a stored member goes to main with its type; a
 * splash destroyed early opens nothing.
 */
package com.dalravex.culture;

import android.content.Intent;

import com.vondear.rxtools.RxSPTool;
import com.dalravex.culture.activity.FlashActivity;
import com.dalravex.culture.activity.GuidePageActivity;
import com.dalravex.culture.activity.LoginActivity;
import com.dalravex.culture.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /** Runs the splash for its 2500 ms and returns where it went; nothing opens before then. */
    private Intent splash() {
        FlashActivity flash = Robolectric.setupActivity(FlashActivity.class);
        // 2400 ms is just short of the delay, so next() must still be null; the next 100 ms
        // reaches 2500 and lets the pending step run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(next());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // The splash finishes itself as it hands over.
        assertTrue(flash.isFinishing());
        return next();
    }

    @Test
    public void firstRunOpensTheGuideWhoseButtonOpensLogin() {
        assertEquals(GuidePageActivity.class.getName(), splash().getComponent().getClassName());

        // Robolectric records the intent but does not start the activity, so the guide is set up
        // directly.
        GuidePageActivity guide = Robolectric.setupActivity(GuidePageActivity.class);
        guide.findViewById(R.id.guide_page_start).performClick();
        // isFirst true is what a later splash reads to skip the guide, the state the next test
        // sets by hand.
        assertTrue(RxSPTool.getBoolean(guide, "isFirst"));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideSeenWithoutMemberOpensLogin() {
        // Only isFirst is set, so ID keeps its default and the splash chooses login.
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isFirst", true);
        assertEquals(LoginActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void storedMemberOpensMainWithItsType() {
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "isFirst", true);
        // ID 7 marks a stored member; type 2 must come through as the userType extra.
        RxSPTool.putInt(RuntimeEnvironment.getApplication(), "ID", 7);
        RxSPTool.putInt(RuntimeEnvironment.getApplication(), "type", 2);
        Intent intent = splash();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("userType", -1));
    }

    @Test
    public void leavingTheSplashEarlyOpensNothing() {
        // The splash is destroyed right after setup; running the full 2500 ms afterwards shows
        // that its pending step was dropped.
        Robolectric.buildActivity(FlashActivity.class).setup().pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(next());
    }
}
