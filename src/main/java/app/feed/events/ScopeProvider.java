package app.feed.events;

import android.content.ComponentCallbacks;

import app.container.Containers;
import app.scope.Scope;

public final class ScopeProvider {
    
    /**
     * Resolves the Scope from the registry of the container found for component.
     */
    public static Scope getScope(ComponentCallbacks component) {
        return Containers.of(component).getRegistry().getScope();
    }
}
