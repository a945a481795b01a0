/** Stand-in for a merged library callback type. */
package z8;

public class k_2 {
}
