/*
 * Static provider that passes `HomeModule.createFragmentFactory`'s result to `d_2.b` with a
 * non-null `@Provides` message and casts it back.
 */
package app.landing;

import injection.b_2;
import injection.d_2;

public abstract class ProvideFragmentFactoryFactory implements b_2 {


    public static HomeFragmentFactory provideFragmentFactory(HomeModule homeModule) {
        return (HomeFragmentFactory) d_2.b(homeModule.createFragmentFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
