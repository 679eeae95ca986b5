package com.snail.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/**
 * The card app's start as the system runs it: App2 from the manifest, SplashAct from the
 * MAIN/LAUNCHER intent, then the simulated login.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Rule
    public final CardAppRule appRule = new CardAppRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private ActivityController<? extends Activity> launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(cls, launch).setup();
    }

    @Test
    public void firstRunShowsSplashThenGuideThenLogin() throws Exception {
        assertTrue(app instanceof App2);
        assertEquals(app, App.getApplication());

        Activity splash = launch().get();
        assertTrue(splash instanceof SplashAct);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_layout).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.guide_layout).getVisibility());

        // After a second the first-run guide replaces the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, splash.findViewById(R.id.splash_layout).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.guide_layout).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());

        // No user is stored, so skipping the guide goes to the simulated login.
        splash.findViewById(R.id.jump).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginAct2.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunGoesToLoginWithoutGuide() throws Exception {
        app.getSharedPreferences("app_config", 0).edit().putBoolean("isFirstAccess", false).commit();
        Activity splash = launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, splash.findViewById(R.id.guide_layout).getVisibility());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginAct2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginWithCardNumberOpensMain() {
        LoginAct2 login = Robolectric.buildActivity(LoginAct2.class).setup().get();
        login.vb.etLoginCardNumber.setText("13800000000");
        login.vb.btnLogin.performClick();

        // MainAct.start opens the main screen with the number, then goBack opens it once more
        // without one.
        Intent again = shadowOf(login).getNextStartedActivity();
        Intent first = shadowOf(login).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), first.getComponent().getClassName());
        assertEquals("13800000000", first.getStringExtra("mobile"));
        assertEquals(MainAct.class.getName(), again.getComponent().getClassName());
        assertNull(again.getStringExtra("mobile"));
        assertTrue(login.isFinishing());
        assertTrue(!app.getSharedPreferences("app_config", 0).getBoolean("isFirstAccess", true));

        Robolectric.buildActivity(MainAct.class, first).setup();
        MainAct main = Robolectric.buildActivity(MainAct.class, again).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The number saved from the first start is kept for later starts.
        assertEquals("13800000000", App.getApp().getMobile());
        assertTrue(main.vb.rbHome.isChecked());
        assertEquals(0, main.vb.viewpager.getCurrentItem());
    }

    @Test
    public void loginWithoutCardNumberStaysOnLogin() {
        LoginAct2 login = Robolectric.buildActivity(LoginAct2.class).setup().get();
        login.vb.btnLogin.performClick();

        // Only the hint to log in shows: no main screen, the login stays open.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!login.isFinishing());
        assertTrue(app.getSharedPreferences("app_config", 0).getBoolean("isFirstAccess", true));
    }
}
