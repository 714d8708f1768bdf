/*
 * In APP launch mode, watches a shared API error stream and shows a dialog for two codes: business
 * not found and account deactivated. Confirming the dialog signs the user out of enabled social
 * providers and clears stored session data in a coroutine. It also resets the error stream to 0
 * and then leaves the app. A deactivated account that was logged in is sent to the sign-up deep
 * link; for business not found, all activities are simply closed. Other launch types register no
 * observer.
 */
package app.base2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.codes.ApiErrorCode
import app.analytics2.prefixWithPackage
import app.launch.LaunchType
import app.dialog.MessageDialogFragment
import app.error.ApiErrorNotifier
import app.feed.FeedViewModel
import app.logout.LogoutViewModel
import app.permission.AppState
import app.presentation.R
import app.session.SessionConfig
import tokenstorage.TokenStorage
import com.app.usecase.config.UserInfoAutoSignIn
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

open class BaseActivity : AppCompatActivity() {
	/**
	 * Resolved lazily from Koin under the "config_module" qualifier; supplies the launch type,
	 * login feature flags and app context used below.
	 */
	private val configModule: Lazy<SessionConfig> =
		KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))
	private val userRepository: FeedViewModel by inject()
	private val settingsStore: Lazy<TokenStorage> = KoinJavaComponent.inject(TokenStorage::class.java)
	private val sessionRepository: LogoutViewModel by viewModel()
	/**
	 * Called when the activity is first created.
	 * Checks the launch type and registers deactivation listeners.
	 *
	 * @param savedInstanceState The saved instance state bundle.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (configModule.value.configModel.launchType == LaunchType.APP) {
			// The observer is bound to this activity's lifecycle, so it only delivers while the
			// activity is started and is dropped on destroy.
			ApiErrorNotifier.errorLiveData.observe(this) { errorId ->
				if (ApiErrorCode.BUSINESS_NOT_FOUND.code == errorId) {
					val message = getString(R.string.deactivate_msg)
					showDeactivateDialog(message, errorId)
				} else if (errorId != null && ApiErrorCode.ACCOUNT_DEACTIVATE.code == errorId) {
					val message = getString(R.string.deactivate_user_msg)
					showDeactivateDialog(message, errorId)
				}
			}
		}
	}

	/**
	 * Logs out the user by clearing session data, saving login state,
	 * launching logout coroutine, and handling deactivation scenarios.
	 */
	private fun logout(errorId: Int) {
		// Captured before the coroutine below clears the login flag, so the navigation check at
		// the end uses the state from before logout.
		var isLogin = settingsStore.value.isLoggedIn()

		if (isLogin) {
			val profileData = userRepository.getUserProfile()
			profileData?.let {
				// Compared with true so that a null flag is treated as a non-social login and
				// skips provider sign-out.
				if (it.isSocialLogIn == true) {
					if (configModule.value.configModel.isFacebookLoginAndShareEnabled()) {
						LoginManager.getInstance().logOut()
						userRepository.saveFacebookLogin(false)
						userRepository.saveFacebookShare(false)
					}
					if (configModule.value.configModel.isGoogleLoginEnabled()) {
						val signOut: GoogleSignInOptions =
							GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
						GoogleSignIn.getClient(this, signOut).signOut()
					}
				}
			}

			// Launched and not awaited, so the navigation below runs without waiting for these
			// removals to finish.
			lifecycleScope.launch {
				sessionRepository.saveLogin(false)
				configModule.value.configModel.userDetailForAutoSign = UserInfoAutoSignIn()
				sessionRepository.clearDraftPost()
				sessionRepository.removeUserDetails()
				sessionRepository.removeBlockedUser()
				sessionRepository.removeBlockByUser()
				(AppState.tagListLiveData.value as MutableList<String>?)?.clear()
			}
		}

		// A deactivated account with no prior login falls through both branches and stays on
		// screen; business not found closes the task whether or not the user was logged in.
		if (ApiErrorCode.ACCOUNT_DEACTIVATE.code == errorId && isLogin) {
			val signupIntent =
				Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
					Uri.parse(
						getString(R.string.scheme_sign_up).prefixWithPackage(
							configModule.value.configModel.appContext
						)
					)
				)
			startActivity(signupIntent)
			finishAffinity()
		} else if (ApiErrorCode.BUSINESS_NOT_FOUND.code == errorId) {
			finishAffinity()
		}
	}

	/**
	 * Shows a dialog informing the user about app deactivation or related issues.
	 *
	 * @param message The message to display inside the dialog.
	 */
	private fun showDeactivateDialog(message: String, errorId: Int) {
		// Runs when the dialog is confirmed; writing 0 replaces the handled code, so a newly
		// attached observer receives 0 rather than the same error again.
		val dialog = MessageDialogFragment(message,  {
			logout(errorId)
			ApiErrorNotifier.errorLiveData.setValue(0)
		})
		dialog.show(supportFragmentManager, "APIDeactivateDialog")
	}
}
