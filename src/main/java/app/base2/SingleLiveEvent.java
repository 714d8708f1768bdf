package app.base2;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that delivers each value once. With several observers only the first to run receives
 * it, hence the warning.
 */
public final class SingleLiveEvent extends androidx.lifecycle.MutableLiveData {
    public static final Companion Companion = new Companion();
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void h(androidx.lifecycle.o_2 owner, androidx.lifecycle.MutableLiveData observer) {
        if (g()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        // Each value set is delivered only once, and never when null.
        super.h(owner, (value) -> {
            if (pending.compareAndSet(true, false) && value != null) {
                observer.d(value);
            }
        });
    }

    @Override
    public void n(Object value) {
        // The flag is raised before the value is passed on, so the observer wrapper finds it set.
        pending.set(true);
        super.n(value);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
