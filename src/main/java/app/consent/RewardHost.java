package app.consent;

/**
 * The screen that AdEventAdapter resumes when its full-screen ad closes (CreationActivity).
 */
public interface RewardHost {
}
