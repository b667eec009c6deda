/*
 * Concrete KeylineBounds that adds nothing and only allows instantiation.
 */
package app.carousel;

public final class KeylineBoundsImpl extends KeylineBounds {
}
