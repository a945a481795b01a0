/*
 * Starts two asynchronous Firebase calls and returns without waiting for either. The installation
 * id always goes to PrefsTaskListener kind 1; the topic subscription, with kind 0, is requested
 * only while the stored flag reads false.
 */
package app.boot;

import app.notify.PrefsHolder;
import app.notify.PrefsTaskListener;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quavotro.ai.imagegenerator.managers.ContextManager;

/**
 * Start-up step of the application: keeps the messaging bookkeeping that the API requests read
 * (the installation id, and the topic subscription until it has completed once).
 */
public final class Bootstrap {
	/** The messaging topic every install subscribes to. */
	public static final String TOPIC = "all";

	public static void start(ContextManager app) {
		PrefsHolder prefs = new PrefsHolder(app);
		FirebaseInstallations.getInstance().getId().addOnCompleteListener(new PrefsTaskListener(prefs, 1));
		// A missing flag reads as false, so a fresh install subscribes.
		if (!prefs.prefs.getBoolean("3ZHPWLZtnZ", false)) {
			FirebaseMessaging.getInstance().subscribeToTopic(TOPIC).addOnCompleteListener(new PrefsTaskListener(prefs, 0));
		}
	}
}
