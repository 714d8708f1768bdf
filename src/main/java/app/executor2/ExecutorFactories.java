/*
 * Holds a static, volatile ExecutorProvider, initially a default whose executors run at most one
 * thread at a time; getFactory() returns the current one.
 */
package app.executor2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactories {
    private static final ExecutorProvider defaultFactory = new DefaultExecutorFactory();

    private static volatile ExecutorProvider factory = defaultFactory;


    public static ExecutorProvider getFactory() {
        return factory;
    }

    private static class DefaultExecutorFactory implements ExecutorProvider {

        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, PowerMode powerMode) {
            return createExecutor(1, threadFactory, powerMode);
        }

        public ExecutorService createExecutor(int threadCount, ThreadFactory threadFactory, PowerMode mode) {
            // Core and maximum sizes are equal and the queue is unbounded, so at most threadCount
            // threads run. With threadCount 1, tasks run one by one in submission order.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(threadCount,
                    /* maxPoolSize */ threadCount,
                    /* keepAliveTime */ 60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    threadFactory);
            // Lets even core threads exit after 60 idle seconds, so an unused executor holds no
            // threads.
            executor.allowCoreThreadTimeOut(true);

            // The wrapper hides the ThreadPoolExecutor methods, so callers cannot resize or
            // reconfigure the pool.
            return Executors.unconfigurableExecutorService(executor);
        }

    }
}
