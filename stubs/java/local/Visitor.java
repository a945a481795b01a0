package local;

/** Stand-in for a Firestore sequence-number visitor. */
public class Visitor {
    public Visitor(TopK buffer, int kind) {
    }
}
