/*
 * An abstract holder with no members, so it cannot be instantiated and offers nothing to call.
 */
package app.platform.compat;

public abstract class EmptyCompat {

}
