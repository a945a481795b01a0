/** Stand-in for a LocalStore start step run in a transaction. */
package local;

public class StartupStep implements Runnable {
    public StartupStep(LocalDataStore store, int step) {
    }

    @Override
    public void run() {
    }
}
