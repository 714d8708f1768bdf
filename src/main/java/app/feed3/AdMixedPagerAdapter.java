/*
 * Supplies a ViewPager2 with one PlayerFragment per VideoInfo and, when native ads are configured,
 * an ad page after every adInterval − 1 videos. The constructor reads the first ad configuration
 * setting once to fix adInterval. getItemCount, createFragment and getItem then share the same
 * position arithmetic over the items list, turning a pager position into a video index by
 * subtracting the ad slots before it. addItems appends videos and reports the growth in page
 * count, ads included, as one range insert.
 */
package app.feed3;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import player.events.PlayerExtendedListener;

import app.client.model.VideoInfo;

import app.config.NativeAds;

import java.util.ArrayList;
import java.util.List;

import app.feed2.NativeAdFragment;
import app.feed2.PlayerFragment;
import app.feed2.PlayerListener;

public final class AdMixedPagerAdapter extends FragmentStateAdapter {

    public final PlayerExtendedListener options;
    public final PlayerListener listener;
    public ArrayList<VideoInfo> items;
    /**
     * Ad spacing in pager pages. 0, the default, means no ad pages, and every method then maps
     * positions straight onto items.
     */
    public int adInterval;

    public AdMixedPagerAdapter(
            Fragment fragment,
            NativeAds nativeAds,
            PlayerExtendedListener options,
            PlayerListener listener
    ) {
        super(fragment);
        this.options = options;
        this.listener = listener;
        this.items = new ArrayList<>();

        // Only the first configuration setting's position is used, and only when ads are enabled
        // and at least one setting exists; otherwise adInterval stays 0.
        if (nativeAds.getEnabled() && !nativeAds.getConfigurationSettings().isEmpty()) {
            adInterval = nativeAds.getConfigurationSettings().get(0).getPosition();
        }
    }

    @Override
    public Fragment createFragment(int position) {
        if (adInterval > 0) {
            // With adInterval 3, positions 2, 5 and 8 become ad pages, because (position + 1) is
            // then a multiple of 3 (as getItemCount and the video index p count them).
            if (position > 0 && (position + 1) % adInterval == 0) {
                return NativeAdFragment.Companion.newInstance();
            }
            // Each full block of adInterval positions before this one holds one ad, so position /
            // adInterval entries are skipped: with adInterval 3, position 4 gives p = 4 − 1 = 3
            // and position 6 gives p = 6 − 2 = 4.
            int p = position - (position / adInterval);
            return PlayerFragment.Companion.newInstance(items.get(p), options, listener, false);
        }
        return PlayerFragment.Companion.newInstance(items.get(position), options, listener, false);
    }

    @Override
    public int getItemCount() {
        if (adInterval > 0) {
            // An ad page is counted only when a video follows it: 2 videos with adInterval 3 give
            // 2 + 1 / 2 = 2 pages, while 5 videos give 5 + 4 / 2 = 7.
            return items.size() + ((items.size() - 1) / (adInterval - 1));
        }
        return items.size();
    }

    public final VideoInfo getItem(int position) {
        if (adInterval > 0) {
            // Uses the same position-to-index arithmetic as createFragment.
            int p = position - (position / adInterval);
            return items.get(p);
        }
        return items.get(position);
    }

    public final boolean isEmpty2() {
        return items.isEmpty();
    }

    public final void addItems(@NonNull List<VideoInfo> items) {
        // The start is taken from getItemCount before appending, so the inserted count includes
        // any new ad pages. With adInterval 3, 5 videos show 7 pages; adding 2 makes 7 + 6 / 2 =
        // 10, so 3 pages are inserted at position 7.
        int positionStart = getItemCount();
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, getItemCount() - positionStart);
    }
}
