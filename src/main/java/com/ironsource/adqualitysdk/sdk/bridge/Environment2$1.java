/*
 * Handles a named call by fanning it out three ways: one immediate dispatch, then two deferred
 * Environment2$1$2 tasks that differ only in their flag and in the boolean given to dispatchTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Environment2$1 implements CallContext {
    public Environment2$1(Environment2 environment) {
        this.environment = environment;
    }

    final Environment2 environment;

    @Override
    public final void onCall(String name, List<Object> args) {
        // The immediate dispatch passes true and false, while both queued tasks pass false in that
        // position.
        Environment2.dispatch(environment, name, true, false, args);
        Environment2.dispatchTask(environment, new Environment2$1$2(this, name, false, args), false);
        Environment2.dispatchTask(environment, new Environment2$1$2(this, name, true, args), true);
    }
}
