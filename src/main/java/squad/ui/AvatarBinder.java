package squad.ui;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.squad.SquadAdapter;

import java.util.List;

/**
 * Binding adapters of the squad screen (squad_listing): each list the view model holds (the
 * players of the chosen team, the men's and the women's support staff) goes into the SquadAdapter
 * of its RecyclerView, replacing what it showed. A list without a SquadAdapter, or a null list,
 * is left as it is. A member's picture is loaded from its URL into the row's image.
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

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    private static void replaceItems(RecyclerView recyclerView, List items) {
        if (items != null && recyclerView != null && recyclerView.getAdapter() instanceof SquadAdapter) {
            SquadAdapter adapter = (SquadAdapter) recyclerView.getAdapter();
            adapter.clearSquads();
            adapter.addSquads(items);
        }
    }
}
