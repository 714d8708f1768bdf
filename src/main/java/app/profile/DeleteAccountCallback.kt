/*
 * Confirms account deletion from a dialog. On confirm it fetches the user id into the fragment and
 * checks the fragment's confirmation rule against the dialog. It then builds a sign-in request
 * from the dialog's input text, the user's e-mail and the device id. Finally it collects the
 * fragment's delete-account flow, passing each emitted state to handleDeleteState with the OTHER
 * social platform and the same dialog.
 */
package app.profile

import androidx.lifecycle.lifecycleScope
import app.dto.SocialPlatform
import app.brivobex.ConfirmDialogFragment
import auth.SignInReq
import com.miriria.profile.fragment.DeleteAccountsFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch


class DeleteAccountCallback(
    private val deleteAccountsFragment: DeleteAccountsFragment,
    private val dialog: ConfirmDialogFragment,
) : ConfirmDialogFragment.PositiveCallback {

    override fun onConfirm() {
        // Waits for fetchUserId inside a coroutine without blocking the calling thread, so userId
        // is set before isDeleteConfirmed runs.
        deleteAccountsFragment.lifecycleScope.launch {
            deleteAccountsFragment.userId = deleteAccountsFragment.accountViewModel.fetchUserId()
        if (deleteAccountsFragment.isDeleteConfirmed(dialog)) {
            dialog.resetError()
            // The request is only built when both the e-mail and the device id are known
            val signInReq: SignInReq? = deleteAccountsFragment.userInfoViewModel.userInfo?.email?.let { email ->
                deleteAccountsFragment.getDeviceId()?.let { deviceId ->
                    SignInReq(
                        dialog.getInputText(),
                        email,
                        "",
                        deviceId,
                        deleteAccountsFragment.accountViewModel.deviceType
                    )
                }
            }
            deleteAccountsFragment.lifecycleScope.launch {
                // If either the e-mail or the device id was null, the request is null and nothing
                // is collected, so the dialog is left as it is after resetError.
                signInReq?.let { request ->
                    deleteAccountsFragment
                        .getDeleteAccountFlow(request)
                        .onEach {
                            deleteAccountsFragment.handleDeleteState(
                                it,
                                null,
                                SocialPlatform.OTHER,
                                dialog
                            )
                        }
                        .launchIn(this)
                }
            }
        }
        }
    }

}
