/*
 * Abstract subtype of ResourceBase that declares no members of its own.
 */
package app.text;

import app.core.ResourceBase;

public abstract class ResourceBackedBase extends ResourceBase {}
