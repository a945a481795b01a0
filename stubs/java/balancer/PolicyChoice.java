/** Stand-in for gRPC's policy selection: a policy name and its registry. */
package balancer;

public class PolicyChoice {
    public String policyName;
    public Object registry;
}
