/*
 * Base class of the action types: it stores a non-null ActionType given to the constructor and
 * prints it in toString, and subclasses pass their type up through super.
 */
package actions;

import inapp.model.ActionType;

import kotlin.jvm.internal.Intrinsics;

public abstract class Action {
    public final ActionType actionType;
    
    public Action(ActionType actionType) {
        super();
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        this.actionType = actionType;
    }
    
    @Override
    public String toString() {
        return "Action(actionType=" + this.actionType + ')';
    }
}
