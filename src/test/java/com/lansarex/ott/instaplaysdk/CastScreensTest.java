/*
 * Checks the Cast setup. CastOptionsProvider must supply the fixed receiver id and name
 * ExpandedControlsActivity both as the expanded controller and as the notification's target. The
 * expanded controller's options menu must contain the media route item.
 */
package com.lansarex.ott.instaplaysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.gms.cast.framework.CastOptions;
import com.torlator.hellomegha.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The Cast options the manifest names, and the expanded controller's route button. */
@RunWith(RobolectricTestRunner.class)
public class CastScreensTest {

    @Test
    public void theOptionsNameTheReceiverAndTheExpandedController() {
        CastOptions options = new CastOptionsProvider().getCastOptions(MyApplication.getAppContext());
        assertEquals("CC1AD845", options.getReceiverApplicationId());
        // The expanded controller and the notification target must both be the same activity
        // class.
        assertEquals(ExpandedControlsActivity.class.getName(), options.getCastMediaOptions().getExpandedControllerActivityClassName());
        assertEquals(ExpandedControlsActivity.class.getName(), options.getCastMediaOptions().getNotificationOptions().getTargetActivityClassName());
    }

    @Test
    public void theExpandedControllerMenuHoldsTheRouteButton() {
        // The activity is built but not created; onCreateOptionsMenu is called by hand on a
        // standalone MenuBuilder.
        ExpandedControlsActivity activity = Robolectric.buildActivity(ExpandedControlsActivity.class).get();
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.media_route_menu_item));
    }
}
