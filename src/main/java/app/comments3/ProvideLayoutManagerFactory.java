package app.comments3;

public abstract class ProvideLayoutManagerFactory implements c9.b_2 {
   /**
    * Returns the module's linear layout manager after passing it through c9.d_2.b.
    */
   public static androidx.recyclerview.widget.LinearSnapHelper create(FragmentProvidersModule instance) {
      return (androidx.recyclerview.widget.LinearSnapHelper) c9.Preconditions.checkNotNull(
          instance.provideLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method"
      );
   }
}
