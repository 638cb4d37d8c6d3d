/*
 * Helpers shared by the screen tests. Waiting is done by polling with a wall-clock limit, and it
 * also advances the main looper's clock so that delayed posts fire.
 */
package com.dralevo.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the screens as a user would: types, clicks, and lets the app's threads and the main
 * looper (with its delayed posts) run until what is awaited shows.
 */
class Screen {

    /**
     * Each pass runs 100 ms of main-looper time, then tests the condition, then sleeps 20 ms of
     * real time so background threads can post their results. A condition that is already true
     * still costs one idle step first. After 15 s of real time, or on interrupt, the test fails.
     */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        fail("timed out");
    }

    /** Waits for a toast with this text. */
    static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until no loading dialog of the app is showing any more. */
    static void loadingClosed() {
        until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** Waits for the next activity the app starts. */
    static Intent started() {
        // A one-element array lets the lambda hand back the intent. Each getNextStartedActivity
        // call removes the intent it returns, so successive calls yield starts in order and none
        // is seen twice.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types each text into the field with the id before it, then clicks the button. */
    static void submit(Activity activity, int button, Object... idsAndTexts) {
        // Arguments come in id/text pairs; an odd count, or a pair of the wrong types, throws.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            type(activity, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
        }
        click(activity, button);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
