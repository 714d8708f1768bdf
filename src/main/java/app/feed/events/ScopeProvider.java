package app.feed.events;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.scope.Scope;

public final class ScopeProvider {
    
    /**
     * Resolves the root Scope from the scope registry of the Koin instance found for component.
     */
    public static Scope getScope(ComponentCallbacks component) {
        return ComponentCallbackExtKt.getKoin(component).getScopeRegistry().getRootScope();
    }
}
