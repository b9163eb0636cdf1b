/*
 * Starts MainActivity and checks that its bottom navigation shows the four tab labels among its
 * visible texts, and that the application Robolectric created is the one MyApplication.getInstance
 * returns. visibleTexts collects the text of each visible TextView depth first, skipping hidden
 * subtrees.
 */
package com.torlator.hellomegha;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensWithNavigationShowingAllFourLabels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.navigation);
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        List<String> labels = new ArrayList<>();
        visibleTexts(activity.navigation, labels);
        // The list's text is the failure message, showing what was found; containsAll allows extra
        // texts.
        assertTrue(labels.toString(), labels.containsAll(List.of("Home", "Shorts", "Watch later", "Me")));
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Empty texts are collected too; only hidden views are left out.
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
