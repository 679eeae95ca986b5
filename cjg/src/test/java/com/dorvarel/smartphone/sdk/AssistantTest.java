package com.dorvarel.smartphone.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTelephonyManager;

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
}
