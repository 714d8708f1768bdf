/*
 * Static helpers that push data into views. One refills a drawer RecyclerView's DrawerMenuAdapter
 * with a new list, one sets an ImageView drawable from a resource id, and one loads a URL into an
 * ImageView through Glide with a placeholder. A selected-tab integer is kept in a static field
 * that every caller shares.
 */
package app.di.main;

import ui.drawer.DrawerMenuAdapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingAdapters {
    /**
     * Static, so a single value is shared across the process; it reads 0 until setSelectedTab is
     * called.
     */
    private static int selectedTab;

    public static int getSelectedTab() {
        return selectedTab;
    }

    public static void setSelectedTab(int value) {
        selectedTab = value;
    }

    public static void setMenuItems(
            RecyclerView recyclerView,
            List menuList
    ) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(menuList, "menuList");

        // Only a DrawerMenuAdapter is updated. A missing adapter or any other adapter type leaves
        // the view as it is and ignores menuList.
        DrawerMenuAdapter adapter = recyclerView.getAdapter() instanceof DrawerMenuAdapter
                ? (DrawerMenuAdapter) recyclerView.getAdapter()
                : null;

        if (adapter != null) {
            // Clearing before adding replaces the current items instead of appending to them.
            adapter.clearItems();
        }
        if (adapter != null) {
            adapter.addItems(menuList);
        }
    }

    public static void setImageResource(ImageView imageView, int resId) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The drawable is resolved through the ImageView's own context.
        imageView.setImageDrawable(
                ContextCompat.getDrawable(imageView.getContext(), resId)
        );
    }

    public static void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");

        // 2131165552 is a drawable resource id
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(2131165552)
                .into(imageView);
    }
}
