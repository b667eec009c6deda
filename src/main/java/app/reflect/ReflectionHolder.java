/*
 * Singleton whose mutable static field caches one MethodPair, null until assigned.
 */
package app.reflect;

public final class ReflectionHolder {
    public static MethodPair cachedPair;
    public static final ReflectionHolder INSTANCE = new ReflectionHolder();
}
