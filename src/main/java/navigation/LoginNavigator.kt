/*
 * Contract for opening the login page; the defaulted parameters let callers leave out the finish,
 * go-back, glued-mode and deep-link options.
 */
package navigation

import app.injection.login.GluedMode
import com.telvora.repository.models.mapped.MembershipItem

interface LoginNavigator {
    fun openLoginPage(isFromSplash: Boolean, loginId: Int, isPrefilled: Boolean?, membershipItem: MembershipItem?, isNewUser: Boolean?, source: String?, isFinishOnDone: Boolean? = false, needToGoBack: Boolean? = false, mode: GluedMode? = null, fromCampaign: Boolean, kycDeepLinkType: String = "")
}
