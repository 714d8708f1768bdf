/*
 * Static provider that builds the pager adapter from the landing fragment and fragment factory via
 * `HomeModule`, then passes it to `d_2.b` with a non-null `@Provides` message.
 */
package app.landing;

import home.MenuPagerAdapter;

import injection.b_2;
import injection.d_2;

public abstract class ProvidePagerAdapterFactory implements b_2{

    public static MenuPagerAdapter providePagerAdapter(HomeModule homeModule, LandingFragment landingPage, HomeFragmentFactory landingFactoryImpl) {
        return (MenuPagerAdapter) d_2.b(homeModule.createPagerAdapter(landingPage, landingFactoryImpl), "Cannot return null from a non-@Nullable @Provides method");
    }


}
