/*
 * Checks DebouncedClickListener: only the first of several clicks in one main-looper turn reaches
 * onDebouncedClick, and clicks count again once the looper has run.
 */
package clicks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebouncedClickListenerTest {

    private int clicks;

    @Test
    public void letsOneClickThroughPerMainLooperTurn() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                clicks++;
            }
        });
        view.performClick();
        // Same turn as the first click, so this one is dropped and the count stays 1.
        view.performClick();
        assertEquals(1, clicks);

        // Running the main looper's queued work lets the next click through.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        assertEquals(2, clicks);
    }
}
