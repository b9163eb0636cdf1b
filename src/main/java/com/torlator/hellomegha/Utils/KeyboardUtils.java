/*
 * Reports soft-keyboard show and hide by watching every global layout pass of the activity's
 * content view and comparing the window's visible frame with the root view's height.
 */
package com.torlator.hellomegha.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class KeyboardUtils {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    /** Calls the listener each time the soft keyboard shows or hides, judged from the visible part of the window. */
    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            // Last reported state, kept per listener so each change is reported once.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                // Counts as shown when over 15% of the root height lies below the visible frame;
                // for a 2000 px root, visible.bottom under 1700 means shown.
                boolean keyboard = height - visible.bottom > height * 0.15;
                // Layout passes run often, so the listener is called only when the state flips.
                if (shown != keyboard) {
                    shown = keyboard;
                    listener.onToggleSoftKeyboard(keyboard);
                }
            }
        });
    }
}
