/** Stand-in for gRPC's SharedResourceHolder.Resource create step. */
package app.rpc;

public interface InstanceFactory {
    Object createInstance();
}
