/*
 * Handles the dialog button that opens the creator screen. It builds a view intent for the creator
 * deep link, prefixed from the session config's app context. It starts that intent as a new task
 * carrying the current user's id, then dismisses the dialog.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import app.analytics2.prefixWithPackage
import app.dialog.commonvertical.CommonDialogVerticalButton
import app.res.StringRes
import com.miriria.profile.fragment.ProfileViewFragment

class ProfileViewShareCallback(
    private val profileViewFragment: ProfileViewFragment,
    private val dialog: CommonDialogVerticalButton,
) : CommonDialogVerticalButton.LoaderCallback {
    override fun onClick() {
        // Open the creator screen through its deep link for the current user
        val newIntent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val url = profileViewFragment.context?.getString(StringRes.creatorDeepLink)
            ?.prefixWithPackage(profileViewFragment.sessionConfig?.value?.configModel?.appContext)
        newIntent.data = Uri.parse(url)
        // The user id extra is null when no user info is loaded.
        newIntent.putExtra("USER_ID", profileViewFragment.userInfoViewModel.userInfo?.userId)
        newIntent.putExtra("creator_fragment", true)
        profileViewFragment.context?.startActivity(newIntent)
        dialog.dismiss()
    }

}
