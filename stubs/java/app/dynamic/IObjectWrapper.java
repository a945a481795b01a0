package app.dynamic;

/** Stand-in for Play services' IObjectWrapper. */
public interface IObjectWrapper {
}
