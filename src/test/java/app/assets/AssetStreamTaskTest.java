/*
 * Checks that zone rules can be loaded from an asset. The test installs an AssetStreamTask over
 * the TZDB asset path as the ThreeTenBP rules initializer, then expects Asia/Kolkata to resolve to
 * +05:30 at the epoch.
 */
package app.assets;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.zone.ZoneRulesInitializer;

@RunWith(RobolectricTestRunner.class)
public class AssetStreamTaskTest {

    @Test
    public void zoneRulesLoadFromTheAsset() {
        // ThreeTenBP accepts an initializer only before zone rules are first loaded, so this has
        // to come before any zone lookup.
        ZoneRulesInitializer.setInitializer(new AssetStreamTask(RuntimeEnvironment.getApplication(), "org/threeten/bp/TZDB.dat"));

        assertEquals(ZoneOffset.ofHoursMinutes(5, 30), ZoneId.of("Asia/Kolkata").getRules().getOffset(Instant.EPOCH));
    }
}
