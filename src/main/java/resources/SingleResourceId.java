/*
 * Holds one public integer constant in an abstract class, not instantiated directly.
 */
package resources;

public abstract class SingleResourceId {

    public static final int resId = 2131886387;
}
