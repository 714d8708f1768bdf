/*
 * Dagger Android injector interface with an empty abstract builder subclass.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ListInjector extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
