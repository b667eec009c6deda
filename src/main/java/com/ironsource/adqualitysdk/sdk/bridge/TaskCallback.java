/*
 * A CallbackKey whose run calls a Function3 with a list that it keeps across runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class TaskCallback implements CallbackKey {

    private List queue;
    private Function3 invoker;
    private CallOptions context;
    private Environment2 invocation;

    public TaskCallback(List queue, Function3 invoker, CallOptions context, Environment2 invocation) {
        this.queue = queue;
        this.invoker = invoker;
        this.context = context;
        this.invocation = invocation;
    }

    @Override
    public void run() {
        // The callback sits first in the list only during the call; if invoke throws, the removal
        // is skipped and it stays there.
        queue.add(0, this);
        invoker.invoke(context, invocation, queue);
        queue.remove(0);
    }
}
