package listener

import session.UserSession

/**
 * What the module's home screen does for the screens it hosts: the bottom bar's destinations, the
 * host's own (CUSTOMISED) link, the user's state after a change, and an interstitial between
 * screens. HomeActivity implements it; its fragments reach it through their context.
 */
interface NavigationListener {
    fun onMyProfileRequested()

    fun navigateToFeed()

    fun navigateToDiscover()

    fun onUserInfoUpdated(userSession: UserSession?)

    fun openCustomisedUrl()

    fun showInterstitialAd()
}
