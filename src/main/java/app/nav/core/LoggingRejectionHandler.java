/*
 * Receives tasks a ThreadPoolExecutor refuses; it only touches GoRouter.config, so the refused
 * Runnable is dropped without running or throwing.
 */
package app.nav.core;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import com.wyjson.router.GoRouter;

public final class LoggingRejectionHandler implements RejectedExecutionHandler {
    @Override // java.util.concurrent.RejectedExecutionHandler
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        GoRouter.config.getClass();
    }
}
