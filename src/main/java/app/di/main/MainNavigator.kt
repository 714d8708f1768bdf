/*
 * Routes the app's screens through a FragmentManager, tying each screen to one fixed tag.
 * Single-instance pages reuse a fragment already registered under their tag, or create one, and
 * then call replaceFragment with that tag and the caller's container. Detail and web pages always
 * build a fresh fragment from the new arguments, in some cases after popping back to that tag
 * first. Dialogs bypass the back stack and are shown with show, most of them non-cancelable. The
 * is* queries compare the top back stack name against the same tag strings, so a tag changed in a
 * show method must also change in its query.
 */
package app.di.main

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.R
import app.changeaddress.ChangeAddressDialog
import changepassword.ChangePasswordDialog
import app.comment.di.VideoDetailFragment
import app.comments2.NewsDetailFragment
import app.comments3.GalleryDetailsFragment
import app.fixtures.FixturesFragment
import app.di.providers.LandingFragment as LandingPage
import app.login.LoginFragment
import app.injection.login.GluedMode
import app.login.terms.TermsAndConditionsFragment
import app.membership.ui.KnowMoreDialogFragment
import app.membership.ui.MembershipFragment
import app.navigation.FragmentNavigator
import app.navigation.LoginPageListener
import app.notifications.NotificationFragment
import app.notificationsettings.NotificationSettingsFragment
import app.resendemail.ResendEmailFragment
import app.signup.RegisterFragment
import app.webview.WebViewFragment
import app.webview.WebViewFragment2
import com.telvora.repository.models.api.banners.Campaign
import com.telvora.repository.models.mapped.MembershipItem
import squad.ui.SquadFragment

class MainNavigator(fragmentManager: FragmentManager) : FragmentNavigator(fragmentManager), LoginPageListener {

    /**
     * Returns null when no fragment with this tag is registered. setLandingPageTab and
     * setLandingPageSection cast the result to LandingPage, so both throw when the landing page is
     * absent.
     */
    private fun getLandingPageFragment(): Fragment? {
        val fragment = findFragmentByTag("landing_page")
        return fragment
    }

    /**
     * Only forwardActivityResult uses this lookup.
     */
    private fun getLoginPageFragment(): Fragment? {
        val fragment = findFragmentByTag("login_page")
        return fragment
    }

    fun showFixturesPage(shouldClearBackStack: Boolean, @IdRes containerId: Int) {
        val fragment = findFragmentByTag("fixtures_page")

        // A reused fragment keeps its current state and arguments, so calling this again does not
        // rebuild the fixtures screen.
        val newFragment = fragment ?: FixturesFragment.newInstance()

        replaceFragment(newFragment, shouldClearBackStack, "fixtures_page", true, containerId)
    }

    fun showLandingPage(shouldClearBackStack: Boolean, @IdRes containerId: Int, currentPosition: Int) {
        val fragment = findFragmentByTag("landing_page")

        // currentPosition only takes effect when no landing page exists yet. An existing one is
        // reused as it is, and the position is ignored.
        val newFragment = fragment ?: LandingPage.newInstance(currentPosition)

        replaceFragment(newFragment, shouldClearBackStack, "landing_page", true, containerId)
    }

    fun showLandingPageDefault(shouldClearBackStack: Boolean, @IdRes containerId: Int) {
        val fragment = findFragmentByTag("landing_page")

        // Same path as showLandingPage, with -1 as the position for a newly created landing page.
        val newFragment = fragment ?: LandingPage.newInstance(-1)

        replaceFragment(newFragment, shouldClearBackStack, "landing_page", true, containerId)
    }

    fun showMatchCentreWebView(shouldClearBackStack: Boolean, @IdRes containerId: Int, webUrl: String, webViewName: String, webViewType: Int) {
        val fragment = findFragmentByTag("match_centre_general_web_view")
        // A reused fragment would keep its old URL, so this method pops back to any existing entry
        // with the tag and then always adds a fresh fragment with the new arguments.
        if (fragment != null) {
            popBackStackTo("match_centre_general_web_view")
        }

        val newFragment = WebViewFragment.newInstance(webUrl, webViewName, webViewType)

        replaceFragment(newFragment, shouldClearBackStack, "match_centre_general_web_view", true, containerId)
    }

    fun showMembershipPage(shouldClearBackStack: Boolean, @IdRes containerId: Int) {
        val fragment = findFragmentByTag("membership_page")

        val newFragment = fragment ?: MembershipFragment.newInstance()

        replaceFragment(newFragment, shouldClearBackStack, "membership_page", true, containerId)
    }

    fun showNewsDetail(shouldClearBackStack: Boolean, @IdRes containerId: Int, titleAlias: String) {
        val fragment = findFragmentByTag("newsDetailFragment")
        if (fragment != null) {
            popBackStackTo("newsDetailFragment")
        }

        // titleAlias is the only input, and handleDeepLink passes the deep link URL in this
        // parameter.
        val newFragment = NewsDetailFragment.newInstance(titleAlias)

        replaceFragment(newFragment, shouldClearBackStack, "newsDetailFragment", true, containerId)
    }

