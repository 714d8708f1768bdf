/*
 * Static binding helper that pushes a list of items into a RecyclerView's adapter.
 */
package app.notifications;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import notifications.NotificationAdapter;

public abstract class NotificationBindings {
    public static final void bindMatchList(RecyclerView recyclerView, List matchList) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(matchList, "matchList");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A missing adapter, or one of another type, yields null here and the list is then
        // silently dropped; only a NotificationAdapter receives the items.
        NotificationAdapter notificationAdapter = adapter instanceof NotificationAdapter ? (NotificationAdapter) adapter : null;
        if (notificationAdapter != null) {
            notificationAdapter.setItems(matchList);
        }
    }
}
