package app.threading;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class ComponentsHolder {
    private static final ComponentsHolder instance = ComponentsLoader.isMainLooperPresent() ? ComponentsLoader.createAndroidComponents() : null;

    public final Logger loggerFactory;
    public final MainThreadSupport mainThreadSupport;

    public ComponentsHolder(Logger loggerFactory, MainThreadSupport mainThreadSupport) {
        this.loggerFactory = loggerFactory;
        this.mainThreadSupport = mainThreadSupport;
    }

   public static boolean isAvailable(){
        return instance!=null;
   }

    public static ComponentsHolder getInstance(){
        return instance;
    }
}
