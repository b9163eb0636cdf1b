package signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiModeSignatureTest {

    @Test
    public void equalForTheSameAppAndDifferByNightMode() {
        Context context = RuntimeEnvironment.getApplication();
        Configuration night = new Configuration(context.getResources().getConfiguration());
        night.uiMode = (night.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
        Context nightContext = context.createConfigurationContext(night);

        assertEquals(UiModeSignature.create(context), UiModeSignature.create(context));
        assertEquals(UiModeSignature.create(context).hashCode(), UiModeSignature.create(context).hashCode());
        assertNotEquals(UiModeSignature.create(context), UiModeSignature.create(nightContext));
    }
}
