/*
 * One method that yields an untyped object on each call.
 */
package app.ads;

public interface Supplier {
    Object get();
}
