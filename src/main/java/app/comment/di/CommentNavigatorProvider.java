package app.comment.di;

import androidx.fragment.app.FragmentManager;

import app.di.providers.LandingPageNavigator;

import injection.b_2;

import injection.d_2;

public abstract class CommentNavigatorProvider implements b_2 {

    /**
     * Static delegate to CommentModule.provideNavigator. A null module throws here.
     */
    public static LandingPageNavigator provideNavigator(CommentModule comment, FragmentManager fragmentManager) {
        return (LandingPageNavigator) d_2.b(comment.provideNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
