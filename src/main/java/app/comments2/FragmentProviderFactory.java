/*
 * Static provider that returns the detail module's provideLandingPageNavigator result for the
 * given FragmentManager and fails fast on null.
 */
package app.comments2;

import app.di.providers.LandingPageNavigator;

import dagger.internal.Preconditions;

public final class FragmentProviderFactory implements fv.c_2<LandingPageNavigator> {
    public static LandingPageNavigator provideFragment(PhotoDetailModule instance, androidx.fragment.app.FragmentManager fragmentManager) {
        // A null module result becomes a NullPointerException here and is never injected.
        return Preconditions.checkNotNull(
                instance.provideLandingPageNavigator(fragmentManager),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
