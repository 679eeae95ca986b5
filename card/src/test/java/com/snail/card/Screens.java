package com.snail.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Test helpers: open the main screen as a signed-in card number does, find its tab fragments,
 * and follow the app from one screen to the one it starts.
 */
final class Screens {

    private Screens() {
    }

    static MainAct openMain() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainAct.class);
        intent.putExtra("mobile", "13800000000");
        MainAct main = Robolectric.buildActivity(MainAct.class, intent).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <T extends Fragment> T fragment(MainAct main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * The Activity the app started last must be of the given class; it is built from that very
     * intent and shown.
     */
    static <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }
}
