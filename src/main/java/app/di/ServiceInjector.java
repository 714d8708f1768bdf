/*
 * Dagger Android injector interface declaring only an empty abstract builder.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ServiceInjector extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
