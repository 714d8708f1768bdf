/*
 * Static provider that hands the LazyString to the gallery module's provideEventAdapter and
 * returns the PhotoDetailAdapter it builds.
 */
package app.comments2;

import photos.PhotoDetailAdapter;

import lazy.LazyString;

import dagger.internal.Preconditions;

public final class StringBoundProviderFactory implements fv.c_2<PhotoDetailAdapter> {
    public static PhotoDetailAdapter provideBoundString(PhotoGalleryModule instance, LazyString<String> lazyString) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNull(
                instance.provideEventAdapter(lazyString), 
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
