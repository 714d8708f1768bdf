/*
 * Supplies a main executor that posts tasks to the main looper, a RedirectionType that wraps the
 * executor passed in, and a coroutine dispatcher built on that same wrapper, so coroutine work and
 * directly submitted tasks share one background executor.
 */
package app.concurrent;

import app.tasks.RedirectionType;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class DefaultExecutorProvider implements ExecutorProvider {
    private final Executor mainExecutor;
    private final CoroutineDispatcher scheduler;
    private final RedirectionType backgroundExecutor;

    /**
     * Bound to the main looper explicitly, so the provider can be created on any thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DefaultExecutorProvider(final Executor executor) {
        // Posts tasks to the main thread
        mainExecutor = new Executor() {
            @Override
            public void execute(Runnable paramRunnable) {
                mainHandler.post(paramRunnable);
            }
        };
        // Returning it from getBackgroundExecutor means RedirectionType must be an
        // IdleAwareExecutor.
        backgroundExecutor = new RedirectionType(executor);
        scheduler = ExecutorsKt.from(backgroundExecutor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public CoroutineDispatcher getScheduler() {
        return scheduler;
    }

    @Override
    public RedirectionType getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
