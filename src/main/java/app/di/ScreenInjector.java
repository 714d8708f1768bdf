/*
 * Dagger Android injector interface whose abstract builder adds no members.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ScreenInjector extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
