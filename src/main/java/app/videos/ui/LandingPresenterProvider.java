/*
 * Static helper that returns the VideosAdapter made by CommentsModule.provideLandingPagePresenter
 * and null-checks it with Preconditions.checkNotNull first.
 */
package app.videos.ui;

import app.di.providers.LandingPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

import videos.VideosAdapter;

public abstract class LandingPresenterProvider implements Factory {

   @NotNull
   public static VideosAdapter provideLandingPresenter(@NotNull CommentsModule module, @NotNull LandingPageNavigator landingPageNavigator) {
      return Preconditions.checkNotNull(module.provideLandingPagePresenter(landingPageNavigator), "Cannot return null from a non-@Nullable @Provides method");
   }
}
