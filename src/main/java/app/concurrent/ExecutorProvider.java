package app.concurrent;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.concurrent.Executor;

/**
 * Provides the main-thread executor and the background executor.
 */
public interface ExecutorProvider {
    Executor getMainExecutor();

    IdleAwareExecutor getBackgroundExecutor();

    CoroutineDispatcher getScheduler();


    /**
     * Always runs on the background executor, never on the main thread.
     */
    default void execute2(Runnable task) {
        getBackgroundExecutor().execute(task);
    }
}
