package app.styles;

/** Stand-in for Material's styleable index arrays. */
public class Styleables {
    public static final int[] TEXT_APPEARANCE = new int[0];
    public static final int[] MATERIAL_TEXT_APPEARANCE = new int[0];
}
