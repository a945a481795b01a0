/** Stand-in for gRPC's SharedResourceHolder.Resource close step. */
package app.rpc;

public interface ResourceCloser {
    void release(Object instance);
}
