package intro;

/**
 * Index of the intro page on screen.
 */
public final class IntroState {
    public static int current;
}
