/*
 * Static hook that receives the application object; its empty body neither reads nor changes it.
 */
package app.support;

import com.quavotro.ai.imagegenerator.managers.ContextManager;

/**
 * Runs when the application's base context is attached. The app needs nothing installed at that
 * point, so it does nothing.
 */
public final class Attacher {
	public static void attach(ContextManager app) {
	}
}
