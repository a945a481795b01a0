package tasks;

/** Stand-in for Play Core's OnSuccessListener. */
public interface SuccessListener {
    void onSuccess(Object result);
}
