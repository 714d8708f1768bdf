/*
 * Supplies DebuggerViewModel instances to ViewModelProvider. It builds each one with a repository
 * taken from DebuggerInstanceCache for the application context. Other requested classes, or a
 * failure while building, fall through to the interface's default create.
 */
package app.debugger;

import logger.Logger;

import sdk.SdkInstance;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import V6.DebuggerInstanceCache;

import debugger.local.DebuggerRepositoryWrapper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DebuggerViewModelFactory implements ViewModelProvider.Factory {

    private final int instanceId;

    private final SdkInstance sdkInstance;

    private final Context context;

    private final String tag;

    public DebuggerViewModelFactory(int instanceId, SdkInstance sdkInstance, Context context) {
        Intrinsics.f(sdkInstance, "sdkInstance");
        Intrinsics.f(context, "context");

        this.tag = "SDKDebugger_2.0.0_DebuggerViewModelFactory";

        this.instanceId = instanceId;
        this.sdkInstance = sdkInstance;
        this.context = context;
    }

    public static final String getTag(DebuggerViewModelFactory debuggerViewModelFactory) {
        return debuggerViewModelFactory.tag;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.f(modelClass, "modelClass");

        try {
            // isAssignableFrom also matches requests for a supertype such as ViewModel, which then
            // receive a DebuggerViewModel.
            if (modelClass.isAssignableFrom(DebuggerViewModel.class)) {

                int instanceId = this.instanceId;
                SdkInstance sdkInstance = this.sdkInstance;
                // The application context, not the context given to the constructor, is handed to
                // the cache.
                DebuggerRepositoryWrapper repository = DebuggerInstanceCache.INSTANCE.getInstance(context.getApplicationContext(), this.sdkInstance);

                // instanceId goes into the view model's logLevel parameter.
                return (T) new DebuggerViewModel(instanceId, sdkInstance, repository);
            }

        } catch (Throwable throwable) {
            final class CreateErrorMessage extends Lambda implements Function0 {
                CreateErrorMessage() {
                    super(0);
                }

                @Override
                public final String invoke() {
                    return tag + " create(): ";
                }
            }

            Logger.log$default(sdkInstance.logger, 1, throwable, null, new CreateErrorMessage(), 4, null);
        }
        // Reached when the class did not match or building threw, after the error was logged.
        return ViewModelProvider.Factory.super.create(modelClass);
    }
}
