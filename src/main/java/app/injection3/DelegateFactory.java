/*
 * Stands in for a ValueProvider that is set later, which allows cyclic wiring. get() forwards to
 * the current delegate and returns null until setDelegate runs. onAvailable either runs its
 * handler right away if a delegate exists, or chains it onto a pending setter that setDelegate
 * calls once with the new provider. The delegate is volatile so reads outside the lock see the
 * update, and the setter is only read or replaced under the lock.
 */
package app.injection3;

import deferred.DeferredValue;
import deferred.ValueProvider;

class DelegateFactory implements ValueProvider, DeferredValue {
    /**
     * Starting handler that does nothing, so the first chained handler has a harmless predecessor.
     */
    private static final DeferredValue.Handler NO_OP_SETTER = provider -> noOp(provider);
    /**
     * Sentinel meaning "not yet set". It is compared by reference, and get() returns null while it
     * is in place.
     */
    private static final ValueProvider NULL_PROVIDER = () -> nullValue();
    private DeferredValue.Handler setter;
    private volatile ValueProvider delegate;

    private DelegateFactory(DeferredValue.Handler setter, ValueProvider delegate) {
        this.setter = setter;
        this.delegate = delegate;
    }

    static DelegateFactory create() {
        return new DelegateFactory(NO_OP_SETTER, NULL_PROVIDER);
    }

    private static void noOp(ValueProvider provider) {
    }

    private static Object nullValue() {
        return null;
    }

    /**
     * Runs the earlier chain before the new handler, so waiting handlers fire in registration
     * order. For example, handlers A then B become forward(forward(noOp, A), B), which runs A and
     * then B.
     */
    private static void forwardToBoth(DeferredValue.Handler first, DeferredValue.Handler second, ValueProvider provider) {
        first.handle(provider);
        second.handle(provider);
    }

    static DelegateFactory createWithProvider(ValueProvider provider) {
        // The setter is null because the delegate is already known. onAvailable then takes the
        // fast path, and setDelegate throws because the delegate is no longer the sentinel.
        return new DelegateFactory(null, provider);
    }

    @Override
    public void onAvailable(DeferredValue.Handler handler) {
        // The fast path reads the volatile delegate without locking, and any handler that sees a
        // real delegate runs at once.
        ValueProvider current = this.delegate;
        ValueProvider nullProvider = NULL_PROVIDER;
        if (current != nullProvider) {
            handler.handle(current);
            return;
        }
        ValueProvider resolved = null;
        synchronized (this) {
            // The delegate is checked again under the lock because setDelegate may have run
            // between the first read and taking the lock. Without this recheck the handler could
            // be chained onto a setter that has already been consumed and would never run.
            ValueProvider latest = this.delegate;
            if (latest != nullProvider) {
                resolved = latest;
            } else {
                DeferredValue.Handler setter = this.setter;
                // Chain the new handler after the ones already waiting for the delegate
                this.setter = provider -> forwardToBoth(setter, handler, provider);
            }
        }
        // The handler runs outside the lock, so a handler that calls back into this object cannot
        // deadlock on it.
        if (resolved != null) {
            handler.handle(resolved);
        }
    }

    @Override
    public Object get() {
        return this.delegate.get();
    }

    void setDelegate(ValueProvider provider) {
        // A second call throws. The check is outside the lock, so two setDelegate calls racing
        // each other are not serialized by this test.
        if (this.delegate != NULL_PROVIDER) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        DeferredValue.Handler pendingSetter;
        synchronized (this) {
            // Taking the setter and publishing the delegate together under the lock means every
            // handler is either already in the chain or will see the new delegate, never neither.
            pendingSetter = this.setter;
            this.setter = null;
            this.delegate = provider;
        }
        // The collected chain runs outside the lock and receives the new provider.
        pendingSetter.handle(provider);
    }
}
