/*
 * Declares a Dagger AndroidInjector for this package, with its builder.
 */
package app.comments3;

public interface ComponentBinder extends dagger.android.AndroidInjector {
   public abstract static class BindingBuilder extends dagger.android.AndroidInjector.Builder {
   }
}
