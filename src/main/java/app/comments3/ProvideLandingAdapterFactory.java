/*
 * Static proxy that calls PhotoDetailModule.provideLandingAdapter. Preconditions.checkNotNull
 * throws if the adapter comes back null.
 */
package app.comments3;

import app.di.providers.LandingPageNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import photogallery.PhotoGalleryAdapter;

@SuppressWarnings("unchecked")
public abstract class ProvideLandingAdapterFactory implements Factory<PhotoGalleryAdapter> {

  public static PhotoGalleryAdapter proxyProvideLandingAdapter(PhotoDetailModule instance,
      LandingPageNavigator landingPageNavigator) {
    return Preconditions.checkNotNull(instance.provideLandingAdapter(landingPageNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
