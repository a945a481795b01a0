package component;

/** Stand-in for a library component base class. */
public abstract class Component {
}
