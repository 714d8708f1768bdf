/*
 * Data-binding helpers for the jersey screen. One refreshes a RecyclerView's JerseyAdapter with a
 * new list, and the other inflates one message row per string into a LinearLayout. Both throw at
 * once if given a null argument.
 */
package app.membership.ui;

import app.membership.adapters.JerseyAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvora.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class JerseyBindings {

    /**
     * Works only when the RecyclerView already holds a JerseyAdapter; with any other adapter or
     * none, nothing is cleared or set. The adapter is cleared before the new list is set.
     */
    public static final void bindJerseyList(RecyclerView view, List jerseyList) {
        Intrinsics.checkNotNullParameter(view, "recyclerView");
        Intrinsics.checkNotNullParameter(jerseyList, "jerseyList");

        RecyclerView.Adapter adapter = view.getAdapter();
        JerseyAdapter adapter2 = null;
        if (adapter instanceof JerseyAdapter) {
            adapter2 = (JerseyAdapter) adapter;
        }
        if (adapter2 != null) {
            adapter2.clear();
        }
        if (adapter2 == null) {
            return;
        }
        adapter2.setItems(jerseyList);
    }

    /**
     * Rows are appended and never removed, so binding the same three messages twice leaves six
     * rows in the layout.
     */
    public static final void addMessageViews(LinearLayout view, List<String> messageList) {
        Intrinsics.checkNotNullParameter(view, "layout");
        Intrinsics.checkNotNullParameter(messageList, "messageList");

        for (String text : messageList) {
            View inflate = View.inflate(view.getContext(), R.layout.message_point_item, null);
            TextView messageText = inflate.findViewById(R.id.bullet_desc);
            messageText.setText(text);
            view.addView(inflate);
        }
    }
}
