/*
 * Checks that ComponentsHolder's main-thread support makes EventBus deliver MAIN-mode events on
 * the main looper thread. The event is posted from a background thread, and delivery is expected
 * only when the main looper runs.
 */
package app.threading;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AndroidMainThreadSupportTest {

    private Thread deliveredOn;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        deliveredOn = Thread.currentThread();
    }

    @Test
    public void postsEventOnTheMainLooper() throws Exception {
        assertTrue(ComponentsLoader.isAndroidComponentsPresent());
        assertTrue(ComponentsHolder.isAvailable());
        EventBusBuilder builder = EventBus.builder();
        // EventBusBuilder offers no public setter for this field, so reflection sets it to the
        // holder's support before build().
        Field support = EventBusBuilder.class.getDeclaredField("mainThreadSupport");
        support.setAccessible(true);
        support.set(builder, ComponentsHolder.getInstance().mainThreadSupport);
        EventBus bus = builder.build();
        bus.register(this);

        Thread poster = new Thread(() -> bus.post("played"));
        poster.start();
        poster.join();
        // The poster thread has finished, yet nothing was delivered: the event is queued for the
        // main looper, which Robolectric runs only when idled.
        assertNull(deliveredOn);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), deliveredOn);
    }
}
