/*
 * Helpers that move Robolectric's paused main looper forward, either for a fixed time or until a
 * condition holds; every screen test here uses them.
 */
package com.quavotro.ai.imagegenerator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Moves the main looper in tests. Frames are paused (the main and purchase screens pulse forever), and a
 * pending layout pass holds plain posted messages back, so idle() alone would not run them: idleFor does.
 */
final class MainLooper {

    /** Runs frames and posted work for the given time, in 10 ms steps. */
    static void run(long millis) {
        // The loop always runs at least one step when millis is positive, so run(5) still moves
        // the clock by 10 ms, and run(1000) makes 100 steps.
        for (long t = 0; t < millis; t += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Runs frames and posted work until the condition holds (background threads included), ten seconds at most. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time, because the servers and database threads that the
        // condition waits on run in real time.
        long end = System.currentTimeMillis() + 10000;
        do {
            // Idling comes before the check, so a condition that becomes true through pending
            // main-thread work returns without sleeping.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives background threads real time to progress; the looper clock advances
            // by 20 ms each round regardless.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }
}
