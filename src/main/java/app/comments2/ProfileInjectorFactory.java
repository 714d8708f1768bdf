/*
 * Dagger Android injector type for PhotoGalleryFragment, with an empty nested builder.
 */
package app.comments2;

import dagger.android.AndroidInjector;

public interface ProfileInjectorFactory extends AndroidInjector<PhotoGalleryFragment> {
    abstract class ProfileInjectorFactoryBuilder extends AndroidInjector.Builder<PhotoGalleryFragment> {
    }
}
