/** Stand-in for gRPC's LoadBalancerProvider. */
package policy;

import balancer.ChannelHelper;

public class PolicyProvider {
    public Object newBalancer(ChannelHelper helper) {
        return null;
    }
}
