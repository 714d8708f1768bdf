/*
 * Gives Dagger a PhotosAdapter from the module's provideGalleryAdapter, passing it the
 * PublishSubject. It throws with the null-return message if none is returned.
 */
package app.comments3;

import io.reactivex.subjects.PublishSubject;

import photogallery.PhotosAdapter;

public abstract class ProvideSubjectFactory implements dagger.internal.Factory {
   public static PhotosAdapter create(FragmentProvidersModule instance,
       PublishSubject subject) {
      return dagger.internal.Preconditions.checkNotNull(
          instance.provideGalleryAdapter(subject), "Cannot return null from a non-@Nullable @Provides method"
      );
   }
}
