/*
 * Abstract base that adds no members to component.Component for app components.
 */
package app.base;

public abstract class BaseComponent extends component.Component {
}
