/*
 * Fragment navigation for a player's emoji page. showEmojiDetail first unwinds the back stack to a
 * page tagged emojis_detail_page if one is already there, then replaces the current fragment with
 * emojis.EmojisFragment for the given player under that same tag.
 */
package app.emojis;

import androidx.fragment.app.FragmentManager;

import app.navigation.FragmentNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiDetailNavigator extends FragmentNavigator {

    public EmojiDetailNavigator(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    }

    /**
     * Both strings must be non-null; flag and i go unchanged to replaceFragment together with the
     * tag.
     */
    public void showEmojiDetail(boolean flag, int i, String playerId, String playerName) {
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        Intrinsics.checkNotNullParameter(playerName, "playerName");
        if (findFragmentByTag("emojis_detail_page") != null) {
            popBackStackTo("emojis_detail_page");
        }
        // a player's emoji page: the Java set's emojis.EmojisFragment (player_id, titleAlias)
        replaceFragment(emojis.EmojisFragment.Companion.newInstance(playerId, playerName), flag, "emojis_detail_page", true, i);
    }
}
