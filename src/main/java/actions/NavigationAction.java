/*
 * An action describing navigation: a required destination type and URL, plus an optional map of
 * extra key-value pairs, all fixed at construction.
 */
package actions;

import java.util.Map;

import inapp.model.ActionType;
import inapp.model.DestinationType;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationAction extends Action {
    public final Map<String, Object> keyValuePairs;
    public final DestinationType navigationType;
    public final String navigationUrl;
    
    public NavigationAction(ActionType actionType, DestinationType navigationType, String navigationUrl, Map<String, Object> keyValuePairs) {
        super(actionType);
        Intrinsics.checkNotNullParameter(actionType, "action");
        Intrinsics.checkNotNullParameter(navigationType, "navigationType");
        // A null type or URL makes these checks throw; the map is not checked, so it may be null.
        Intrinsics.checkNotNullParameter(navigationUrl, "navigationUrl");
        this.navigationType = navigationType;
        this.navigationUrl = navigationUrl;
        this.keyValuePairs = keyValuePairs;
    }
    
    @Override
    public String toString() {
        // The actionType held by the base class is left out of this text.
        return "NavigationAction(navigationType=" + this.navigationType + ", navigationUrl='" + this.navigationUrl + "', keyValuePairs=" + this.keyValuePairs + ')';
    }
}
