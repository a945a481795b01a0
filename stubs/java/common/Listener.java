/** Stand-in for gRPC's LoadBalancerRegistry. */
package common;

import policy.PolicyProvider;

public class Listener {
    public PolicyProvider find(String name) {
        // Always null, while gRPC's registry returns the providers registered under that name.
        return null;
    }
}
