package app.landing;

import androidx.recyclerview.widget.o_2;

import injection.b_2;
import injection.d_2;

public abstract class ProvideLayoutManagerFactory implements b_2{

    /**
     * Delegates to HomeModule.createLayoutManager, which returns a new instance per call.
     */
    public static o_2 provideLayoutManager(HomeModule homeModule) {
        return (o_2) d_2.b(homeModule.createLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
