package app.comments3;

public abstract class ProvideLayoutManagerFactory implements dagger.internal.Factory {
   /**
    * Returns the module's linear layout manager after its null check.
    */
   public static androidx.recyclerview.widget.LinearSnapHelper create(FragmentProvidersModule instance) {
      return dagger.internal.Preconditions.checkNotNull(
          instance.provideLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method"
      );
   }
}
