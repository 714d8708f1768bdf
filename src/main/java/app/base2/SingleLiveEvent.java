/*
 * MutableLiveData that delivers each set value at most once, so an observer that subscribes again
 * later does not get an old event replayed.
 */
package app.base2;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends androidx.lifecycle.MutableLiveData<T> {
    public static final Companion Companion = new Companion();
    /**
     * Raised by every setValue and cleared by the first wrapped observer to see it, so with
     * several observers only one gets each value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        // Each value set is delivered only once, and never when null.
        super.observe(owner, (value) -> {
            if (pending.compareAndSet(true, false) && value != null) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Raised before super.setValue dispatches, so the wrapper sees it; postValue ends in
        // setValue and takes the same path.
        pending.set(true);
        super.setValue(value);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
