/*
 * An action that carries an integer request count with its ActionType; the count is private and is
 * read only by toString.
 */
package actions;

import inapp.model.ActionType;

import kotlin.jvm.internal.Intrinsics;

public final class RequestNotificationAction extends Action {
    private final int requestCount;
    
    public RequestNotificationAction(ActionType actionType, int requestCount) {
        super(actionType);
        Intrinsics.checkNotNullParameter(actionType, "action");
        // There is no range check, so zero or negative counts are kept as given.
        this.requestCount = requestCount;
    }
    
    @Override
    public String toString() {
        return "RequestNotificationAction(requestCount=" + this.requestCount + ')';
    }
}
