package ima;

import com.google.ads.interactivemedia.v3.api.AdsManager;

/** Holds the IMA ads manager of a playback, and releases it with the player. */
public class AdsController {

    private final AdsManager adsManager;

    public AdsController(AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    public void release() {
        adsManager.destroy();
    }
}
