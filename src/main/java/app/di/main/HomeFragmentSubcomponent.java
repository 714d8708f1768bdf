/*
 * Dagger Android injector for the home fragment, created through its nested abstract Builder.
 */
package app.di.main;

import dagger.android.AndroidInjector;

public interface HomeFragmentSubcomponent extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
