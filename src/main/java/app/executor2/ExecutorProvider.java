/*
 * Contract for creating an ExecutorService from a thread factory and a power mode.
 */
package app.executor2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorProvider {
    ExecutorService newExecutor(ThreadFactory threadFactory, PowerMode powerMode);
}
