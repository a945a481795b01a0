package compat;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Stand-in for AndroidX core's ActivityRecreator: no reflection is looked up. */
public class ActivityRecreator {
    /**
     * All of these stay null, while AndroidX sets them when the class loads.
     */
    public static Handler mainHandler;
    public static Field mainThreadField;
    public static Method performStopMethod;
    public static Method performStopMethodLegacy;
    public static Method requestRelaunchMethod;
    public static Field tokenField;
}
