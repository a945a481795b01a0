/** Stand-in for gRPC's ObjectPool resource factory. */
package app.rpc;

public interface ResourceFactory {
    Object create();
}
