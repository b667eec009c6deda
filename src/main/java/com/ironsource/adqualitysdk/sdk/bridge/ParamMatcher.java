/*
 * Decides whether an argument value satisfies a parameter rule made of an optional type check and
 * an optional predicate function. Builder assembles the rule, and matches applies the type check
 * first and the function second. A ParamMatcher with neither part set accepts every argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ParamMatcher {
    private Function3 function;
    private Matcher matcher;

    /**
     * Each subclass checks a different thing: InstanceOfMatcher tests the runtime value, while
     * ExactTypeMatcher and AssignableMatcher test the declared type of the argument's field.
     */
    public static abstract class Matcher {
        private Class type;

        public Matcher(Class type) {
            this.type = type;
        }

        public final Class getType() {
            return type;
        }

        public abstract boolean matches(ArgValue argValue);
    }

    public static final class InstanceOfMatcher extends Matcher {
        public InstanceOfMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean matches(ArgValue argValue) {
            return getType().isInstance(argValue.getValue());
        }
    }

    public static final class ExactTypeMatcher extends Matcher {
        public ExactTypeMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean matches(ArgValue argValue) {
            // Equality rejects subclasses. A field declared as Integer fails an exact match on
            // Number but passes AssignableMatcher.
            return getType().equals(argValue.getField().getType());
        }
    }

    public static final class AssignableMatcher extends Matcher {
        public AssignableMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean matches(ArgValue argValue) {
            return getType().isAssignableFrom(argValue.getField().getType());
        }
    }

    public static final class Builder {
        /**
         * The builder fills in a single instance and build returns that same object, so later
         * builder calls still change a matcher that has already been built.
         */
        private ParamMatcher matcher = new ParamMatcher();

        /**
         * Each type method replaces any earlier type check, so only the last one called takes
         * effect.
         */
        public final Builder instanceOf(Class type) {
            matcher.setMatcher(new InstanceOfMatcher(type));
            return this;
        }

        public final Builder exactType(Class type) {
            matcher.setMatcher(new ExactTypeMatcher(type));
            return this;
        }

        public final Builder assignable(Class type) {
            matcher.setMatcher(new AssignableMatcher(type));
            return this;
        }

        public final Builder withFunction(Function3 function) {
            matcher.setFunction(function);
            return this;
        }

        public final ParamMatcher build() {
            return matcher;
        }
    }

    private void setMatcher(Matcher matcher) {
        this.matcher = matcher;
    }

    private void setFunction(Function3 function) {
        this.function = function;
    }

    public final boolean matches(ArgValue arg, CallOptions params, Environment2 environment, List<Object> args) {
        // A failed type check returns false before the function runs, so the function only ever
        // sees arguments whose type has already been accepted.
        if (matcher != null && !matcher.matches(arg)) {
            return false;
        } else if (function != null) {
            // The copy keeps the caller's list unchanged. The argument under test is inserted at
            // index 0, so for args [x, y] the function receives [arg, x, y].
            ArrayList newArgs = new ArrayList(args);
            newArgs.add(0, arg);
            return function.invoke(params, environment, newArgs).asBoolean();
        } else {
            return true;
        }
    }
}
