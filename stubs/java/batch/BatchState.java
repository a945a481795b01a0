package batch;

/** Stand-in for Firestore's MutationBatchResult. */
public class BatchState {
    public Object batch;
    public Object commitVersion;
    public Object docVersions;
    public Object results;
    public Object resumeToken;
}
