/*
 * A safe task that, when run, calls Environment2$9.handle with its outer instance and the stored
 * name and items, so the handling happens on whatever thread runs the task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Environment2$9$1 extends SafeTask {
    private Environment2$9 outer;
    private String name;
    private List items;

    public Environment2$9$1(Environment2$9 outer, String name, List items) {
        this.outer = outer;
        this.name = name;
        this.items = items;
    }

    @Override
    public final void run() {
        Environment2$9.handle(outer, name, items);
    }
}
