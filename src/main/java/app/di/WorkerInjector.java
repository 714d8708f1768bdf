/*
 * Dagger Android injector interface with an empty nested abstract builder.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface WorkerInjector extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
