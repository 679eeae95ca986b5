package com.tortetro.cjg.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.sdkcore.AccountServerRule;

import cjgserver.StoreServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Daily sign-in: the benefits tab of the home signs the user in on the first visit of the day. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    @Rule
    public final AccountServerRule account = new AccountServerRule();

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer(0).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
        account.signIn("player_5101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static HomeActivity openBenefitTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        home.findViewById(R.id.tab_rb_c).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return home;
    }

    @Test
    public void theBenefitTabSignsInOnceADay() throws Exception {
        HomeActivity home = openBenefitTab();
        // the hall's banners mark the activities still running as open
        android.view.ViewGroup banners = (android.view.ViewGroup) home.findViewById(R.id.benefit_header);
        BenefitJobsTest.waitFor(() -> banners.getChildCount() > 0);
        android.widget.ImageView flag = (android.widget.ImageView) banners.getChildAt(0).findViewById(R.id.flag);
        assertEquals(R.drawable.task_open, shadowOf(flag.getDrawable()).getCreatedFromResId());
        // a banner opens its activity's page
        banners.getChildAt(0).findViewById(R.id.image_view).performClick();
        android.content.Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(com.tortetro.cjg.common.ui.CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("webviewurl").startsWith("http://api.appstore.example/activity/webs/"));
        String hint = RuntimeEnvironment.getApplication().getString(R.string.benefit_dialog_ponit_hint, "0", "5");
        BenefitJobsTest.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().equals(hint));
        Dialog points = ShadowDialog.getLatestDialog();
        points.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.benefit_dialog_sign_success, 5),
                ((TextView) done.findViewById(R.id.message)).getText().toString());
        done.findViewById(R.id.btn_ok).performClick();

        // The same day again: the tab asks the server, which has the sign-in, and signs in no more.
        ShadowDialog.reset();
        openBenefitTab();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
