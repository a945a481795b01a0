/** Stand-in for Crashlytics' DataCollectionArbiter. */
package config;

public class CollectionSettings {
    public Object dataCollectionToken;
}
