package com.tortetro.cjg.guide;

import static com.tortetro.sdkcore.AccountRequests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;

import com.tortetro.cjg.R;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.sdkcore.AccountServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import java.time.Duration;

import accountserver.AccountServer;

/** The guide's one-key login, as a new user with a SIM card reaches it on the app's first run. */
@RunWith(RobolectricTestRunner.class)
public class GuideLoginTest {

    @Rule
    public final AccountServerRule account = new AccountServerRule();

    @Test
    public void oneKeyLoginRegistersTheNumberSignsInAndGivesOtherAppsTheLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimSerialNumber("89860012345678900005");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.guide_view_pager)).setCurrentItem(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((CheckBox) guide.findViewById(R.id.terms_checkbox)).setChecked(true);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        guide.findViewById(R.id.onekey_login_btn).performClick();

        // the registration SMS carries the device's uuid to the service's number
        waitFor(() -> sms.getLastSentTextMessageParams() != null, Duration.ofMillis(50));
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        assertNotNull(sent);
        assertEquals(AccountServer.UPLINK_NUMBER, sent.getDestinationAddress());
        // the carrier hands it to the service, and the phone reports it sent
        account.server.receiveSms("13800000005", sent.getText());
        guide.sendOrderedBroadcast(new Intent("com.snail.mobile.SEND_REG_SMS"), null, null, null, Activity.RESULT_OK,
                null, null);
        waitFor(guide::isFinishing, Duration.ofMillis(50));
        assertEquals(app.getPackageName() + ".mobile.android.GO_HOME", shadowOf(guide).getNextStartedActivity().getAction());
        assertTrue(LoginSDKUtil.isLogined());
        assertEquals("13800000005", LoginSDKUtil.getAccount(app));

        // other apps ask the store for the login: a one-key login gives its aid and uuid
        Intent ask = new Intent("com.snail.store.logindata").setClass(app, GetAccountActivity.class);
        GetAccountActivity getAccount = Robolectric.buildActivity(GetAccountActivity.class, ask).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(getAccount).getResultCode());
        assertEquals("89860012345678900005", shadowOf(getAccount).getResultIntent().getStringExtra("com.tortetro.cjg.UUID"));
    }
}
