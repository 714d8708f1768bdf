package app.base

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    // Set for each new value and cleared once an observer has received it
    private val pending = AtomicBoolean(false)

    /**
     * Registers the observer; each value set is delivered only once.
     *
     * @param owner the `LifecycleOwner` which controls the observer
     * @param observer the observer that will receive the events
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // The first observer to run clears pending, so any other observer never receives that
        // value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { value ->
            if (pending.compareAndSet(true, false)) {
                // A null value still clears pending but is not passed on.
                if (value != null) {
                    observer.onChanged(value)
                }
            }
        })
    }


    override fun setValue(value: T?) {
        // Must precede super.setValue, which dispatches at once to active observers; they would
        // otherwise find pending false and drop the value.
        pending.set(true)
        super.setValue(value)
    }

    companion object {

        private const val TAG = "SingleLiveEvent"
    }
}
