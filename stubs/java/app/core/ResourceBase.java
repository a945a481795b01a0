package app.core;

/** Stand-in for a resource-backed library base class. */
public abstract class ResourceBase {
}
