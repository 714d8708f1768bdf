/*
 * Static provider that returns the PhotoGalleryAdapter built by the detail module's
 * providePhotosAdapter from a LandingPageNavigator.
 */
package app.comments2;

import app.di.providers.LandingPageNavigator;

import photos.PhotoGalleryAdapter;

import dagger.internal.Preconditions;

public final class ProfileProviderFactory implements fv.c_2<PhotoGalleryAdapter> {
    public static PhotoGalleryAdapter provideProfile(PhotoDetailModule instance, LandingPageNavigator navigator) {
        // checkNotNull passes a non-null adapter through and throws NullPointerException
        // otherwise.
        return Preconditions.checkNotNull(
                instance.providePhotosAdapter(navigator), 
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
