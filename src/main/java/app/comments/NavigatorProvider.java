package app.comments;

import app.di.providers.LandingPageNavigator;

import androidx.fragment.app.FragmentManager;

import injection.b_2;
import injection.d_2;

public abstract class NavigatorProvider implements b_2 {
    /**
     * This delegates to the module, which builds a new LandingPageNavigator for the fragment
     * manager on each call.
     */
    public static LandingPageNavigator provideNavigator(NewsCommentsModule instance,
                                                        FragmentManager fragmentManager) {
        return d_2.b(instance.provideNavigatorFromFragmentManager(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
