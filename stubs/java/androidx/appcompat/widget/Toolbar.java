package androidx.appcompat.widget;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AppCompat's Toolbar: only the menu host and the item click listener. */
public class Toolbar {
    public MenuHost I;
    public k4_2 K;

    /** Stand-in for AndroidX's MenuHostHelper. */
    public static class MenuHost {
        public final List b = new ArrayList();
    }
}
