/** Stand-in for a dispatcher tag (type only). */
package app.service;

public class DispatcherTag {
}
