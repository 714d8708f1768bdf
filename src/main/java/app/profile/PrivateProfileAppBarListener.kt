/*
 * Toggles the private profile's toolbar by app bar state: it is visible only while the app bar is
 * collapsed and GONE, taking no layout space, in every other state; scroll offsets are ignored.
 */
package app.profile

import android.view.View
import app.base2.AppBarStateListener
import com.miriria.profile.fragment.PrivateProfileFragment
import com.google.android.material.appbar.AppBarLayout

class PrivateProfileAppBarListener(
    private val privateProfileFragment: PrivateProfileFragment,
) : AppBarStateListener() {

    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
        with(privateProfileFragment) {
            if(state == State.COLLAPSED) {
                binding.toolbar.visibility = View.VISIBLE
            } else {
                binding.toolbar.visibility = View.GONE
            }
        }
    }

    override fun onStateOffset(state: State, verticalOffset: Float) {
    }
}
