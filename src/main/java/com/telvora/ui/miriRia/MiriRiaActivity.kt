/*
 * Launches the MiriRia SDK as soon as the screen is created. It clears any pending deep link and
 * reads the stored credentials from the view model. It then builds an SDK config from Remote
 * Config strings, a two-entry navigation menu and a callback object. Auto sign-in details are
 * attached only for a logged-in user whose credentials are both non-blank; otherwise null is
 * passed. The callback routes SDK outcomes back here: it finishes the activity after a login
 * result or home teardown, opens LoginActivity when the SDK asks for login, and cancels on SDK
 * exit.
 */
package com.telvora.ui.miriRia

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.app.usecase.config.UserInfoAutoSignIn
import com.miriria.config.login.MiriRiaSdkException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.Firebase
import remoteconfigext.RemoteConfigExtensions
import com.telvora.R
import com.telvora.ui.login.LoginActivity

import et.ActivityUtils
import utils.AppUtils

import fr.MiriRiaViewModel

import app.base.BaseActivity

import app.injection.login.GluedMode as RedirectionType

import java.util.LinkedHashMap

import app.auth.LoginCallback
import app.launch.LaunchType
import app.menu.MenuItem
import app.menu.MenuItemType
import app.miriria.sdk.SdkInitializer
import app.player.VideoResizeMode

import app.databinding.AbstractFrameBinding

class MiriRiaActivity : BaseActivity<AbstractFrameBinding, MiriRiaViewModel>() {

  /**
   * Set only inside createViewModel. While it is null, every viewModel?. call yields null, so
   * onCreate launches without auto sign-in.
   */
  private var viewModel: MiriRiaViewModel? = null

  /**
   * Must be assigned before createViewModel runs, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var mViewModelFactory: ViewModelProvider.Factory

  override fun createViewModel(): MiriRiaViewModel {
    val model = ViewModelProvider(this, mViewModelFactory).get(MiriRiaViewModel::class.java)
    viewModel = model
    return model
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppUtils.setPendingDeepLink("")
    launchMiriRia(viewModel?.getUserId(), viewModel?.getMailToken())
  }

  override fun getBindingVariable(): Int {
    return 51
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_glued_in
  }

  private fun createCreatorItem(): MenuItem {
    return MenuItem(
      "Create",
      R.drawable.plus_saw_home_creator_plus,
      "", MenuItemType.CREATOR
    )
  }

  private fun createCustomisedItem(): MenuItem {
    return MenuItem(
      "Home App",
      R.drawable.ic_mi_logo,
      "app://mainactivity?isNeedToLoadMiriRia=true", MenuItemType.CUSTOMISED
    )
  }

  /**
   * LinkedHashMap keeps insertion order, so the customised entry comes before the creator entry;
   * each is keyed by its enum name.
   */
  private fun buildMenuItems(): Map<String, MenuItem> {

    val menuItems: MutableMap<String, MenuItem> = LinkedHashMap()
    menuItems[MenuItemType.CUSTOMISED.name] = createCustomisedItem()
    menuItems[MenuItemType.CREATOR.name] = createCreatorItem()

    return menuItems
  }

  private fun launchMiriRia(userID: String?, mailToken: String?) {
    // the app's default Remote Config instance, in the form the app's graph takes it (AppModule.provideRemoteConfig)
    val remoteConfig: FirebaseRemoteConfig = RemoteConfigExtensions.getRemoteConfig(Firebase)

    val onMiriRiaDoneCallback: LoginCallback = object : LoginCallback {
      override fun onHomeDestroyed() {
        finish()
      }

      // A failed launch shows a toast with the SDK error message appended, or nothing extra if the
      // exception is null; the activity finishes whether the launch succeeded or failed.
      override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {
        if (!launchedSuccessfully) {
          Toast.makeText(
            applicationContext,
            "MiriRia SDK Launched Failed" + (miriRiaSdkException?.errorMessage
              ?: ""), Toast.LENGTH_SHORT
          ).show()
        }
        finish()
      }

      // Opens LoginActivity in a new task, tagged with the GLUED_IN redirection type; this
      // activity is not finished here.
      override fun onLoginRequested(needToOpenLoginScreen: Boolean) {

        val intent = Intent(applicationContext, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(
          "redirection_enum",
          RedirectionType.GLUED_IN as Parcelable
        )
        startActivity(intent)
      }

      override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {

      }

      // Notifies the view model and ActivityUtils, then reports RESULT_CANCELED; unlike the other
      // callbacks, it does not call finish itself.
      override fun onSdkExit() {
        viewModel?.onSdkExit()
        ActivityUtils.onSdkExit(this@MiriRiaActivity)
        setResult(RESULT_CANCELED)
      }
    }

    // The builder stays unbuilt so the auto sign-in step below can still change it; baseUrl is
    // assigned as a property inside apply rather than through a setter.
    val config =
      SdkInitializer.SdkConfig.Builder()
        .setLoginCallback(onMiriRiaDoneCallback)
        .setProjectId(remoteConfig.getString("miriria_api_key"))
        .setSecretKey(remoteConfig.getString("miriria_site_key"))
        .setDeeplinkAuthority("app-links.example")
        .setFeedType(SdkInitializer.SdkConfig.FeedType.VERTICAL)
        .setBackButtonEnabled(true)
        .setCustomNavigationMenu(buildMenuItems())
        .setCoachMarkEnabled(false)
        .setVideoResizeMode(VideoResizeMode.RESIZE_MODE_FIT)
        .setMinViewDuration(1)
        .apply { baseUrl = remoteConfig.getString("miriria_base_url") }


    // Auto sign-in only for a logged-in user with both credentials present
    if (viewModel?.isLoggedIn() == true && !userID.isNullOrBlank() && !mailToken.isNullOrBlank()) {
      config.setUserDetailForAutoSign(UserInfoAutoSignIn(userID, "YOUR_AUTO_SIGN_IN_PASSWORD", mailToken))
    } else {
      config.setUserDetailForAutoSign(null)
    }
    val miriRia = config.build()
    // launch receives the application context, the APP launch type and the intent that started
    // this activity.
    miriRia.launch(applicationContext, LaunchType.APP, intent)
  }

  companion object
}
