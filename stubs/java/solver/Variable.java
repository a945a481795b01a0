/** Stand-in for ConstraintLayout's SolverVariable. */
package solver;

public class Variable {
}
