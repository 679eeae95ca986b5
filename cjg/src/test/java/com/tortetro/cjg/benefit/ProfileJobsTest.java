package com.tortetro.cjg.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.EditUserInfoActivity;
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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Editing the profile against the store stand-in. */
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

    @Test
    public void savedNicknameReachesTheServer() throws Exception {
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        View form = activity.findViewById(R.id.layoutHolder);
        BenefitJobsTest.waitFor(() -> form.getVisibility() == View.VISIBLE);
        assertEquals("user" + LoginSDKUtil.getLoginUin(), ((EditText) activity.findViewById(R.id.editNickname)).getText().toString());
        BenefitJobsTest.waitFor(() -> ((android.widget.Gallery) activity.findViewById(R.id.viewPagerAvatar)).getCount() > 0);

        ((EditText) activity.findViewById(R.id.editNickname)).setText("Tiger");
        activity.findViewById(R.id.btnSave).performClick();
        BenefitJobsTest.waitFor(() -> profile().contains("\"sNickname\":\"Tiger\""));
        assertTrue(profile().contains("/img/avatar1.png"));
    }
}
