package squad.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.squad.SquadAdapter;

import java.util.List;

/**
 * Binding adapters of the squad screen (squad_listing): each list the view model holds (the
 * players of the chosen team, the men's and the women's support staff) goes into the SquadAdapter
 * of its RecyclerView, replacing what it showed. A list without a SquadAdapter, or a null list,
 * is left as it is.
 */
public final class AvatarBinder {
    private AvatarBinder() {
    }

    public static void bindSquadItems(RecyclerView recyclerView, List items) {
        replaceItems(recyclerView, items);
    }

    public static void bindMenStaff(RecyclerView recyclerView, List staff) {
        replaceItems(recyclerView, staff);
    }

    public static void bindWomenStaff(RecyclerView recyclerView, List staff) {
        replaceItems(recyclerView, staff);
    }

    private static void replaceItems(RecyclerView recyclerView, List items) {
        if (items != null && recyclerView != null && recyclerView.getAdapter() instanceof SquadAdapter) {
            SquadAdapter adapter = (SquadAdapter) recyclerView.getAdapter();
            adapter.clearSquads();
            adapter.addSquads(items);
        }
    }
}