    fun showNotificationPage(shouldClearBackStack: Boolean, @IdRes containerId: Int) {
        val fragment = findFragmentByTag("notification_page")
        if (fragment != null) {
            popBackStackTo("notification_page")
        }

        // Unlike the other pages, the notification screens come from a FACTORY object rather than
        // a newInstance call.
        val newFragment = NotificationFragment.FACTORY.create()

        replaceFragment(newFragment, shouldClearBackStack, "notification_page", true, containerId)
    }

    fun showNotificationSettingsPage(shouldClearBackStack: Boolean, @IdRes containerId: Int) {
        val fragment = findFragmentByTag("notification_settings_page")
        if (fragment != null) {
            popBackStackTo("notification_settings_page")
        }

        val newFragment = NotificationSettingsFragment.FACTORY.newInstance()

        replaceFragment(newFragment, shouldClearBackStack, "notification_settings_page", true, containerId)
    }

    fun showPhotosGallery(shouldClearBackStack: Boolean, @IdRes containerId: Int, titleAlias: String, assetTitle: String) {
        val fragment = findFragmentByTag("photos_gallery_page")
        if (fragment != null) {
            popBackStackTo("photos_gallery_page")
        }
        // assetTitle comes in empty when the gallery is reached through a deep link.
        val newFragment = GalleryDetailsFragment.newInstance(titleAlias, assetTitle)

        replaceFragment(newFragment, shouldClearBackStack, "photos_gallery_page", true, containerId)
    }

    fun showRegisterUserPage(shouldClearBackStack: Boolean, @IdRes containerId: Int, fromMembership: Boolean?, membershipItem: MembershipItem?, source: String?) {
        val fragment = findFragmentByTag("register_user_page")

        // fromMembership, membershipItem and source only reach a newly created fragment. An
        // existing register page keeps whatever values it was built with.
        val newFragment = fragment ?: RegisterFragment.newInstance(fromMembership, membershipItem, source)

        replaceFragment(newFragment, shouldClearBackStack, "register_user_page", true, containerId)
    }

    fun showResendEmailPage(shouldClearBackStack: Boolean, @IdRes containerId: Int, emailId: String) {
        val fragment = findFragmentByTag("resend_email_page")

        val newFragment = fragment ?: ResendEmailFragment.newInstance(emailId)

        replaceFragment(newFragment, shouldClearBackStack, "resend_email_page", true, containerId)
    }

    fun showSquadPage(shouldClearBackStack: Boolean, @IdRes containerId: Int) {
        val fragment = findFragmentByTag("squad_page")

        val newFragment = fragment ?: SquadFragment.newInstance()

        replaceFragment(newFragment, shouldClearBackStack, "squad_page", true, containerId)
    }

    fun showTermsAndConditions(emailId: String) {
        val tncFragment = TermsAndConditionsFragment.newInstance(emailId)
        // Shown as a dialog on fragmentManager under its own tag. Unlike the dialogs further down,
        // it is not marked non-cancelable.
        tncFragment.show(fragmentManager, "terms and condition")
    }

    fun showVideoDetail(shouldClearBackStack: Boolean, @IdRes containerId: Int, videoUrl: String, videoTitle: String, videoDate: String, videoDesc: String, imgUrl: String) {
        val fragment = findFragmentByTag("videoDetail")
        if (fragment != null) {
            popBackStackTo("videoDetail")
        }

        val newFragment = VideoDetailFragment.newInstance(videoUrl, videoTitle, videoDate, videoDesc, imgUrl)

        replaceFragment(newFragment, shouldClearBackStack, "videoDetail", true, containerId)
    }

    fun showWebFragment(shouldClearBackStack: Boolean, @IdRes containerId: Int, webUrl: String, webViewName: String, webViewType: Int) {
        val fragment = findFragmentByTag("web_fragment")

        val newFragment = fragment ?: WebViewFragment2.newInstance(webUrl, webViewName, webViewType)

        replaceFragment(newFragment, shouldClearBackStack, "web_fragment", true, containerId)
    }

    /**
     * Delivers an activity result only to the login page, and does nothing when no login page is
     * registered. The host has to call this itself for the login flow to see the result.
     */
    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getLoginPageFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun openLoginPage(shouldClearBackStack: Boolean, @IdRes containerId: Int, fromMembership: Boolean?, membershipItem: MembershipItem?, isFinishOnDone: Boolean?, source: String?, openPredictorPage: Boolean?, openPlayerOfWeek: Boolean?, redirectionType: GluedMode?, needToGoBack: Boolean, miriRiaType: String?) {
        val fragment = findFragmentByTag("login_page")

        // miriRiaType.toString() turns a null value into the text "null" rather than passing null
        // along. All of these arguments are ignored when an existing login page is reused.
        val newFragment = fragment ?: LoginFragment.Companion.create(fromMembership, membershipItem, isFinishOnDone, source, openPredictorPage, openPlayerOfWeek,redirectionType,needToGoBack,miriRiaType.toString())

        replaceFragment(newFragment, shouldClearBackStack, "login_page", true, containerId)
    }

