/*
 * Produces an ExecutorSupplier for one of four executor qualifiers. The integer index is fixed at
 * construction and chosen in create, and the companion holds one ready instance for each
 * qualifier.
 */
package app.di

import com.google.android.gms.internal.ads.o9_2
import executor.ExecutorSupplier
import qualifier.BackgroundExecutor
import qualifier.BlockingExecutor
import qualifier.DefaultExecutor
import qualifier.LightweightExecutor
import component.ComponentFactory
import component.Qualified
import java.util.concurrent.Executor

class ExecutorComponentFactory(val index: Int) : ComponentFactory<Any> {
    companion object {
        val defaultExecutorFactory = ExecutorComponentFactory(0)
        val blockingExecutorFactory = ExecutorComponentFactory(1)
        val lightweightExecutorFactory = ExecutorComponentFactory(2)
        val backgroundExecutorFactory = ExecutorComponentFactory(3)
    }

    /**
     * Builds a Qualified key from the qualifier annotation class and Executor. It then passes the
     * result of container.d for that key to a new ExecutorSupplier.
     */
    override fun create(container: o9_2): Any {
        // Only 0, 1 and 2 are matched explicitly, so any other index, such as 3 or 7, yields the
        // BackgroundExecutor supplier.
        return when (index) {
            0 -> ExecutorSupplier(container.d(Qualified(DefaultExecutor::class.java, Executor::class.java)))
            1 -> ExecutorSupplier(container.d(Qualified(BlockingExecutor::class.java, Executor::class.java)))
            2 -> ExecutorSupplier(container.d(Qualified(LightweightExecutor::class.java, Executor::class.java)))
            else -> ExecutorSupplier(container.d(Qualified(BackgroundExecutor::class.java, Executor::class.java)))
        }
    }
}
