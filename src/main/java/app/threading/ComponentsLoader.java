/*
 * Builds EventBus's Android components and probes for an Android main Looper. isMainLooperPresent
 * reaches android.os.Looper only through reflection and reports whether getMainLooper returned a
 * Looper. createAndroidComponents pairs the library's Android logger with AndroidMainThreadSupport
 * and returns null on any failure.
 */
package app.threading;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.android.AndroidComponents;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public class ComponentsLoader {
    public static boolean isAndroidComponentsPresent(){
        try {
            Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static ComponentsHolder createAndroidComponents(){
        try {
            Class<?> clazz = AndroidComponentsImpl.class;
            Constructor<?> ctor = clazz.getConstructor();
            Object object = ctor.newInstance();
            // An anonymous subclass is needed because ComponentsHolder is abstract.
            return new ComponentsHolder(((AndroidComponents) object).logger, new AndroidMainThreadSupport()) {};
        } catch (Throwable instantiationError) {
            return null;
        }
    }

    public static boolean isMainLooperPresent(){
        boolean returnValue = false;
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooper = looperClass.getDeclaredMethod("getMainLooper");
            // getMainLooper is static, so null is passed as the receiver.
            Object mainLooper = getMainLooper.invoke(null);

            if(mainLooper!=null){
                returnValue = true;
            }
        }
        catch (ClassNotFoundException anException) {}
        catch (NoSuchMethodException anException) {}
        catch (IllegalAccessException anException) {}
        catch (InvocationTargetException anException) {}

        return returnValue;

    }
}
