/*
 * Declares an AndroidInjector subcomponent whose builder adds nothing to AndroidInjector.Builder.
 */
package app.di.main;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector {
    abstract class MainActivitySubcomponentBuilder extends AndroidInjector.Builder {}
}
