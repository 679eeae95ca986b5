package com.tortetro.cjg.store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** The app as the splash leaves it for the store screens: the account SDK set up, the home open. */
final class StoreScreens {

    private StoreScreens() {
    }

    /** The home screen after the splash (which hands the account SDK its context). */
    static HomeActivity home() {
        SnailCommplatform.getInstance().setContext(GlobalVar.getInstance());
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The state the account SDK leaves after a login. */
    static void logIn(String uid) {
        SnailData.getInstance().setContext(RuntimeEnvironment.getApplication());
        SharedWriter writer = new SharedWriter();
        writer.saveAccount("player_" + uid);
        writer.saveAid("aid-" + uid);
        writer.saveUid(uid);
        writer.saveSsoSessionId("sso-" + uid);
        writer.saveSessionId("session-" + uid);
    }

    /** Runs the main looper until done holds, while the stand-in answers. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }
}
