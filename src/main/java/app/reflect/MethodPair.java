/*
 * Immutable pair of reflective Method references, stored as getter and setter in argument order.
 */
package app.reflect;

import java.lang.reflect.Method;

public final class MethodPair {
    public final Method getterMethod;
    public final Method setterMethod;

    public MethodPair(Method method, Method method2) {
        this.getterMethod = method;
        this.setterMethod = method2;
    }
}
