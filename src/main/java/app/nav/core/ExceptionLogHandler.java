/*
 * Uncaught-exception handler whose behaviour is picked by handlerType: type 0, which
 * TaskThreadFactory installs, reads the thread name, message and GoRouter.config and then returns
 * without output; any other type prints the throwable to standard output.
 */
package app.nav.core;

import com.wyjson.router.GoRouter;
import com.wyjson.router.RouterConfig;

public final class ExceptionLogHandler implements Thread.UncaughtExceptionHandler {
    public final int handlerType;

    public ExceptionLogHandler(int i) {
        this.handlerType = i;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        switch (this.handlerType) {
            case 0:
                RouterConfig config = GoRouter.config;
                thread.getName();
                th.getMessage();
                config.getClass();
                return;
            default:
                System.out.println(th);
                return;
        }
    }
}
