/*
 * Wraps ReplyModule.provideLandingPageNavigator for Dagger, returning a navigator built over the
 * given FragmentManager.
 */
package app.comments.reply;

import app.di.providers.LandingPageNavigator;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LandingNavigatorModule implements Factory {

    public static LandingPageNavigator provideLandingPageNavigator(ReplyModule instance, FragmentManager fragmentManager) {

        // Preconditions.checkNotNull throws with this message if the module returns null.
        return Preconditions.checkNotNull(
                instance.provideLandingPageNavigator(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
