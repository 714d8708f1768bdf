/*
 * An action that carries an arbitrary key-value map alongside the ActionType kept by the base
 * class.
 */
package actions;

import java.util.Map;

import inapp.model.ActionType;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAction extends Action {
    public final Map keyValuePairs;
    
    public CustomAction(ActionType actionType, Map keyValuePairs) {
        super(actionType);
        Intrinsics.checkNotNullParameter(actionType, "action");
        // The map is stored by reference, without a null check, so it may be null.
        this.keyValuePairs = keyValuePairs;
    }
    
    @Override
    public String toString() {
        return "CustomAction(keyValuePairs=" + this.keyValuePairs + ')';
    }
}
