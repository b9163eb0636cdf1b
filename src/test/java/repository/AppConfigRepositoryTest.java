/*
 * Checks that starting MainActivity makes AppConfigRepository load the stub's config into three
 * places: preferences, the Room layout scheme table, and static fields on Constants. It also
 * checks that region lookup resolves a location from the caller's address. The waits poll LiveData
 * values and static fields until they settle.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.torlator.hellomegha.BackendRule;
import com.torlator.hellomegha.Database.AppDatabase;
import com.torlator.hellomegha.MainActivity;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.Waits;
import com.torlator.hellomegha.rest.Resource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;

import app.download.dao.LayoutScheme;
@RunWith(RobolectricTestRunner.class)
public class AppConfigRepositoryTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void appStartLoadsConfigIntoPrefsRoomAndConstants() throws Exception {
        // Nulling the static lets the wait below detect the load started by this activity.
        Constants.layoutDbScheme = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        LiveData<Resource> config = AppConfigRepository.getInstance(RuntimeEnvironment.getApplication()).getConfigParams();
        // Both conditions must hold: the scheme static is filled, and the repository's config
        // LiveData reports SUCCESS.
        Waits.until(() -> Constants.layoutDbScheme != null && config.getValue().status == Resource.Status.SUCCESS);

        MyApplication app = MyApplication.getAppContext();
        String base = app.getString(R.string.api_base_url);
        assertEquals(base + "pages/faq", PreferenceHandler.getFAQURL(app));
        assertEquals(base + "pages/privacy-policy", PreferenceHandler.getPrivacyPolicy(app));
        assertEquals(base + "payment/", PreferenceHandler.getPaymentURL(app));
        assertEquals("/hellomegha/home_banner", PreferenceHandler.getHomePageAdUnitID(app));
        // The ad size is stored as a width and height list, here 320 by 50.
        assertEquals(List.of(320, 50), PreferenceHandler.getHomePageAdSize(app));
        assertEquals(4, PreferenceHandler.getUserProfileLimit(app));
        assertTrue(PreferenceHandler.getIsTrailAvaliable(app));

        // The query runs on its own executor because Room by default refuses queries on the main
        // thread, and get() blocks until the rows arrive.
        List<LayoutScheme> schemes = Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(app).layoutSchemeDao().getAll()).get();
        assertEquals(2, schemes.size());
        assertEquals(base + "images/premium.png", schemes.stream()
                .filter(s -> s.getSchemeName().equals("premium")).findFirst().get().getImageUrl());
        // The static scheme list must hold the same two entries as the table.
        assertEquals(2, Constants.layoutDbScheme.size());

        assertEquals(base + "payment/", Constants.PAYMENTURL);
        assertEquals(base + "users/devices", Constants.REGISTERED_DEVICES_URL);
        assertTrue(Constants.AndroidAdsDetailsInfo.homePageAdAvailable);
        assertFalse(Constants.AndroidAdsDetailsInfo.showPageAdAvailable);
        assertEquals("/hellomegha/live_rectangle", Constants.AndroidAdsDetailsInfo.livePageAdUnitId);
    }

    @Test
    public void regionIsDetectedFromTheCallersAddress() throws Exception {
        LiveData<Resource> regions = AppConfigRepository.getInstance(RuntimeEnvironment.getApplication()).getRegions();
        // Waiting for any status other than LOADING ends the wait on a failure too, so the next
        // line reports that failure as a wrong status instead of a timeout.
        Waits.until(() -> regions.getValue().status != Resource.Status.LOADING);

        assertEquals(Resource.Status.SUCCESS, regions.getValue().status);
        JsonObject region = ((JsonObject) regions.getValue().data).getAsJsonObject("region");
        assertEquals("Shillong", region.get("city_name").getAsString());
        assertEquals("India", region.get("country_name").getAsString());
        // Accepts an IPv4 loopback address starting with 127., or an address ending in ":1", such
        // as IPv6 ::1.
        assertTrue(region.get("ip").getAsString().matches("127\\..*|.*:1"));
    }
}
