/*
 * Static helper that passes the repository, schedulers and Gson unchanged to
 * WebViewModule.provideWebViewModel and returns what it builds.
 */
package app.webview;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Provides the web view model through the module, rejecting a null result
public abstract class WebViewBindingModule implements Factory {

    public static WebViewModel provideWebViewModel(WebViewModule module, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider, Gson gson) {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideWebViewModel(dataManager, schedulerProvider, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
