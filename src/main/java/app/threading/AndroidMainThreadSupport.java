/*
 * Lets EventBus deliver main-thread events on Android by posting them through a HandlerPoster
 * bound to the main Looper, and detects the main thread by comparing Loopers.
 */
package app.threading;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

public class AndroidMainThreadSupport implements MainThreadSupport {

        @Override
        public Poster createPoster(EventBus eventBus) {
            return new HandlerPoster(eventBus, Looper.getMainLooper(),10);
        }

        @Override
        public boolean isMainThread() {
            // Threads without a Looper get null from myLooper, so they count as not main.
            return Looper.getMainLooper() == Looper.myLooper();
        }



}
