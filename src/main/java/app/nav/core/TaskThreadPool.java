/*
 * Process-wide fixed-size executor, created lazily by getInstance. Workers come from
 * TaskThreadFactory, refused tasks go to LoggingRejectionHandler, and afterExecute extracts
 * failures from finished tasks, including those wrapped by submit.
 */
package app.nav.core;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.wyjson.router.GoRouter;
import com.wyjson.router.RouterConfig;

public final class TaskThreadPool extends ThreadPoolExecutor {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built pool.
     */
    public static volatile TaskThreadPool instance = null;
    /**
     * Core and maximum size are equal, so the pool never grows past corePoolSize. Example: 8
     * processors give 9 threads; with 9 tasks running and 64 queued, the next submission is
     * refused.
     */
    public static final int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
    public static final int maxPoolSize = corePoolSize;

    public static TaskThreadPool getInstance() {
        if (instance == null) {
            synchronized (TaskThreadPool.class) {
                if (instance == null) {
                    instance = new TaskThreadPool(
                            corePoolSize,
                            maxPoolSize,
                            30L,
                            TimeUnit.SECONDS,
                            new ArrayBlockingQueue<>(64),
                            new TaskThreadFactory(),
                            new LoggingRejectionHandler()
                    );
                }
            }
        }
        return instance;
    }

    public TaskThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);

        // submit() wraps work in a FutureTask that keeps its own exception, so t arrives null;
        // get() on the finished task recovers it, and an interrupt is re-asserted rather than
        // lost.
        if (t == null && (r instanceof Future)) {
            try {
                ((Future<?>) r).get();
            } catch (CancellationException e) {
                t = e;
            } catch (ExecutionException e) {
                t = e.getCause();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        // For any failure the thread name, message and every stack frame are read as text together
        // with GoRouter.config.
        if (t != null) {
            RouterConfig config = GoRouter.config;
            Thread.currentThread().getName();
            t.getMessage();
            for (StackTraceElement stackTraceElement : t.getStackTrace()) {
                stackTraceElement.toString();
            }
            config.getClass();
        }
    }
}
