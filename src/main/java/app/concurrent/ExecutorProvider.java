package app.concurrent;

import H9.y_2;

import java.util.concurrent.Executor;

/**
 * Provides the main-thread executor and the background executor.
 */
public interface ExecutorProvider {
    Executor getMainExecutor();

    IdleAwareExecutor getBackgroundExecutor();

    y_2 getScheduler();


    /**
     * Always runs on the background executor, never on the main thread.
     */
    default void execute2(Runnable task) {
        getBackgroundExecutor().execute(task);
    }
}
