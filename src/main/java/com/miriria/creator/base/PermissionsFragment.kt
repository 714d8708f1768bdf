/*
 * Gates the creator camera flow on camera permissions. On creation it either requests every
 * permission in CameraPermissions with request code 10 or moves on at once. The result callback
 * continues only when the first four results are all granted. Otherwise it shows a non-cancelable
 * popup whose quit and try-again listeners receive this fragment. Moving on loads, in the host
 * CreatorActivity, a post-video screen when the launching intent's coming_source extra is
 * post_video, or a creator screen otherwise. FeatureFlags picks the vertical or square variant of
 * each.
 */
package com.miriria.creator.base

import popup.ConfirmationPopup

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.miriria.creator.ui.CreatorActivity
import com.miriria.creator.ui.square.PostVideoFragment
import com.miriria.creator.ui.vertical.VerticalCreatorFragment
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment


import app.creator.listeners.MediaTabsFragment as CreatorFeedFragments

import app.resources2.StringRes as StringResources

import flags.FeatureFlags

class PermissionsFragment : Fragment() {

    companion object {
        fun newInstance(): PermissionsFragment {
            val fragment = PermissionsFragment()
            return fragment
        }

        /**
         * True only if every listed permission is granted; an empty list gives true, because all()
         * on an empty array is true.
         */
        fun hasAllPermissions(context: Context): Boolean {
            return CameraPermissions.getPermissions().all {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!hasAllPermissions(requireContext())) {
            // Request code 10 must match the check in onRequestPermissionsResult, or the result is
            // ignored.
            requestPermissions(
                CameraPermissions.getPermissions(),
                10
            )
        } else {
            openNextScreen()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            // The sum is 0 only when all four results are PERMISSION_GRANTED
            if (grantResults.isNotEmpty() && grantResults[0] + grantResults[1] + grantResults[2] + grantResults[3]  == PackageManager.PERMISSION_GRANTED) {
                openNextScreen()
            } else {
                var message = ""
                // Devices below Android Q (API 29) get deniedMessage; Q and later get
                // deniedMessageAndroidQ.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    message = resources.getString(StringResources.deniedMessage)
                } else {
                   message =  resources.getString(StringResources.deniedMessageAndroidQ)
                }
                val confirmationPopup = ConfirmationPopup(
                    resources.getString(StringResources.title),
                    message,
                    true,
                    true,
                    "CreatorCamera",
                    "NA",
                    "login popup"
                )
                confirmationPopup.setQuitText(resources.getString(StringResources.quit))
                confirmationPopup.setTryAgainText(resources.getString(StringResources.tryAgain))
                // With cancel disabled, the popup closes only through its quit or try-again
                // listeners.
                confirmationPopup.isCancelable = false
                confirmationPopup.setQuitClickListener(QuitClickListener(confirmationPopup, this))
                confirmationPopup.setTryAgainClickListener(
                    TryAgainClickListener(
                        confirmationPopup,
                        this
                    )
                )

                // run executes only if both the activity and its fragment manager are non-null; if
                // not, no popup is shown and nothing else happens.
                activity?.supportFragmentManager?.run {
                    confirmationPopup.show(this, "TAG")
                    return
                }

            }
        }
    }

    private fun openNextScreen() {
        // The launching intent's extras both pick the next screen and become that screen's
        // arguments.
        val bundle: Bundle? = activity?.intent?.extras
        val cameraCalledFrom = bundle?.getString("coming_source")
        // A missing bundle, a missing extra or any other value falls to the creator branch.
        if (cameraCalledFrom == "post_video") {
            if(FeatureFlags.isVerticalFeed()){
                val fragment = VerticalPostVideoFragment.newInstance("", "", "")
                // Assigning arguments replaces any that newInstance set, so the post screen reads
                // the intent's extras. The cast below throws if the host is not a CreatorActivity.
                fragment.arguments = bundle
                (activity as CreatorActivity).loadFragment(fragment)
            }else{
                val fragment = PostVideoFragment.newInstance("", "", "")
                fragment.arguments = bundle
                (activity as CreatorActivity).loadFragment(fragment)
            }

        } else {
            if(FeatureFlags.isVerticalFeed()){
                // Only the creator branch pops the top back-stack entry before loading; the
                // post-video branch loads without popping.
                activity?.supportFragmentManager?.popBackStack()
                (activity as CreatorActivity).loadFragment(VerticalCreatorFragment.newInstance())
            }else{
                activity?.supportFragmentManager?.popBackStack()
                (activity as CreatorActivity).loadFragment(CreatorFeedFragments.create())
            }

        }
    }

}
