/*
 * Abstract holder of a start and an end position as mutable floats.
 */
package app.carousel;

public abstract class KeylineBounds {
    public float start;
    public float end;
}
