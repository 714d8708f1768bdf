/*
 * Handles the dialog button that takes the user to their own profile. It records in the view model
 * that the profile was opened, launches a view intent built from the profile deep link with the
 * user id, and then closes the dialog.
 */
package app.creator.listeners

import android.content.Intent
import android.net.Uri
import app.common.util.prefixWithPackageName
import app.dialog.commonvertical.CommonDialogVerticalButton
import app.resources2.StringRes
import com.miriria.creator.ui.square.PostVideoFragment

internal class OpenProfileCallback(
    private val fragment: PostVideoFragment, private val loader: CommonDialogVerticalButton) : CommonDialogVerticalButton.LoaderCallback {
    override fun onButtonClick() {
        fragment.viewModel.setProfileOpened(true)

        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(
                Uri.parse(
                    fragment.context?.getString(StringRes.profile_deeplink)?.let {
                        // The deep-link string is passed through prefixWithPackageName with the
                        // app context from sessionConfig; if the fragment has no context, no
                        // string is built.
                        prefixWithPackageName(
                            it, fragment.sessionConfig.configModel.getAppContext()
                        )
                    }
                )
            )
            .putExtra("USER_ID", fragment.viewModel.getUserData()?.userId).putExtra("my_profile_fragment", true)

        fragment.context?.startActivity(intent)


        loader.dismissDialog()
    }

}
