/*
 * Data-binding helpers for the know-more screens. Two list binders clear and refill a
 * RecyclerView's adapter, but only when it is the expected KnowMoreAdapter or ThumbnailAdapter
 * type. A footer binder inflates one row per string, and an image binder loads a URL with Glide.
 * Every method rejects a null argument through Kotlin's parameter checks.
 */
package app.membership.ui;

import app.membership.adapters.KnowMoreAdapter;
import app.membership.adapters.ThumbnailAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.telvora.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class KnowMoreBindings {

    /**
     * If the RecyclerView's adapter is missing or is not a KnowMoreAdapter, the call returns
     * without touching anything.
     */
    public static final void bindKnowMoreList(RecyclerView view, List knowMoreList) {
        Intrinsics.checkNotNullParameter(view, "recyclerView");
        Intrinsics.checkNotNullParameter(knowMoreList, "knowMoreList");

        RecyclerView.Adapter adapter = view.getAdapter();
        KnowMoreAdapter adapter2 = null;
        if (adapter instanceof KnowMoreAdapter) {
            adapter2 = (KnowMoreAdapter) adapter;
        }
        if (adapter2 != null) {
            adapter2.clear();
        }
        if (adapter2 == null) {
            return;
        }
        adapter2.setItems(knowMoreList);
    }

    /**
     * Same clear-then-set flow as bindKnowMoreList, keyed on a ThumbnailAdapter instead.
     */
    public static final void bindThumbnailList(RecyclerView view, List thumbnailList) {
        Intrinsics.checkNotNullParameter(view, "recyclerView");
        Intrinsics.checkNotNullParameter(thumbnailList, "thumbnailList");

        RecyclerView.Adapter adapter = view.getAdapter();
        ThumbnailAdapter adapter2 = null;
        if (adapter instanceof ThumbnailAdapter) {
            adapter2 = (ThumbnailAdapter) adapter;
        }
        if (adapter2 != null) {
            adapter2.clear();
        }
        if (adapter2 == null) {
            return;
        }
        adapter2.setItems(thumbnailList);
    }

    /**
     * Each string gets a fresh footer_point_item row with its text in bullet_desc. Existing
     * children stay, so repeated binding adds the rows again.
     */
    public static final void addFooterViews(LinearLayout view, List<String> footerList) {
        Intrinsics.checkNotNullParameter(view, "layout");
        Intrinsics.checkNotNullParameter(footerList, "footerList");

        for (String text : footerList) {
            View inflate = View.inflate(view.getContext(), R.layout.footer_point_item, null);
            TextView footerText = inflate.findViewById(R.id.bullet_desc);
            footerText.setText(text);
            view.addView(inflate);
        }
    }

    public static final void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");

        // The placeholder drawable shows in the ImageView until Glide delivers the image at url.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.dialog_background);
        requestBuilder.into(imageView);
    }
}
