/*
 * Holds a listener and its response as a SafeTask, so RequestSender can pass onComplete delivery
 * to the main-thread dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyTask extends SafeTask {
    private ResponseListener listener;

    private Response2 response;

    public NotifyTask(final ResponseListener listener,
                      final Response2 response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public final void execute() throws Exception {
        listener.onComplete(response);

    }

}
