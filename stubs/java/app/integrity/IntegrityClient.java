/** Stand-in for Play Integrity's client task (a Runnable). */
package app.integrity;

public interface IntegrityClient extends Runnable {
}
