/*
 * Static provider that asks the gallery module's provideNavigator for a LandingPageNavigator bound
 * to the given FragmentManager.
 */
package app.comments2;

import app.di.providers.LandingPageNavigator;

import dagger.internal.Preconditions;

public final class FragmentManagerProviderFactory implements fv.c_2<LandingPageNavigator> {
    public static LandingPageNavigator provideFragmentManagerBound(PhotoGalleryModule instance, androidx.fragment.app.FragmentManager fragmentManager) {
        // checkNotNull returns the navigator unchanged, or throws NullPointerException if the
        // module gave null.
        return Preconditions.checkNotNull(
                instance.provideNavigator(fragmentManager), 
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
