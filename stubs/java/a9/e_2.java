/** Stand-in for a merged library result type. */
package a9;

public class e_2 {
}
