/*
 * Dagger Android injector type for PhotoDetailFragment, with an empty nested builder.
 */
package app.comments2;

import dagger.android.AndroidInjector;

public interface HomeInjectorFactory extends AndroidInjector<PhotoDetailFragment> {
    abstract class HomeInjectorFactoryBuilder extends AndroidInjector.Builder<PhotoDetailFragment> {
    }
}
