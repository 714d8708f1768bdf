/*
 * Static provider that builds a WebViewModel by calling create on the given WebViewModelFactory
 * with the repository, dispatchers and Gson.
 */
package app.di.injectors;

import app.concurrent.dispatchers.Dispatchers;
import app.repository.AppRepository;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public final class ModuleProviderFactory implements fv.c_2<WebViewModel> {
    public static WebViewModel provideModule(WebViewModelFactory instance, AppRepository repository, Dispatchers dispatchers, Gson gson) {
        // A null view model throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.create(repository, dispatchers, gson), 
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
