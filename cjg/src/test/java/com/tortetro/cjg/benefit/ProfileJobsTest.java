package com.tortetro.cjg.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.AgePickerActivity;
import com.tortetro.cjg.personal.EditUserInfoActivity;
import com.tortetro.cjg.personal.server.PollingService;
import com.tortetro.cjg.util.LoginSDKUtil;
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
import org.robolectric.shadows.ShadowSmsManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Editing the profile against the store stand-in: the nickname, and binding an e-mail and a phone. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Rule
    public final AccountServerRule account = new AccountServerRule();

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer(0).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
        account.signIn("player_5002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String profile() throws Exception {
        try (InputStream in = new URL(server.getRoot()
                + "/store/platform/center/user/basic?nUserId=" + LoginSDKUtil.getLoginUin()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static EditUserInfoActivity openEditProfile() throws Exception {
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        View form = activity.findViewById(R.id.layoutHolder);
        BenefitJobsTest.waitFor(() -> form.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Binds the phone line to the signed-in user in the edit profile: the store's code goes out
     * by SMS, the carrier hands it on to the store's gateway from the line's number, and the
     * screen's poll finds the phone bound.
     */
    public static EditUserInfoActivity bindPhone(StoreServer server, String line) throws Exception {
        EditUserInfoActivity activity = openEditProfile();
        activity.findViewById(R.id.btnBindPhone).performClick();
        BenefitJobsTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("10690000", sms.getDestinationAddress());
        assertTrue(server.smsReceived(line, sms.getText()));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Intent poll = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
        Robolectric.buildIntentService(PollingService.class, poll).create().handleIntent();
        TextView phone = (TextView) activity.findViewById(R.id.tvPhone);
        BenefitJobsTest.waitFor(() -> line.contentEquals(phone.getText()));
        return activity;
    }

    @Test
    public void phoneBindCompletesOnceTheStoreGetsTheSmsCode() throws Exception {
        EditUserInfoActivity activity = bindPhone(server, "13900000009");
        assertEquals(View.GONE, activity.findViewById(R.id.btnBindPhone).getVisibility());
        assertTrue(profile().contains("\"cPhone\":\"13900000009\""));
    }

    @Test
    public void emailBindReachesTheStore() throws Exception {
        EditUserInfoActivity activity = openEditProfile();
        ((EditText) activity.findViewById(R.id.editEmail)).setText("tiger@example.com");
        activity.findViewById(R.id.btnBindEmail).performClick();
        BenefitJobsTest.waitFor(() -> activity.findViewById(R.id.btnBindEmail).getVisibility() == View.GONE);
        assertTrue(profile().contains("\"cEmail\":\"tiger@example.com\""));
    }

    @Test
    public void pickedAgeShowsAndReachesTheServer() throws Exception {
        EditUserInfoActivity activity = openEditProfile();
        activity.findViewById(R.id.tvBirthday).performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        AgePickerActivity picker = Robolectric.buildActivity(AgePickerActivity.class, open).setup().get();
        ListView ages = (ListView) picker.findViewById(R.id.listAge);
        assertEquals(picker.getString(R.string.age_tip), ((TextView) ages.getAdapter().getView(0, null, ages)).getText().toString());
        shadowOf(ages).performItemClick(4);
        assertTrue(picker.isFinishing());

        shadowOf(activity).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("31-35", ((TextView) activity.findViewById(R.id.tvBirthday)).getText().toString());
        activity.findViewById(R.id.btnSave).performClick();
        BenefitJobsTest.waitFor(() -> profile().contains("\"cAge\":\"4\""));
    }

    @Test
    public void savedNicknameReachesTheServer() throws Exception {
        EditUserInfoActivity activity = openEditProfile();
        assertEquals("user" + LoginSDKUtil.getLoginUin(), ((EditText) activity.findViewById(R.id.editNickname)).getText().toString());
        BenefitJobsTest.waitFor(() -> ((android.widget.Gallery) activity.findViewById(R.id.viewPagerAvatar)).getCount() > 0);

        ((EditText) activity.findViewById(R.id.editNickname)).setText("Tiger");
        activity.findViewById(R.id.btnSave).performClick();
        BenefitJobsTest.waitFor(() -> profile().contains("\"sNickname\":\"Tiger\""));
        assertTrue(profile().contains("/img/avatar1.png"));
    }

    @Test
    public void nicknameWithAnAmpersandReachesTheServerWhole() throws Exception {
        EditUserInfoActivity activity = openEditProfile();
        BenefitJobsTest.waitFor(() -> ((android.widget.Gallery) activity.findViewById(R.id.viewPagerAvatar)).getCount() > 0);
        ((EditText) activity.findViewById(R.id.editNickname)).setText("Tom & Jerry");
        activity.findViewById(R.id.btnSave).performClick();
        BenefitJobsTest.waitFor(() -> profile().contains("\"sNickname\":\"Tom"));
        assertEquals("Tom & Jerry", ((EditText) openEditProfile().findViewById(R.id.editNickname)).getText().toString());
    }
}
