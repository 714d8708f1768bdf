/*
 * Shows whether the user's Facebook and Instagram accounts are linked, using link flags kept in
 * the injected UserSession. When the view is created and on each resume, it reads those flags and
 * either fetches the profile with a Graph API request or resets the row to its unlinked look.
 * Tapping a row checks that the app is installed, then reuses the current access token or starts a
 * login through the login button in the layout. Login results reach the callback only because
 * onActivityResult forwards them to callbackManager, and every successful fetch ends in
 * onGraphResponse, which fills in the name and sets the flag to true.
 */
package com.miriria.profile.fragment

import databinding.FragmentLinkedAccountsBinding
import popup.ConfirmationPopup
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginResult
import com.miriria.data.network.dto.login.signup.FacebookDto
import com.google.gson.Gson
import app.base2.BaseFragment
import session.UserSession
import org.koin.android.ext.android.inject
import core.SocialType as SocialAccountType
import app.common.util.isPackageInstalled
import app.common.util.getTextPrimaryColor as titleColorHex
import app.resources2.DrawableRes
import res.StringRes
import app.permission.Permissions as FacebookPermissions

class LinkedAccountsFragment : BaseFragment() {
    /**
     * Holds the linked flags; the unlink*View methods and onGraphResponse write them while
     * changing the rows, so the flags and what is shown change together.
     */
    val viewModel: UserSession by inject()

