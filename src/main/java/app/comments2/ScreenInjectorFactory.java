/*
 * Static provider that builds a PhotoDetailViewModel through the gallery module's
 * provideDataRepository, using the given repository and dispatchers.
 */
package app.comments2;

import app.concurrent.dispatchers.Dispatchers;
import app.repository.AppRepository;

import dagger.internal.Preconditions;

public final class ScreenInjectorFactory implements fv.c_2<PhotoDetailViewModel> {
    public static PhotoDetailViewModel provideScreenInjector(PhotoGalleryModule instance, AppRepository repository, Dispatchers dispatchers) {
        // A null view model raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideDataRepository(repository, dispatchers), 
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
