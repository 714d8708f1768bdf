/*
 * Dagger Android injector interface; its nested abstract builder adds nothing.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ViewInjector extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
