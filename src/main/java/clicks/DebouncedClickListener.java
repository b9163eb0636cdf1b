/*
 * Drops clicks that arrive before the main looper runs a posted reset, so a burst of taps reaches
 * onDebouncedClick only once per pass.
 */
package clicks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Static, so one click on any instance blocks clicks on every other instance until the reset
     * runs.
     */
    static boolean clickEnabled = true;

    // Re-enables clicks once the main looper has processed the current click.
    private final static Runnable clickResetTask = DebouncedClickListener::enableClicks;

    private final static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static void enableClicks() {
        clickEnabled = true;
    }

    @Override
    public final void onClick(View v) {
        if (clickEnabled) {
            clickEnabled = false;
            mainHandler.post(clickResetTask);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
