/** Stand-in for Firestore's ActivityScope cast helper. */
package util;

public class FragmentCasts {
    public static Object cast(String tag, Object fragment, Class type) {
        return type.isInstance(fragment) ? fragment : null;
    }
}
