package local;

import java.util.function.Consumer;

/** Stand-in for Firestore's query row callbacks. */
public class QueryCallback implements Consumer {
    public QueryCallback(Object target, int kind) {
    }

    @Override
    public void accept(Object row) {
    }
}
