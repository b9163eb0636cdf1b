package com.torlator.hellomegha;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

/** Test helper: turns the main looper, where LiveData, Rx main-thread and AsyncTask results land, until a condition holds. */
public final class Waits {

    private Waits() {
    }

    /**
     * Polls at most 1000 times. Each turn idles the main looper and sleeps 10 ms so background
     * threads can move on, which is about 10 s plus looper work in all.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks once more after the loop, so a condition that became true on the last turn still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Measures and lays out the activity's window on a 480 x 800 screen, as a frame would. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 480 x 800 whatever its content asks, so widths and
        // child counts in the tests do not depend on the device config.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }
}
