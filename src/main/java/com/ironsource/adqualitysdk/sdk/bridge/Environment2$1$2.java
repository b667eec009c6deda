/*
 * A resumable task that, when run, forwards its stored call name, flag and item list to
 * Environment2.dispatch, with the third argument fixed to false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Environment2$1$2 extends ResumableTask {
    private Environment2$1 outer;
    private String name;
    private boolean flag;
    private List items;

    public Environment2$1$2(Environment2$1 outer, String name, boolean flag, List items) {
        this.outer = outer;
        this.name = name;
        this.flag = flag;
        this.items = items;
    }

    @Override
    public final void run() {
        Environment2.dispatch(outer.environment, name, false, flag, items);
    }
}
