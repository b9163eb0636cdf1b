package app.threading;

import x4.g_2;
import x4.h_2;

public abstract class ComponentsHolder {
    private static final ComponentsHolder instance = ComponentsLoader.isMainLooperPresent() ? ComponentsLoader.createAndroidComponents() : null;

    public final g_2 loggerFactory;
    public final h_2 mainThreadSupport;

    public ComponentsHolder(g_2 loggerFactory, h_2 mainThreadSupport) {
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
