/*
 * Wraps a ValueProvider so that its get() runs at most once after it succeeds, and returns the
 * cached result from then on.
 */
package app.injection3;

import deferred.ValueProvider;

public class SingletonProvider implements ValueProvider {
    /**
     * Private sentinel that marks "not computed yet", so a null result can still be cached as a
     * real value.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile ValueProvider provider;
    private volatile Object value = UNINITIALIZED;

    public SingletonProvider(ValueProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object current;
        // The lock-free read of the volatile value serves every call after the first. The recheck
        // under the lock stops two threads from both calling the provider.
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                current = this.value;
                if (current == UNINITIALIZED) {
                    result = this.provider.get();
                    this.value = result;
                    // The wrapped provider is released once its value is cached. If provider.get()
                    // throws, value stays at the sentinel and the provider is kept, so the next
                    // call tries again.
                    this.provider = null;
                } else {
                    result = current;
                }
            }
        }
        return result;
    }
}
