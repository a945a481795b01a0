/** Stand-in for gRPC's LoadBalancer.Helper. */
package balancer;

public class ChannelHelper {
}
