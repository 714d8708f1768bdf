/*
 * Handles the splash screen's session work: it reads and writes login state through the
 * repository, verifies an email key and clears stored user data when a logout was requested.
 * verifyEmail sends the verification payload. When a product id is given, it pairs the
 * verification response with the membership listing so that mapMembership can both store the login
 * and build a MembershipItem; otherwise handleLoginResponse only stores the login. Results reach
 * the UI through messageEvent, and each subscription is added to disposables. logoutObservable
 * reports through its emitter whether the stored user fields were wiped.
 */
package splash

import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse
import com.telvora.repository.models.api.membership.MembershipResponse
import com.telvora.repository.models.mapped.JerseyDetailsItem
import com.telvora.repository.models.mapped.MembershipItem
import com.telvora.repository.models.mapped.payloads.VerificationEmailPayload
import retrofit2.Response
import wv.i_2
import wv.j_2

class SplashViewModel(
    dataManager: AppRepository,
    schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * The key is nested inside a Data object, and app is always set to "1".
     */
    private fun buildVerificationPayload(verificationKey: String): VerificationEmailPayload =
        VerificationEmailPayload().apply {
            data = VerificationEmailPayload.Data().apply {
                this.verificationKey = verificationKey
                app = "1"
            }
        }

    private fun handleLoginResponse(socialLoginResponse: Response<SocialLoginResponse>) {
        val response = socialLoginResponse.body()
        // Only status "1000" or "1" counts as a successful login. In that case the user_token
        // header, if present, is saved along with the guid, the logged-in flag and the image. Both
        // branches emit Loading(true).
        if (response?.data?.status == "1000" || response?.data?.status == "1") {
            socialLoginResponse.headers()["user_token"]?.let { dataManager.setUserToken(it) }
            dataManager.setUserGuid("${response?.data?.userGuid}")
            dataManager.setLoggedIn(true)
            dataManager.setUserImage("${response.data?.user?.socialUserImage}")

            messageEvent.setValue(UiEvent.Loading(true))
        } else {
            messageEvent.setValue(UiEvent.Loading(true))
        }
    }

    private fun handleLoginError(e: Throwable) {
        // Errors emit Loading(true) too, before handleError runs.
        messageEvent.setValue(UiEvent.Loading(true))
        handleError(e)
    }

    private fun mapMembership(
        productId: String,
        socialLoginResponse: Response<SocialLoginResponse>,
        membershipResponse: MembershipResponse
    ): MembershipItem {
        val response = socialLoginResponse.body()
        val item = MembershipItem()

        // Login state is stored using the same status rule as in handleLoginResponse. The
        // membership search runs only on a successful status, so a failed login returns the item
        // exactly as it was constructed.
        if (response?.data?.status == "1000" || response?.data?.status == "1") {
            socialLoginResponse.headers()["user_token"]?.let { dataManager.setUserToken(it) }
            dataManager.setUserGuid("${response?.data?.userGuid}")
            dataManager.setLoggedIn(true)
            dataManager.setUserImage("${response.data?.user?.socialUserImage}")

            // Each listed product whose id, as text, equals productId writes into the same item.
            // If several products match, the values from the last match remain.
            membershipResponse.content?.data?.forEach { dataItem ->
                if (productId == dataItem?.productId?.toString()) {
                    item.apply {
                        membershipCardName = dataItem.assetTitle
                        userFullName = response.data?.user?.name
                        userEmailId = response.data?.emailId
                        userMobileNumber = response.data?.user?.mobileNo
                        membershipProductId = dataItem.productId

                        // Price and SKU come only from the first skujson entry and are null if
                        // skujson is null or empty. The same price and SKU are copied into every
                        // jersey entry.
                        val price = dataItem.skujson?.let {
                            it.firstOrNull()?.productPrice
                        }
                        val sku = dataItem.skujson?.let {
                            it.firstOrNull()?.productSkuId
                        }
                        membershipCardPrice = price?.toString()
                        // The jersey list is only assigned once at least one customization exists
                        val list = ArrayList<JerseyDetailsItem?>()
                        // Adds one JerseyDetailsItem with quantity 1 for each customization,
                        // carrying that customization's name and type id.
                        dataItem.customizejson?.forEach { customizeItem ->
                            list.add(
                                JerseyDetailsItem().apply {
                                    productPrice = price
                                    quantity = 1
                                    this.productId = dataItem.productId
                                    customizeText = customizeItem?.customizeName
                                    productSkuId = sku
                                    customizeTypeId = customizeItem?.productCustomizeId
                                }
                            )
                            jerseyList = list
                        }
                    }
                }
            }
        }
        return item
    }

    private fun onMembershipSuccess(item: MembershipItem) {
        // Any membershipProductId other than -1 opens the membership screen with the item; -1
        // emits Loading(true) instead.
        if (item.membershipProductId != -1) {
            messageEvent.setValue(UiEvent.OpenMembership(item))
        } else {
            messageEvent.setValue(UiEvent.Loading(true))
        }
    }

    private fun onMembershipError(e: Throwable) {
        messageEvent.setValue(UiEvent.Loading(true))
        handleError(e)
    }
    fun isUserLoggedIn(): Boolean = dataManager.isLoggedIn
    fun saveTime(time: String) { dataManager.setLoginTime(time) }
    fun saveToken(newToken: String) { dataManager.setToken(newToken) }
    fun resetFlag() { dataManager.setFlag(false) }

    fun verifyEmail(verificationKey: String, productId: String) {
        val payload = buildVerificationPayload(verificationKey)

        // With a non-empty productId, the verification response and the membership listing are
        // handed together to mapMembership. With an empty productId, the membership listing is not
        // requested at all.
        if (productId.isNotEmpty()) {
            disposables.add(
                i_2
                    .V(
                        dataManager.postEmailVerification(payload)
                            .O(schedulerProvider.ioDispatcher),
                        dataManager.membershipListing
                            .O(schedulerProvider.ioDispatcher),
                        { t: Response<SocialLoginResponse>, membershipResponse: MembershipResponse ->
                            mapMembership(productId, t, membershipResponse)
                        }
                    )
                    .D(schedulerProvider.computationDispatcher)
                    .L(
                        { item -> onMembershipSuccess(item) },
                        { e -> onMembershipError(e) }
                    )
            )
        } else {
            disposables.add(
                dataManager.postEmailVerification(payload)
                    .O(schedulerProvider.ioDispatcher)
                    .D(schedulerProvider.computationDispatcher)
                    .L(
                        { t -> handleLoginResponse(t) },
                        { e -> handleLoginError(e) }
                    )
            )
        }
    }

    fun logoutObservable(): i_2<Boolean> =
        i_2.f { emitter -> emitLogoutState(emitter) }

    /**
     * When a logout was requested, every stored user field is set to empty, the logged-in and
     * social-login flags are set to false, and true is emitted. Otherwise false is emitted and
     * nothing is changed.
     */
    private fun emitLogoutState(emitter: j_2<Boolean>) {
        if (dataManager.isLogoutRequested) {
            with(dataManager) {
                setUserGuid("")
                setUserName("")
                setLoggedIn(false)
                setSocialLoginEnabled(false)
                setUserImage("")
                setUserToken("")
                setUserEmail("")
                setUserMobile("")
            }
            emitter.d(true)
        } else {
            emitter.d(false)
        }
    }

    fun hasSession() = dataManager.hasSession()
    fun getStoredToken(): String? = dataManager.token

}