    lateinit var callbackManager: CallbackManager
    lateinit var binding: FragmentLinkedAccountsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate so it exists before startLoginFlow registers with it and before
        // onActivityResult forwards to it; reading the lateinit property earlier would throw.
        callbackManager = CallbackManager.Factory.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every method that touches binding depends on this assignment having run first.
        binding = FragmentLinkedAccountsBinding.inflate(inflater, container, false)
        setupToolbar(binding.toolbarContainer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getTitleView()?.visibility = View.VISIBLE
        getTitleView()?.text =
            resources.getString(StringRes.linked_accounts_title)
        // The activity's colour string is parsed into a colour int for the title.
        getTitleView()?.setTextColor(Color.parseColor(activity?.titleColorHex()))

        bindClickListeners()

        // Both rows are fetched with the same current Facebook SDK token; only the accountType
        // string decides which row onGraphResponse fills.
        if (viewModel.isInstagramLinked()) {
            fetchUserProfile(AccessToken.getCurrentAccessToken(), SocialAccountType.INSTAGRAM.value)
        } else {
            unlinkInstagramView()
        }

        if (viewModel.isFacebookLinked()) {
            fetchUserProfile(AccessToken.getCurrentAccessToken(), SocialAccountType.FACEBOOK.value)
        } else {
            unlinkFacebookView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Facebook is checked first, so when both flags are true only the Facebook branch runs and
        // the Instagram row keeps the state onViewCreated gave it.
        if (viewModel.isFacebookLinked()) {
            if (requireContext().packageManager.isPackageInstalled("com.facebook.katana")) {
                if (AccessToken.getCurrentAccessToken() != null) {
                    fetchUserProfile(AccessToken.getCurrentAccessToken(), SocialAccountType.FACEBOOK.value)
                } else {
                    startLoginFlow(SocialAccountType.FACEBOOK.value)
                }
            } else {
                Toast.makeText(
                    requireContext(), resources.getString(StringRes.facebook_app_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
                // A missing Facebook app also clears the Facebook flag, while the Instagram branch
                // below only shows the toast and leaves its flag set.
                unlinkFacebookView()
            }

        } else if (viewModel.isInstagramLinked()) {
            if (requireContext().packageManager.isPackageInstalled("com.instagram.android")) {
                if (AccessToken.getCurrentAccessToken() != null) {
                    fetchUserProfile(AccessToken.getCurrentAccessToken(), SocialAccountType.INSTAGRAM.value)
                } else {
                    startLoginFlow(SocialAccountType.INSTAGRAM.value)
                }
            } else {
                Toast.makeText(
                    requireContext(), resources.getString(StringRes.instagram_app_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // With neither flag set, both rows are reset, which writes false to both flags again.
            unlinkFacebookView()
            unlinkInstagramView()
        }
    }

    fun bindClickListeners() {
        getBackButton()?.setOnClickListener { onToolbarBackClick(it) }
        getCloseButton()?.setOnClickListener { onNavBackClick(it) }

        // A checkbox click listener runs after the checked state has already flipped, so the
        // toggle handlers see the new value.
        binding.obvaToProfileFbCheckbox.setOnClickListener {
            this.onFacebookToggleClick(it)
        }
        binding.obvaToProfileInstaCheckbox.setOnClickListener {
            this.onInstagramToggleClick(it)
        }
        // Tapping the whole row is the way to start linking an account.
        binding.obvaToProfileFbLayout.setOnClickListener {
            this.onFacebookLinkClick(it)
        }
        binding.obvaToProfileInstaLayout.setOnClickListener {
            this.onInstagramLinkClick(it)
        }
    }

    fun startLoginFlow(accountType: String) {
        // One login button serves both account types; the accountType captured by the callback
        // decides which row a successful login fills.
        binding.obvaToProfileFbLoginButton.setPermissions(*FacebookPermissions.FACEBOOK_PERMISSIONS.toTypedArray())
        binding.obvaToProfileFbLoginButton.setFragment(this)
        binding.obvaToProfileFbLoginButton.registerCallback(
            callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The token from the login result is passed on directly instead of being read
                    // again from AccessToken.
                    fetchUserProfile(result.accessToken, accountType)
                }

                // Cancel and error reset both rows whatever accountType was asked for.
                override fun onCancel() {
                    unlinkFacebookView()
                    unlinkInstagramView()
                }

                override fun onError(exception: FacebookException) {
                    Toast.makeText(requireContext(), exception.message, Toast.LENGTH_LONG).show()
                    unlinkFacebookView()
                    unlinkInstagramView()
                }

            })
        // Clicking the button in code starts the SDK login; its result comes back through
        // onActivityResult and callbackManager to this callback.
        binding.obvaToProfileFbLoginButton.performClick()
    }

    fun onInstagramToggleClick(view: View?) {
        // Acts only when the toggle was just unchecked; checking it again does nothing here.
        if (!binding.obvaToProfileInstaCheckbox.isChecked)
            showUnlinkDialog(SocialAccountType.INSTAGRAM.value)
    }

    fun onFacebookToggleClick(view: View?) {
        if (!binding.obvaToProfileFbCheckbox.isChecked)
            showUnlinkDialog(SocialAccountType.FACEBOOK.value)
    }

    /**
     * Clears the flag, hides the name and toggle, and unchecks the toggle so it shows as off when
     * it becomes visible again.
     */
    fun unlinkFacebookView() {
        viewModel.setFacebookLinked(false)
        binding.obvaToProfileFbIcon.setImageResource(DrawableRes.ic_facebook_unlinked)
        binding.obvaToProfileFbUserId.visibility = View.GONE
        binding.obvaToProfileFbCheckbox.visibility = View.GONE
        binding.obvaToProfileFbCheckbox.isChecked = false
    }

    fun unlinkInstagramView() {
        viewModel.setInstagramLinked(false)
        binding.obvaToProfileInstaIcon.setImageResource(DrawableRes.ic_instagram_unlinked)
        binding.obvaToProfileInstaUserId.visibility = View.GONE
        binding.obvaToProfileInstaCheckbox.visibility = View.GONE
        binding.obvaToProfileInstaCheckbox.isChecked = false
    }

    fun onFacebookLinkClick(view: View?) {
        if (requireContext().packageManager.isPackageInstalled("com.facebook.katana")) {
            // An existing token is reused without a login; the login flow starts only when there
            // is no current token.
            if (AccessToken.getCurrentAccessToken() != null) {
                fetchUserProfile(AccessToken.getCurrentAccessToken(), SocialAccountType.FACEBOOK.value)
            } else {
                startLoginFlow(SocialAccountType.FACEBOOK.value)
            }
        } else {
            Toast.makeText(
                requireContext(), resources.getString(StringRes.facebook_app_not_installed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun onInstagramLinkClick(view: View?) {
        if (requireContext().packageManager.isPackageInstalled("com.instagram.android")) {
            if (AccessToken.getCurrentAccessToken() != null) {
                fetchUserProfile(AccessToken.getCurrentAccessToken(), SocialAccountType.INSTAGRAM.value)
            } else {
                startLoginFlow(SocialAccountType.INSTAGRAM.value)
            }
        } else {
            Toast.makeText(
                requireContext(), resources.getString(StringRes.instagram_app_not_installed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Both toolbar buttons route to the activity's back handling.
     */
    fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    fun onNavBackClick(view: View) {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding the FacebookCallback registered in startLoginFlow would never
        // receive the login result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /*
    * Method to fetch user's profile*/
    fun fetchUserProfile(accessToken: AccessToken?, accountType: String) {
        val parameters = Bundle()
        // These fields are requested for FacebookDto, but only the first and last names are used
        // afterwards.
        parameters.putString("fields", "id, first_name, middle_name, last_name, name, picture, email")

        // The request path is built from the token's userId, and the response callback carries
        // accountType so the right row is updated.
        GraphRequest(
            accessToken, "/${accessToken?.userId}/",
            parameters, HttpMethod.GET, { response -> onGraphResponse(accountType, response) }
        ).executeAsync()
    }

    /*
     * Method to handle user's data from graph api*/
    fun onGraphResponse(accountType: String, response: GraphResponse) {
        // Serialising jsonObject back to text lets Gson map it onto FacebookDto; if jsonObject is
        // null, Kotlin's toString gives "null" and Gson returns null, which leads to the else
        // branch.
        val facebookUser = response.jsonObject.toString()//It's actually a JSON

        val user: FacebookDto? = Gson().fromJson(facebookUser, FacebookDto::class.java)

        if (user != null) {
            // Any accountType other than the Instagram value is treated as Facebook.
            if (accountType == SocialAccountType.INSTAGRAM.value) {
                // For example, first name "Ana" and last name "Lee" give the shown name "Ana Lee".
                val socialAccountName = "${user.firstName} ${user.lastName}"

                viewModel.setInstagramLinked(true)
                binding.obvaToProfileInstaIcon.setImageResource(DrawableRes.ic_instagram_linked)
                binding.obvaToProfileInstaUserId.text = socialAccountName
                binding.obvaToProfileInstaUserId.visibility = View.VISIBLE
                binding.obvaToProfileInstaCheckbox.visibility = View.VISIBLE
                binding.obvaToProfileInstaCheckbox.isChecked = true

            } else {
                val socialAccountName = "${user.firstName} ${user.lastName}"

                viewModel.setFacebookLinked(true)
                binding.obvaToProfileFbIcon.setImageResource(DrawableRes.ic_facebook_linked)
                binding.obvaToProfileFbUserId.visibility = View.VISIBLE
                binding.obvaToProfileFbCheckbox.visibility = View.VISIBLE
                binding.obvaToProfileFbUserId.text = socialAccountName
                binding.obvaToProfileFbUserId.visibility = View.VISIBLE
                binding.obvaToProfileFbCheckbox.isChecked = true
            }
        } else {
            // A response with no user resets both rows, whichever account was being fetched.
            unlinkFacebookView()
            unlinkInstagramView()
        }
    }

    fun showUnlinkDialog(accountType: String) {
        // The title depends on the account type, while the confirm button text below is the same
        // string for both types.
        val title = if (accountType == SocialAccountType.INSTAGRAM.value)
            requireActivity().getString(StringRes.instagram_unlike_message)
        else
            requireActivity().getString(StringRes.facebook_unlike_message)

        val popup = ConfirmationPopup(
            imageUrl = "",
            title = title,
            closeButtonRequired = true,
            backgroundDim = false,
            contentName = "Profile",
            contentType = "NA",
            contentSource = "confirmation popup"
        )

        popup.setShowCloseIcon(false)
        popup.setCancelButtonText(resources.getString(StringRes.common_cancel))
        popup.setConfirmButtonText(resources.getString(StringRes.profile_unlink_facebook))

        popup.isCancelable = false

        // Confirming removes the linked account from the view
        popup.setUnlinkCancelListener(object : ConfirmationPopup.UnlinkCancelListener {
            // The popup is dismissed first, then only the row for accountType is reset, which also
            // sets that flag to false.
            override fun onCancelUnlink() {
                popup.dismiss()
                if (accountType == SocialAccountType.INSTAGRAM.value)
                    unlinkInstagramView()
                else
                    unlinkFacebookView()
            }
        })

        // Cancelling restores the linked account by fetching the profile again
        popup.setLinkAccountListener(object : ConfirmationPopup.LinkAccountListener {
            // Fetching again with the current token makes onGraphResponse check the toggle and
            // show the name again.
            override fun onDismissLink() {
                popup.dismiss()
                fetchUserProfile(AccessToken.getCurrentAccessToken(), accountType)
            }
        })

        // The popup is shown only while an activity is attached; otherwise nothing appears and the
        // toggle stays unchecked while the flag stays true.
        activity?.supportFragmentManager?.let { popup.show(it, "TAG") }
    }
}
