package app.comments2;

import androidx.recyclerview.widget.r_2;

import dagger.internal.Preconditions;

public final class RecyclerLayoutProviderFactory implements fv.c_2<r_2> {
    /**
     * Takes no dependencies. A null result from provideViewPool throws NullPointerException.
     */
    public static r_2 provideRecyclerLayout(PhotoGalleryModule instance) {
        return Preconditions.checkNotNull(
                instance.provideViewPool(), 
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
