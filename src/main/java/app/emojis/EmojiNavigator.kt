/*
 * Opens the emoji detail screen through the inherited fragment navigator; if a fragment with this
 * page's tag already exists, the back stack is popped to it before a new instance replaces it.
 */
package app.emojis

import androidx.fragment.app.FragmentManager
import emoji2.EmojiDetailFragment
import navigation.FragmentNavigator

class EmojiNavigator(fragmentManager: FragmentManager) : FragmentNavigator(fragmentManager) {

    fun openEmojiDetail(animate: Boolean, layoutId: Int, playerId: String, playerName: String) {
        val tag = "emojis_detail_page"
        if (findFragmentByTag(tag) != null) {
            popBackStackTo(tag)
        }
        val fragment = EmojiDetailFragment.newInstance(playerId, playerName)
        replaceFragment(fragment, animate, tag, true, layoutId)
    }
}
