/*
 * Makes worker threads for TaskThreadPool: each factory takes the next pool number from a static
 * counter, and each thread gets a numbered name, normal priority, non-daemon status and an
 * ExceptionLogHandler of type 0.
 */
package app.nav.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import com.wyjson.router.GoRouter;

public final class TaskThreadFactory implements ThreadFactory {
    public static final AtomicInteger POOL_COUNTER = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;
    public final AtomicInteger threadNumber;

    public TaskThreadFactory() {
        ThreadGroup group;
        SecurityManager securityManager = System.getSecurityManager();
        if (securityManager != null) {
            group = securityManager.getThreadGroup();
        } else {
            group = Thread.currentThread().getThreadGroup();
        }
        this.group = group;
        this.threadNumber = new AtomicInteger(1);
        // With the first factory, the first thread is named "GoRouter task pool No.1, thread
        // No.1".
        this.namePrefix = "GoRouter task pool No." + POOL_COUNTER.getAndIncrement() + ", thread No.";
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);

        GoRouter.config.getClass();
        // Daemon status and priority are inherited from the creating thread, so both are reset; 5
        // is Thread.NORM_PRIORITY.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != 5) {
            thread.setPriority(5);
        }
        thread.setUncaughtExceptionHandler(new ExceptionLogHandler(0));
        return thread;
    }
}
