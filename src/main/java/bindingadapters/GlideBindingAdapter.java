package bindingadapters;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.gifs.MiGifAdapter;

import java.util.List;

/**
 * Binding adapters of the my-GIF screen's club GIF grid: the view model's item list goes into the
 * grid's MiGifAdapter, replacing what it showed (a grid without that adapter is left alone), and each
 * grid row shows its GIF (the rows' binding names this class images.GlideBindingAdapter).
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

    /** A row's GIF; a row without one (null or empty url) keeps what it shows. */
    public static void loadGif(ImageView imageView, String url) {
        if (url != null && !url.isEmpty()) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
