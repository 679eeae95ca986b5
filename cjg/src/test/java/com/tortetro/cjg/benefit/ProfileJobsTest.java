package com.tortetro.cjg.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.AgePickerActivity;
import com.tortetro.cjg.personal.EditUserInfoActivity;

import cjgserver.StoreServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Editing the profile against the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer(0).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
        BenefitJobsTest.logIn("5002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String profile() throws Exception {
        try (InputStream in = new URL(server.getRoot()
                + "/store/platform/center/user/basic?nUserId=5002").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void pickedAgeShowsAndReachesTheServer() throws Exception {
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        View form = activity.findViewById(R.id.layoutHolder);
        BenefitJobsTest.waitFor(() -> form.getVisibility() == View.VISIBLE);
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
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        View form = activity.findViewById(R.id.layoutHolder);
        BenefitJobsTest.waitFor(() -> form.getVisibility() == View.VISIBLE);
        assertEquals("user5002", ((EditText) activity.findViewById(R.id.editNickname)).getText().toString());
        BenefitJobsTest.waitFor(() -> ((android.widget.Gallery) activity.findViewById(R.id.viewPagerAvatar)).getCount() > 0);

        ((EditText) activity.findViewById(R.id.editNickname)).setText("Tiger");
        activity.findViewById(R.id.btnSave).performClick();
        BenefitJobsTest.waitFor(() -> profile().contains("\"sNickname\":\"Tiger\""));
        assertTrue(profile().contains("/img/avatar1.png"));
    }
}
