/*
 * Builds an InstaPlayView, reads its private ad event handler by reflection, and plays IMA's
 * callbacks into it by hand. It first sends an ads-manager-loaded event carrying a recording proxy
 * manager, then a LOADED ad event. The test passes when that manager saw exactly one start call.
 * The proxy helper turns any interface into a dynamic proxy whose methods all return what an
 * Answer gives for the method's name.
 */
package com.lansarex.ott.instaplaysdk;

import static org.junit.Assert.assertEquals;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.torlator.hellomegha.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import media.MediaConfig;

/** IMA's events for a client-side ad, as its ad logic (a WebView with script, which Robolectric lacks) would send them. */
@RunWith(RobolectricTestRunner.class)
public class ImaAdsTest {

    @Test
    public void aLoadedAdIsStarted() throws Exception {
        InstaPlayView view = new InstaPlayView(MyApplication.getAppContext(), null);
        view.setMediaItem(new MediaConfig("http://localhost/video.m3u8"));
        view.requestAds(""); // an empty tag sets up the ads loader and its handler, and asks IMA for no ads
        // The handler field is private and is filled by requestAds, so it is read only after that
        // call; below it is cast to two IMA listener interfaces, so the object must implement
        // both.
        Field field = InstaPlayView.class.getDeclaredField("adEventHandler");
        field.setAccessible(true);
        Object handler = field.get(view);

        List<String> calls = new ArrayList<>();
        // Every call on the fake manager is logged by name; getAdCuePoints gets an empty list, and
        // every other method gets null, which a proxy cannot turn into a primitive return value
        // without throwing.
        AdsManager manager = proxy(AdsManager.class, name -> {
            calls.add(name);
            return name.equals("getAdCuePoints") ? new ArrayList<Float>() : null;
        });
        ((AdsLoader.AdsLoadedListener) handler).onAdsManagerLoaded(proxy(AdsManagerLoadedEvent.class, name -> manager));
        ((AdEvent.AdEventListener) handler).onAdEvent(proxy(AdEvent.class,
                name -> name.equals("getType") ? AdEvent.AdEventType.LOADED : null));

        // Exactly one: zero means the LOADED event never led to playback, and two would mean start
        // was called twice for one ad.
        assertEquals(1, calls.stream().filter("start"::equals).count());
    }

    private interface Answer {
        Object to(String method);
    }

    /**
     * The answer sees only the method name, so overloads share one reply and arguments are
     * ignored; Object methods such as hashCode or toString also go through the answer.
     */
    private static <T> T proxy(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(ImaAdsTest.class.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> answer.to(method.getName())));
    }
}
