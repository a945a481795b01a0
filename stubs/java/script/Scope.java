/** Stand-in for the measurement script scope. */
package script;

import eval.Evaluator;

public class Scope {
    public Scope(Scope parent, Evaluator evaluator) {
    }

    public Scope child() {
        return new Scope(this, null);
    }

    public void define(String name, Object value) {
    }
}
