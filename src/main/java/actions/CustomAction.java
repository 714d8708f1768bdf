package actions;

import java.util.Map;

import inapp.model.ActionType;

import w9.s_2;

public final class CustomAction extends Action {
    /**
     * Stored as the same reference the caller passed, so later changes to that map show up here.
     */
    public final Map keyValuePairs;
    
    public CustomAction(ActionType actionType, Map keyValuePairs) {
        s_2.f(actionType, "action");
        super(actionType);
        this.keyValuePairs = keyValuePairs;
    }
    
    @Override
    public String toString() {
        return "CustomAction(keyValuePairs=" + this.keyValuePairs + ')';
    }
}
