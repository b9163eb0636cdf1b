/*
 * Holds one process-wide pair of EventBus logger and main-thread support, built once when the
 * class loads. The instance is null when no Android main Looper is found or when building the
 * components fails, and isAvailable reports which case applies.
 */
package app.threading;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class ComponentsHolder {
    private static final ComponentsHolder instance = ComponentsLoader.isMainLooperPresent() ? ComponentsLoader.createAndroidComponents() : null;

    public final Logger logger;
    public final MainThreadSupport mainThreadSupport;

    public ComponentsHolder(Logger logger, MainThreadSupport mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }

   public static boolean isAvailable(){
        return instance!=null;
   }

    public static ComponentsHolder getInstance(){
        return instance;
    }
}
