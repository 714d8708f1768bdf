/*
 * Dagger Android injector interface whose nested builder adds no members.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface FragmentInjector extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
