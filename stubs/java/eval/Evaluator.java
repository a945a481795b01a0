/** Stand-in for the measurement script evaluator. */
package eval;

import com.google.android.gms.internal.measurement.n_2;

import script.Scope;

public class Evaluator {
    public Evaluator(int kind) {
    }

    public n_2 apply(Scope scope, n_2 value) {
        return value;
    }
}
