/*
 * Dagger subcomponent that injects Android components from the bindings CommentsModule supplies,
 * created through its nested Builder.
 */
package app.videos.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
   modules = {CommentsModule.class}
)
public interface CommentsInjectorBinding extends AndroidInjector {
   @Subcomponent.Builder
   public abstract static class Builder extends AndroidInjector.Builder {
   }
}
