/*
 * Static provider that returns the PagerSnapHelper created by the gallery module's
 * provideViewPool, which it calls with no arguments.
 */
package app.comments2;

import androidx.recyclerview.widget.PagerSnapHelper;

import dagger.internal.Preconditions;

public final class RecyclerLayoutProviderFactory implements fv.c_2<PagerSnapHelper> {
    public static PagerSnapHelper provideRecyclerLayout(PhotoGalleryModule instance) {
        // A null helper throws NullPointerException.
        return Preconditions.checkNotNull(
                instance.provideViewPool(), 
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
