/*
 * Builds a WebViewModel from the repository, schedulers and Gson, and throws on any null argument
 * before construction; WebViewBindingModule calls it and then rejects a null result.
 */
package app.webview;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WebViewModule {

    public final WebViewModel provideWebViewModel(@NotNull RemoteRepositoryImpl dataManager, @NotNull SchedulerProvider schedulerProvider, @NotNull Gson gson) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(gson, "gson");
        return new WebViewModel(dataManager, schedulerProvider, gson);
    }
}
