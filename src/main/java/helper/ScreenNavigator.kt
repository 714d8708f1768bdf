package helper

import androidx.fragment.app.FragmentActivity
import com.miriria.creator.ui.CreatorActivity
import com.miriria.creator.ui.square.CreatorFragment

/** Opens a creator screen by its name in the creator's activity (the post screen goes back to the camera this way). */
object ScreenNavigator {
    fun openScreen(screen: String, activity: FragmentActivity?) {
        val host = activity as? CreatorActivity ?: return
        when (screen) {
            "CreatorFragment" -> host.loadFragment(CreatorFragment.newInstance())
        }
    }
}
