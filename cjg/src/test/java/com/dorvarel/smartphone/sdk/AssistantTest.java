package com.dorvarel.smartphone.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.snail.sdk.core.entry.Pair;
import com.tortetro.cjg.sim.SimCarWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = SimCardShadow.class)
public class AssistantTest {
    private static final String IMSI = "084906001122334455667788990011223344";
    private static final String SMSP = "0891683108200505F0";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SimCardShadow.clearCard();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        ((ShadowTelephonyManager) Shadow.extract(tm)).setTelephonyManagerForSubscriptionId(1, tm);
        // ICCID 89860012345678901234 as stored on the card: swapped nibbles
        SimCardShadow.files.put("2FE2", "98680021436587092143");
        SimCardShadow.files.put("6F07", "FFFFFFFFFFFFFFFFFF");
    }

    @Test
    public void blankCardIsReadThenWrittenWithTheExpectedCommands() {
        Assistant assistant = Assistant.getInstance();
        assertTrue(assistant.init(app, 1));
        assertEquals("89860012345678901234", assistant.getSIMId());
        assertEquals(0, assistant.checkSIMStatus());
        assertEquals(0, assistant.writeUinicomSIMCard(IMSI, SMSP.substring(0, 16)));
        assertEquals(2, assistant.checkSIMStatus());
        assistant.finish();
        assertFalse(SimCardShadow.open);

        assertEquals("80CA2FE20A", SimCardShadow.commands.get(0));
        assertEquals("80CA6F0709", SimCardShadow.commands.get(1));
        assertEquals("80F4000012" + IMSI, SimCardShadow.commands.get(2));
        assertEquals("80F4000308" + SMSP.substring(0, 16), SimCardShadow.commands.get(3));
    }

    @Test
    public void refusedWriteAndMissingAppletAreReported() {
        SimCardShadow.writeStatus = "6982";
        Assistant assistant = Assistant.getInstance();
        assertTrue(assistant.init(app, 1));
        assertEquals(1, assistant.writeUinicomSIMCard(IMSI, SMSP));
        assertEquals(0, assistant.checkSIMStatus());
        assistant.finish();

        SimCardShadow.files.remove("6F07");
        assertTrue(assistant.init(app, 1));
        assertEquals(1, assistant.checkSIMStatus());
        assistant.finish();

        SimCardShadow.appletPresent = false;
        assertFalse(assistant.init(app, 1));
        assertEquals("", assistant.getSIMId());
    }

    private static void waitFor(List<?> results, int count) throws InterruptedException {
        for (int i = 0; i < 400 && results.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, results.size());
    }

    @Test
    public void simWriterFindsTheCardByItsIccidAndWritesABlankCardOnly() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SubscriptionManager sm = (SubscriptionManager) activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        shadowOf(sm).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo());
        final List<Pair<Integer, String>> results = new ArrayList<>();
        SimCarWriter writer = SimCarWriter.getInstance();

        writer.writeSimCard(activity, "12345678901234", IMSI, SMSP.substring(0, 16), results::add);
        waitFor(results, 1);
        assertEquals(0, (int) results.get(0).getFirst());
        assertEquals("89860012345678901234", results.get(0).getSecond());
        assertEquals(IMSI, SimCardShadow.files.get("6F07"));

        // the card now holds an IMSI: it is reported as written and not written again
        int commands = SimCardShadow.commands.size();
        writer.writeSimCard(activity, "12345678901234", IMSI, SMSP.substring(0, 16), results::add);
        waitFor(results, 2);
        assertEquals(2, (int) results.get(1).getFirst());
        for (String command : SimCardShadow.commands.subList(commands, SimCardShadow.commands.size())) {
            assertFalse(command.startsWith("80F4"));
        }

        // a card that is not in the phone
        writer.checkIfSimCanWrite(activity, "99999", results::add);
        waitFor(results, 3);
        assertEquals(-2, (int) results.get(2).getFirst());
        assertFalse(SimCardShadow.open);
    }
}
