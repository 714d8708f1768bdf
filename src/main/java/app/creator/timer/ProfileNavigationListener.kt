/*
 * Opens the logged-in user's own profile from a dialog button. It marks the session as redirected,
 * starts a VIEW intent on the package-prefixed profile deep link in a new task, and then calls o4
 * on the dialog.
 */
package app.creator.timer

import android.content.Intent
import android.net.Uri
import app.analytics2.RequestSigner
import app.dialog.commonvertical.CommonDialogVerticalButton
import app.resources2.StringRes
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment

class ProfileNavigationListener(
    private val fragment: VerticalPostVideoFragment,
    private val dialog: CommonDialogVerticalButton
) : CommonDialogVerticalButton.LoaderCallback {

    override fun onProfileClicked() {
        fragment.userSession.setRedirectedToProfile(true)

        // Ensure the new task flag is set
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply {
            val channelsUrl = fragment.C1()?.getString(StringRes.profileDeepLink)?.let {
                RequestSigner.prefixWithPackage(it, fragment.sessionConfigLazy.value.configModel.getAppContext())
            }
            data = Uri.parse(channelsUrl)

            // These extras tell the receiving screen which user to show and that it is the
            // caller's own profile; USER_ID is null when no user is logged in.
            putExtra("USER_ID", fragment.userSession.getLoggedInUser()?.userId)
            putExtra("my_profile_fragment", true)
        }
        fragment.C1()?.startActivity(intent)
        dialog.o4()
    }
}
