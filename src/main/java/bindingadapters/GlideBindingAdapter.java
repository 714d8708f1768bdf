package bindingadapters;

import androidx.recyclerview.widget.RecyclerView;

import app.gifs.MiGifAdapter;

import java.util.List;

/**
 * Binding adapter of the my-GIF screen's club GIF grid: the view model's item list goes into the
 * grid's MiGifAdapter, replacing what it showed. A grid without that adapter is left alone.
 */
public final class GlideBindingAdapter {
    private GlideBindingAdapter() {
    }

    public static void setItems(RecyclerView recyclerView, List items) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof MiGifAdapter && items != null) {
            ((MiGifAdapter) adapter).clearItems();
            ((MiGifAdapter) adapter).addItems(items);
        }
    }
}
