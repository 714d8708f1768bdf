/*
 * An Executor plus an isIdle query; ExecutorProvider exposes its background executor as this type.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public interface IdleAwareExecutor extends Executor {
    boolean isIdle();
}
