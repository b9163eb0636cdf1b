/*
 * Writes values through PreferenceHandler's static setters and reads them back, checking that the
 * show-page ad unit ID and ad size do not overwrite each other and that the GDPR-finished flag is
 * read where it was written.
 */
package com.torlator.hellomegha.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlator.hellomegha.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHandlerTest {

    @Test
    public void showPageAdUnitIdAndSizeAreKeptApart() {
        MyApplication app = MyApplication.getInstance();
        PreferenceHandler.setShowPageAdUnitID(app, "/hellomegha/show_banner");
        // The list order matters: the read must return the same width and height pair in order.
        PreferenceHandler.setShowPageAdSize(app, List.of(320, 100));

        assertEquals("/hellomegha/show_banner", PreferenceHandler.getShowPageAdUnitID(app));
        assertEquals(List.of(320, 100), PreferenceHandler.getShowPageAdSize(app));
    }

    @Test
    public void theGdprFlowFinishedIsReadFromTheStoreItIsWrittenTo() {
        MyApplication app = MyApplication.getInstance();
        PreferenceHandler.setGDPRFinished(true, app);

        assertTrue(PreferenceHandler.getIsGDPRFinished(app));
    }
}
