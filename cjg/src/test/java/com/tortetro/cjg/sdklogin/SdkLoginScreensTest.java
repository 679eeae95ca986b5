package com.tortetro.cjg.sdklogin;

import static com.tortetro.sdkcore.AccountRequests.run;
import static com.tortetro.sdkcore.AccountRequests.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.albedex.SnailSDK;
import com.albedex.session.snail.RegisterCommonSession;
import com.tortetro.cjg.R;
import com.tortetro.cjg.util.LoginSDKUtil;

import accountserver.AccountServer;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The store's later login screens (SnailMainActivity and its fragments) against the sign-in
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkLoginScreensTest {

    private AccountServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer(AccountServer.PORT).start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void register(String account, String password) throws Exception {
        SnailSDK.initContext(activity);
        run(new RegisterCommonSession(account, password, "Tester", "110101199003074514"));
    }

    private static Fragment shown(SnailMainActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** the login screens as the app opens them (SnailMainActivity.actionStartForLogin) */
    private SnailMainActivity openLogin() {
        SnailMainActivity.actionStartForLogin(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SnailMainActivity screen = Robolectric.buildActivity(SnailMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(screen) instanceof SnailFragmentLaunch);
        return screen;
    }

    @Test
    public void backOnTheRecreatedLaunchPageClosesTheScreens() {
        SnailMainActivity.actionStartForLogin(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<SnailMainActivity> controller = Robolectric.buildActivity(SnailMainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SnailMainActivity screen = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(screen) instanceof SnailFragmentLaunch);
        screen.onBackPressed();
        assertTrue("back closes the screens, no copy of the page is left", screen.isFinishing());
    }

    @Test
    public void accountLoginFromTheLaunchPage() throws Exception {
        register("player_31", "k3x9q2ab");
        SnailMainActivity screen = openLogin();
        screen.findViewById(R.id.common_login_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(screen) instanceof SnailFragmentLogin);

        ((EditText) screen.findViewById(R.id.account_input)).setText("player_31");
        ((EditText) screen.findViewById(R.id.password_input)).setText("k3x9q2ab");
        screen.findViewById(R.id.login_button).performClick();
        waitFor(screen::isFinishing);
        assertTrue(LoginSDKUtil.isLogined());
        assertTrue(server.loggedIn("player_31"));
    }

    @Test
    public void phoneRegisterPageRegistersWithTheSmsCode() throws Exception {
        SnailMainActivity screen = openLogin();
        screen.setCurrentFragment(SnailFragmentRegister.class);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.phone_input)).setText("13800000032");
        screen.findViewById(R.id.snail_regist_getcode).performClick();
        waitFor(() -> server.lastSmsCode("13800000032") != null);
        assertNotNull(server.lastSmsCode("13800000032"));

        ((EditText) screen.findViewById(R.id.capter_input)).setText(server.lastSmsCode("13800000032"));
        ((EditText) screen.findViewById(R.id.repassword_input)).setText("k3x9q2ab");
        ((EditText) screen.findViewById(R.id.realname_input)).setText("Tester");
        ((EditText) screen.findViewById(R.id.identity_input)).setText("110101199003074514");
        screen.findViewById(R.id.register_button).performClick();
        // the page signs in a while after the registration
        waitFor(screen::isFinishing, Duration.ofMillis(100));
        assertTrue(server.hasAccount("13800000032", "k3x9q2ab"));
        assertTrue("registered and signed in", LoginSDKUtil.isLogined());
    }

    @Test
    public void resetPasswordPageSetsTheNewPassword() throws Exception {
        register("13800000033", "k3x9q2ab");
        SnailMainActivity screen = openLogin();
        screen.setCurrentFragment(SnailFragmentResetPwd.class);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.snail_resetpwd_account)).setText("13800000033");
        screen.findViewById(R.id.snail_resetpwd_getcode).performClick();
        waitFor(() -> server.lastSmsCode("13800000033") != null);
        assertNotNull(server.lastSmsCode("13800000033"));

        ((EditText) screen.findViewById(R.id.snail_resetpwd_checkcode)).setText(server.lastSmsCode("13800000033"));
        ((EditText) screen.findViewById(R.id.snail_resetpwd_pwd)).setText("n3wpass88");
        ((EditText) screen.findViewById(R.id.snail_resetpwd_pwdagain)).setText("n3wpass88");
        screen.findViewById(R.id.snail_resetpwd_ok).performClick();
        waitFor(() -> shown(screen) instanceof SnailFragmentLaunch);
        assertTrue(server.hasAccount("13800000033", "n3wpass88"));
        assertTrue("the page before comes back", shown(screen) instanceof SnailFragmentLaunch);
    }
}
