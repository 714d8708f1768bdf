/*
 * Places the app's screens by tag through the FragmentNavigator helpers it extends. Container
 * screens follow one of two patterns. In the first, the fragment already registered under a tag is
 * reused, or a new one is built, and replaceFragment is called with that tag. In the second, used
 * by detail and web screens, the back stack may be popped to the tag and a fresh instance is
 * always built. Dialog screens bypass the container and go to C4 with fragmentManager, and the is*
 * checks compare topBackStackName with these same tag strings, so a tag changed in a show method
 * must also change in its check.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.comments.VideoDetailFragment
import app.comments2.PhotoGalleryFragment
import app.di.injectors.WebViewFragment2
import app.di.injectors.WebViewFragment3
import app.di.providers.LandingFragment as LandingPage
import app.signup.RegisterFragment
import app.injection.login.GluedMode
import app.injection.login.LoginFragment
import app.notificationsettings.NotificationSettingsFragment
import app.resendemail.ResendEmailFragment
import app.terms.ui.TermsAndConditionsDialog
import changeaddress.ChangeAddressDialog
import changepassword.ChangePasswordDialog
import com.telvora.R
import com.telvora.repository.models.api.banners.Campaign
import com.telvora.repository.models.mapped.MembershipItem
import comments.NewsDetailFragment
import di.injector.SquadFragment
import membership.BuyMembershipFragment
import app.membership.ui.KnowMoreDialogFragment as CardBenefitsDialog
import navigation.FragmentNavigator
import navigation.LoginNavigator
import notification.feature.NotificationFragment
import ui.fixtures.FixturesFragment

class MainNavigator(fragmentManager: FragmentManager) : FragmentNavigator(fragmentManager), LoginNavigator {
    /**
     * Looks up the fragment registered under the same tag that showLanding passes to
     * replaceFragment.
     */
    private fun findLandingPage() = findFragmentByTag("landing_page")

    private fun findLoginPage() = findFragmentByTag("login_page")

    /**
     * Each is* check is true only when topBackStackName equals the tag its show method uses, such
     * as fixtures_page from showFixtures.
     */
    fun isFixturesPage() = topBackStackName == "fixtures_page"

    fun isLandingPage() = topBackStackName == "landing_page"

    fun isLoginPage() = topBackStackName == "login_page"

    fun isMembershipPage() = topBackStackName == "membership_page"

    fun isCampaignWebView() = topBackStackName == "campaign_web_view"

    fun isSquadPage() = topBackStackName == "squad_page"

    /**
     * The cast throws when no landing fragment is registered, so showLanding must have run first.
     */
    fun selectLandingTab(section: Int) {
        (findLandingPage() as LandingPage).selectMenuItem(section)
    }

    fun updateLandingSection(section: Int) {
        (findLandingPage() as LandingPage).onMenuPositionChanged(section)
    }

    /**
     * The safe call skips forwarding when no login fragment is registered.
     */
    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        findLoginPage()?.C2(requestCode, resultCode, data)
    }

    override fun openLoginPage(
        addToBackStack: Boolean,
        containerId: Int,
        fromMembership: Boolean?,
        membershipItem: MembershipItem?,
        fromBookTickets: Boolean?,
        source: String?,
        finishOnSuccess: Boolean?,
        fromPOTW: Boolean?,
        gluedMode: GluedMode?,
        isFromComingSoon: Boolean,
        emailLoginType: String?
    ) {
        // An existing login fragment is reused as is, so the arguments below only reach a newly
        // created one; a null emailLoginType is passed on as an empty string.
        val fragment: Fragment? = findLoginPage() ?: LoginFragment.newInstance(
            fromMembership,
            membershipItem,
            fromBookTickets,
            source,
            finishOnSuccess,
            fromPOTW,
            gluedMode,
            isFromComingSoon,
            emailLoginType.orEmpty()
        )
        replaceFragment(fragment, addToBackStack, "login_page", true, containerId)
    }

    fun showLanding(addToBackStack: Boolean, containerId: Int) {
        val fragment: Fragment? = findLandingPage() ?: LandingPage.newInstance()
        replaceFragment(fragment, addToBackStack, "landing_page", true, containerId)
    }

    /**
     * A null bundle is ignored. Otherwise the landing page is shown and added to the back stack
     * before any target screen. A target screen opens only when deep_link_url is non-empty and
     * deep_link_type matches one of four types. For example, type news_fragment with url abc calls
     * showNewsDetail with abc as titleAlias, while an unknown type or a missing URL leaves just
     * the landing page.
     */
    fun handleDeepLink(intentData: Bundle?) {
        intentData ?: return
        showLanding(true, R.id.main_fragment_container)
        val deepLinkFragment: String = intentData.getString("deep_link_type") ?: ""
        val persistentDataId: String = intentData.getString("deep_link_url") ?: ""
        when {
            // The match-centre branch passes the URL as webUrl along with a fixed title and
            // campaign type.
            deepLinkFragment == "match_centre_fragment" && persistentDataId.isNotEmpty() -> showMatchCentreWeb(true, R.id.main_fragment_container, persistentDataId, "MATCH CENTRE", 599)
            deepLinkFragment == "news_fragment" && persistentDataId.isNotEmpty() -> showNewsDetail(true, R.id.main_fragment_container, persistentDataId)
            deepLinkFragment == "photos_fragment" && persistentDataId.isNotEmpty() -> showPhotosGallery(true, R.id.main_fragment_container, persistentDataId, "")
            // Unlike the other three branches, the video screen is not added to the back stack,
            // and the URL is passed as videoUrl with an empty title, date, description and image.
            deepLinkFragment == "videos_fragment" && persistentDataId.isNotEmpty() -> showVideoDetail(false, R.id.main_fragment_container, persistentDataId, "", "", "", "")
        }
    }

    fun showMembership(addToBackStack: Boolean, containerId: Int) {
        // Reuses any fragment already tagged membership_page instead of building another;
        // showFixtures and showSquad follow the same rule with their own tags.
        val fragment: Fragment? = findFragmentByTag("membership_page") ?: BuyMembershipFragment.newInstance()
        replaceFragment(fragment, addToBackStack, "membership_page", true, containerId)
    }

    fun showFixtures(addToBackStack: Boolean, containerId: Int) {
        val fragment: Fragment? = findFragmentByTag("fixtures_page") ?: FixturesFragment.newInstance()
        replaceFragment(fragment, addToBackStack, "fixtures_page", true, containerId)
    }

    fun showSquad(addToBackStack: Boolean, containerId: Int) {
        val fragment: Fragment? = findFragmentByTag("squad_page") ?: SquadFragment.newInstance()
        replaceFragment(fragment, addToBackStack, "squad_page", true, containerId)
    }

    /**
     * Always builds a new WebViewFragment2; only the back-stack pop before it depends on whether a
     * banner_web_view fragment is registered.
     */
    fun showBannerWeb(addToBackStack: Boolean, containerId: Int, webUrl: String, webViewName: String, campaignType: Int) {
        if (findFragmentByTag("banner_web_view") == null) {
            popBackStackTo("banner_web_view")
        }
        replaceFragment(WebViewFragment2.newInstance(webUrl, webViewName, campaignType), addToBackStack, "banner_web_view", true, containerId)
    }

    /**
     * Builds a fresh WebViewFragment2 on each call under campaign_web_view, the tag that
     * isCampaignWebView checks.
     */
    fun showCampaignWeb(addToBackStack: Boolean, containerId: Int, webUrl: String, webViewName: String, campaignType: Int) {
        if (findFragmentByTag("campaign_web_view") == null) {
            popBackStackTo("campaign_web_view")
        }
        replaceFragment(WebViewFragment2.newInstance(webUrl, webViewName, campaignType), addToBackStack, "campaign_web_view", true, containerId)
    }

    fun showNotifications(addToBackStack: Boolean, containerId: Int) {
        // When a notifications entry already exists, the back stack is popped to it and a new
        // NotificationFragment is placed, rather than reusing the old instance.
        if (findFragmentByTag("notification_page") != null) {
            popBackStackTo("notification_page")
        }
        val fragment: Fragment? = NotificationFragment.newInstance()
        replaceFragment(fragment, addToBackStack, "notification_page", true, containerId)
    }

    fun showNotificationSettings(addToBackStack: Boolean, containerId: Int) {
        if (findFragmentByTag("notification_settings_page") != null) {
            popBackStackTo("notification_settings_page")
        }
        replaceFragment(NotificationSettingsFragment.newInstance(), addToBackStack, "notification_settings_page", true, containerId)
    }

    /**
     * Also reached from handleDeepLink for match_centre_fragment links.
     */
    fun showMatchCentreWeb(addToBackStack: Boolean, containerId: Int, webUrl: String, webViewName: String, campaignType: Int) {
        if (findFragmentByTag("match_centre_general_web_view") == null) {
            popBackStackTo("match_centre_general_web_view")
        }
        replaceFragment(WebViewFragment2.newInstance(webUrl, webViewName, campaignType), addToBackStack, "match_centre_general_web_view", true, containerId)
    }

    /**
     * Follows the same pop-then-recreate pattern as showNotifications, keyed by
     * newsDetailFragment, and each call builds a new NewsDetailFragment with the given titleAlias.
     */
    fun showNewsDetail(addToBackStack: Boolean, containerId: Int, titleAlias: String) {
        if (findFragmentByTag("newsDetailFragment") != null) {
            popBackStackTo("newsDetailFragment")
        }
        replaceFragment(NewsDetailFragment.newInstance(titleAlias), addToBackStack, "newsDetailFragment", true, containerId)
    }

    fun showPhotosGallery(addToBackStack: Boolean, containerId: Int, titleAlias: String, assetTitle: String) {
        if (findFragmentByTag("photos_gallery_page") != null) {
            popBackStackTo("photos_gallery_page")
        }
        replaceFragment(PhotoGalleryFragment.newInstance(titleAlias, assetTitle), addToBackStack, "photos_gallery_page", true, containerId)
    }

    /**
     * Pops to an existing videoDetail entry, then always creates a new VideoDetailFragment with
     * all five strings.
     */
    fun showVideoDetail(addToBackStack: Boolean, containerId: Int, videoUrl: String, videoTitle: String, videoDate: String, videoDesc: String, imgUrl: String) {
        if (findFragmentByTag("videoDetail") != null) {
            popBackStackTo("videoDetail")
        }
        replaceFragment(VideoDetailFragment.newInstance(videoUrl, videoTitle, videoDate, videoDesc, imgUrl), addToBackStack, "videoDetail", true, containerId)
    }

    fun showResendEmail(addToBackStack: Boolean, containerId: Int, emailId: String) {
        // When a resend_email_page fragment already exists, it is reused and the emailId passed
        // here is not applied.
        val fragment: Fragment? = findFragmentByTag("resend_email_page") ?: ResendEmailFragment.newInstance(emailId)
        replaceFragment(fragment, addToBackStack, "resend_email_page", true, containerId)
    }

    fun showRegister(addToBackStack: Boolean, containerId: Int, fromMembership: Boolean?, membershipItem: MembershipItem?, source: String?) {
        // Same reuse rule as above: the membership item and source reach only a newly created
        // RegisterFragment.
        val fragment: Fragment? = findFragmentByTag("register_user_page") ?: RegisterFragment.newInstance(fromMembership, membershipItem, source)
        replaceFragment(fragment, addToBackStack, "register_user_page", true, containerId)
    }

    fun showTermsAndConditions(emailId: String) {
        // Shown through C4 on the fragment manager under its own tag; unlike the other dialogs,
        // y4(false) is not called first.
        TermsAndConditionsDialog.newInstance(emailId).C4(fragmentManager, "terms and condition")
    }

    fun showWebFragment(addToBackStack: Boolean, containerId: Int, webUrl: String, webViewName: String, campaignType: Int) {
        // A reused web_fragment keeps its earlier URL, name and campaign type; the new values
        // apply only to a fresh WebViewFragment3.
        val fragment: Fragment? = findFragmentByTag("web_fragment") ?: WebViewFragment3.newInstance(webUrl, webViewName, campaignType)
        replaceFragment(fragment, addToBackStack, "web_fragment", true, containerId)
    }

    /**
     * Each dialog method from here on builds a new instance, calls y4(false) and then calls C4
     * with fragmentManager and a fixed tag; none of them looks up an existing dialog first.
     */
    fun showCongratulations(campaignType: Int, name: String, expiryDate: String) {
        val congratulationsFragment = CongratulationsFragment.newInstance(campaignType, name, expiryDate)
        congratulationsFragment.y4(false)
        congratulationsFragment.C4(fragmentManager, "congratulations")
    }

    fun showCardBenefits(campaignType: Int) {
        val cardBenefitDialog = CardBenefitsDialog.companion.newInstance(campaignType)
        cardBenefitDialog.y4(false)
        cardBenefitDialog.C4(fragmentManager, "card benefits")
    }

    fun showCampaignDialog(campaign: Campaign) {
        // newInstance puts the campaign into the arguments, which CampaignDialog later requires in
        // g3.
        val campaignDialog = CampaignDialog.newInstance(campaign)
        campaignDialog.y4(false)
        campaignDialog.C4(fragmentManager, "CampaignDialog")
    }

    fun showChangePassword() {
        val changePasswordDialog = ChangePasswordDialog.newInstance()
        changePasswordDialog.y4(false)
        changePasswordDialog.C4(fragmentManager, "change password")
    }

    fun showChangeAddress() {
        val changeAddressDialog = ChangeAddressDialog.newInstance()
        changeAddressDialog.y4(false)
        changeAddressDialog.C4(fragmentManager, "change address")
    }
}
