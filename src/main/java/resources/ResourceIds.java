/*
 * Holds two public integer constants in an abstract class, not instantiated directly.
 */
package resources;

public abstract class ResourceIds {

    public static final int firstResId = 2131099713;
    public static final int secondResId = 2131099714;
}
