/*
 * Drives LoginActivity's button against one queued answer and checks what the click stores and
 * opens. login() types fixed values, clicks, idles for the answer, and checks that both values
 * went out as query parameters on the login path. The two tests cover an accepted answer and a
 * refused one.
 */
package com.dalravex.culture;

import android.content.Intent;
import android.widget.EditText;

import com.dalravex.culture.activity.LoginActivity;
import com.dalravex.culture.activity.MainActivity;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    private LoginActivity login(String answer) throws Exception {
        server.enqueue(new MockResponse().setBody(answer));
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.login_account)).setText("reader");
        ((EditText) activity.findViewById(R.id.login_password)).setText("secret");
        activity.findViewById(R.id.login_button).performClick();
        // The request already ran during the click on the trampoline io scheduler; idle delivers
        // the answer queued for the main thread.
        idle();

        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/WenMai/memberApi/login", url.encodedPath());
        assertEquals("reader", url.queryParameter("account"));
        assertEquals("secret", url.queryParameter("password"));
        return activity;
    }

    @Test
    public void acceptedLoginStoresTheMemberAndOpensMain() throws Exception {
        // id 12 and type 3 must reach both the preferences and the userType extra.
        LoginActivity activity = login("{\"success\":true,\"result\":{\"id\":12,\"type\":3}}");

        assertEquals(12, getInt("ID"));
        assertEquals(3, getInt("type"));
        // The strings are read straight from the preferences file named config, where RxSPTool
        // writes them.
        assertEquals("reader", activity.getSharedPreferences("config", 0).getString("account", null));
        assertEquals("secret", activity.getSharedPreferences("config", 0).getString("password", null));
        Intent intent = next();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("userType", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedLoginShowsItsMessageAndStoresNothing() throws Exception {
        LoginActivity activity = login("{\"success\":false,\"message\":\"密码错误\"}");

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // getInt gives -1 for a key never written, so -1 shows that no member was stored.
        assertEquals(-1, getInt("ID"));
        assertNull(next());
        // A refusal starts nothing and leaves the login screen open.
        assertFalse(activity.isFinishing());
    }
}
