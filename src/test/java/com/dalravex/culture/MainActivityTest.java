/*
 * Sets up a full MainActivity for each test and drives it through real clicks. tab() clicks a
 * bottom tab and returns what sits in main_container. clickMy() opens the my tab and clicks one of
 * its views. The tests cover the fragment per tab, two web entries, logout and the avatar chooser.
 */
package com.dalravex.culture;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.vondear.rxtools.RxSPTool;
import com.dalravex.culture.activity.LoginActivity;
import com.dalravex.culture.activity.MainActivity;
import com.dalravex.culture.factory.FragmentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    private ActivityController<MainActivity> mController;
    private MainActivity mMain;

    @Before
    public void open() {
        // setup runs create, start and resume, so the home tab is already checked and shown.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mMain = mController.get();
    }

    /** Frees FragmentFactory's cached fragments for the next test's main screen. */
    @After
    public void close() {
        mController.pause().stop().destroy();
    }

    private Fragment tab(int id) {
        // Clicking a RadioButton checks it, which fires onCheckedChanged and commits the replace;
        // the commit runs later on the main looper, so idle is needed before the lookup.
        mMain.findViewById(id).performClick();
        idle();
        return mMain.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Clicks a view of the my tab; idling lets ButterKnife's click listener take clicks again. */
    private void clickMy(int id) {
        // Clicking the my tab when it is already checked changes nothing and fires no listener, so
        // repeated calls keep the same fragment.
        tab(R.id.main_tab_my).getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void eachTabShowsItsFragment() {
        // assertSame shows that createFragment returns one cached instance per position, the same
        // one MainActivity put in the container.
        assertSame(FragmentFactory.createFragment(FragmentFactory.FRG_XY_CULTURE), tab(R.id.main_tab_xy));
        assertSame(FragmentFactory.createFragment(FragmentFactory.FRG_CULTURE_XF), tab(R.id.main_tab_xf));
        assertSame(FragmentFactory.createFragment(FragmentFactory.FRG_MY), tab(R.id.main_tab_my));
    }

    @Test
    public void myEntryOpensItsPage() {
        clickMy(R.id.fragment_cultur_my_rl_xiaofei);
        // Each entry opens WebViewActivity with its own title and fixed page; the idle in clickMy
        // lets the second click past the debounce.
        assertOpens("我的消费券", "https://www.culture-mall.example/wap/index.php?ctl=uc_coupon&page_type=app");
        clickMy(R.id.fragment_cultur_my_rl_modify_password);
        assertOpens("修改密码", "https://www.culture-mall.example/wap/index.php?ctl=user&act=getpassword&page_type=app");
    }

    @Test
    public void logoutForgetsTheMemberAndOpensLogin() {
        // Stored first so logout has a member to forget.
        RxSPTool.putInt(mMain, "ID", 7);
        RxSPTool.putString(mMain, "account", "reader");
        RxSPTool.putString(mMain, "password", "secret");

        clickMy(R.id.fragment_cultur_my_login_out);

        // After logout, ID reads as the -1 default, and both strings are gone from config.
        assertEquals(-1, getInt("ID"));
        assertNull(mMain.getSharedPreferences("config", 0).getString("account", null));
        assertNull(mMain.getSharedPreferences("config", 0).getString("password", null));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(mMain.isFinishing());
    }

    @Test
    public void avatarOpensTheChooser() {
        // The avatar opens a list dialog; its item 1 starts a pick intent for a result.
        clickMy(R.id.fragment_my_touxiang);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());

        shadowOf(chooser).clickOnItem(1);
        ShadowActivity.IntentForResult album = shadowOf(mMain).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // Only the low 16 bits are compared, because a support fragment's startActivityForResult
        // puts the fragment's index in the upper bits; 5002 is the fragment's own code.
        assertEquals(5002, album.requestCode & 0xffff);
    }
}
