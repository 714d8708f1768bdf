/*
 * ThreadFactory that names each new thread with a fixed prefix and a running index that starts at
 * 1. For example, with prefix "io" the threads are io-1, io-2 and so on.
 */
package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Provider class for [NamedThreadFactory].
     */
    public static final Factory FACTORY = new Factory();

    private final String prefix;
    /**
     * getAndIncrement on an AtomicInteger gives each thread a distinct index, even when newThread
     * is called from several threads at once.
     */
    private final AtomicInteger counter;

    public NamedThreadFactory(final String tag, final DefaultConstructorMarker marker) {
        this(tag);
    }

    /**
     * Use [FACTORY] instead for the creation of the factory.
     */
    private NamedThreadFactory(final String tag) {
        prefix = tag;
        counter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(runnable, ThreadNames.threadNameWithIndex(prefix, counter.getAndIncrement()));
    }

    public static final class Factory {

        public Factory(final DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        /**
         * Creates [NamedThreadFactory] with the specified [tag].
         */
        public NamedThreadFactory create(final String tag) {
            // Each call returns a new factory with its own counter, so two factories with the same
            // tag both number their threads from 1.
            return new NamedThreadFactory(tag);
        }
    }
}
