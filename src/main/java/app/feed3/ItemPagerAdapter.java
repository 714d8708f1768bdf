/*
 * Feeds a ViewPager2 with one PlayerFragment per VideoInfo, where the page position equals the
 * list index. setItems appends rather than replaces and records a placeholder flag that each
 * fragment created afterwards receives. clearItems empties the list and forces a full refresh.
 */
package app.feed3;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import player.events.PlayerExtendedListener;

import app.client.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import app.feed2.PlayerFragment;
import app.feed2.PlayerListener;

public final class ItemPagerAdapter extends FragmentStateAdapter {

    public final PlayerExtendedListener options;
    public final PlayerListener listener;
    /**
     * Read when each fragment is created, not when items are added, so the value from the latest
     * setItems call applies to every page created after that call.
     */
    public boolean showPlaceholder;
    public ArrayList<VideoInfo> items;

    public ItemPagerAdapter(
            FragmentManager fragmentManager,
            Lifecycle lifecycle,
            PlayerExtendedListener options,
            PlayerListener listener
    ) {
        super(fragmentManager, lifecycle);
        this.options = options;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public Fragment createFragment(int position) {
        return PlayerFragment.Companion.newInstance(items.get(position), options, listener, showPlaceholder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void clearItems() {
        items.clear();
        // A full data-set change is reported because every page is removed at once.
        notifyDataSetChanged();
    }

    public final void setItems(
            @NonNull List<VideoInfo> items,
            boolean showPlaceholder
    ) {
        this.showPlaceholder = showPlaceholder;
        // The start is the old size, captured before appending. The parameter shadows the field,
        // so items.size() below counts only the new entries.
        int positionStart = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, items.size());
    }
}
