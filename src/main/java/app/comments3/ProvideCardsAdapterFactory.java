/*
 * Static proxy that calls PhotoDetailModule.provideCardsAdapter. Preconditions.checkNotNull throws
 * a NullPointerException with the given message if the result is null.
 */
package app.comments3;

import ui.comments.CommentsAdapter;
import app.di.providers.LandingPageNavigator;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public abstract class ProvideCardsAdapterFactory implements Factory<CommentsAdapter> {

  public static CommentsAdapter proxyProvideCardsAdapter(PhotoDetailModule instance,
      LandingPageNavigator landingNavigator, boolean isUserHighValue, Context context) {
    return Preconditions.checkNotNull(instance.provideCardsAdapter(landingNavigator, isUserHighValue, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
