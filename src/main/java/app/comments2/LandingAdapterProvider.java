/*
 * Dagger factory helper that asks a NewsDetailModule for the CommentsAdapter, passing the
 * navigator, login flag and context, and throws a NullPointerException if the module returns null.
 */
package app.comments2;

import android.content.Context;

import ui.comments.CommentsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di.providers.LandingPageNavigator;

public abstract class LandingAdapterProvider implements Factory<CommentsAdapter> {
  public static CommentsAdapter provideLandingAdapter(NewsDetailModule instance,
      LandingPageNavigator landingNavigator, boolean isLoggedIn, Context context) {
    return Preconditions.checkNotNull(instance.provideLandingAdapter(landingNavigator, isLoggedIn, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