    /**
     * Does nothing for a null bundle. Otherwise it always resets to the landing page with a
     * cleared back stack, then opens at most one detail screen if the type matches and the URL is
     * non-empty. For example, type "news_fragment" with URL "some-alias" shows the landing page
     * and then a news detail for "some-alias". An unknown type or an empty URL leaves only the
     * landing page.
     */
    fun handleDeepLink(bundle: Bundle?) {
        if (bundle == null) return

        showLandingPageDefault(true, R.id.fragmentContainer)

        val deepLinkType = bundle.getString("deep_link_type") ?: ""
        val deepLinkUrl = bundle.getString("deep_link_url") ?: ""

        if (deepLinkType == "match_centre_fragment" && deepLinkUrl.isNotEmpty()) {
            showMatchCentreWebView(true, R.id.fragmentContainer, deepLinkUrl, "MATCH CENTRE", 599)

        } else if (deepLinkType == "news_fragment" && deepLinkUrl.isNotEmpty()) {
            showNewsDetail(true, R.id.fragmentContainer, deepLinkUrl)

        } else if (deepLinkType == "photos_fragment" && deepLinkUrl.isNotEmpty()) {
            showPhotosGallery(true, R.id.fragmentContainer, deepLinkUrl, "")

        } else if (deepLinkType == "videos_fragment" && deepLinkUrl.isNotEmpty()) {
            // For videos only the URL is known, so the title, date, description and image fields
            // are passed as empty strings.
            showVideoDetail(true, R.id.fragmentContainer, deepLinkUrl, "", "", "", "")

        }
    }

    /**
     * True only while that tag is the topmost back stack entry. Dialogs shown through show are not
     * back stack entries and never affect these checks.
     */
    fun isFixturesPage(): Boolean = topBackStackName == "fixtures_page"

    fun isLandingPage(): Boolean = topBackStackName == "landing_page"

    fun isLoginPage(): Boolean = topBackStackName == "login_page"

    fun isMembershipPage(): Boolean = topBackStackName == "membership_page"

    fun isCampaignWebView(): Boolean = topBackStackName == "campaign_web_view"

    fun isSquadPage(): Boolean = topBackStackName == "squad_page"

    /**
     * The unchecked cast throws if the landing page is missing or its tag is held by a different
     * fragment type.
     */
    fun setLandingPageTab(index: Int) {
        (getLandingPageFragment() as LandingPage).selectMenuItem(index)
    }

    fun setLandingPageSection(index: Int) {
        (getLandingPageFragment() as LandingPage).onMenuPositionChanged(index)
    }

    fun showBannerWebView(shouldClearBackStack: Boolean, @IdRes containerId: Int, webUrl: String, webViewName: String, webViewType: Int) {
        val fragment = findFragmentByTag("banner_web_view")
        if (fragment == null) {
            popBackStackTo("banner_web_view")
        }

        // Always builds a fresh WebViewFragment from the given URL and registers it under the
        // banner tag.
        val newFragment = WebViewFragment.newInstance(webUrl, webViewName, webViewType)

        replaceFragment(newFragment, shouldClearBackStack, "banner_web_view", true, containerId)
    }

    fun showCampaignDialog(campaign: Campaign) {
        val fragment = CampaignBannerDialog.newInstance(campaign)
        // Non-cancelable, so back presses and outside touches do not dismiss it, and the dialog
        // must close itself.
        fragment.isCancelable = false
        fragment.show(fragmentManager, "CampaignDialog")
    }

    fun showCampaignWebView(shouldClearBackStack: Boolean, @IdRes containerId: Int, webUrl: String, webViewName: String, webViewType: Int) {
        val fragment = findFragmentByTag("campaign_web_view")
        if (fragment == null) {
            popBackStackTo("campaign_web_view")
        }

        // Same flow as the banner web view but under the campaign tag, which isCampaignWebView
        // checks.
        val newFragment = WebViewFragment.newInstance(webUrl, webViewName, webViewType)

        replaceFragment(newFragment, shouldClearBackStack, "campaign_web_view", true, containerId)
    }

    fun showCardBenefits(productId: Int) {
        // The product id is forwarded so the dialog can show the benefits of that card.
        val fragment = KnowMoreDialogFragment.companion.newInstance(productId)
        fragment.isCancelable = false
        fragment.show(fragmentManager, "card benefits")
    }

    fun showChangeAddress() {
        val fragment = ChangeAddressDialog.newInstance()
        fragment.isCancelable = false
        fragment.show(fragmentManager, "change address")
    }

    fun showChangePassword() {
        val fragment = ChangePasswordDialog.newInstance()
        fragment.isCancelable = false
        fragment.show(fragmentManager, "change password")
    }

    fun showCongratulations(productId: Int, name: String, expiryDate: String) {
        // CongratulationDialog casts its host context to its upgrade listener in onCreate, so the
        // hosting context must implement that interface or showing it throws.
        val fragment = CongratulationDialog.newInstance(productId, name, expiryDate)
        fragment.isCancelable = false
        fragment.show(fragmentManager, "congratulations")
    }
}
