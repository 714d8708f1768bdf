/*
 * Static provider that passes the snap helper from `HomeModule.createLayoutManager` to `d_2.b`
 * with a non-null `@Provides` message and casts it back.
 */
package app.landing;

import androidx.recyclerview.widget.LinearSnapHelper;

import injection.b_2;
import injection.d_2;

public abstract class ProvideLayoutManagerFactory implements b_2{

    public static LinearSnapHelper provideLayoutManager(HomeModule homeModule) {
        return (LinearSnapHelper) d_2.b(homeModule.createLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
