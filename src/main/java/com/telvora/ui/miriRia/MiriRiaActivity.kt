package com.telvora.ui.miriRia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.app.usecase.config.UserInfoAutoSignIn
import com.miriria.config.login.MiriRiaSdkException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.ui.login.LoginActivity

import et.ActivityUtils
import et.AppUtils

import fr.MiriRiaViewModel

import app.base2.BaseActivity

import ir.RedirectionType

import java.util.LinkedHashMap

import mb.b_2

import vp.ActivityMiriRiaBinding

class MiriRiaActivity : BaseActivity<ActivityMiriRiaBinding, MiriRiaViewModel>() {

  private var viewModel: MiriRiaViewModel? = null

  /**
   * Must be assigned before createViewModel runs, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var mViewModelFactory: ViewModelProvider.Factory

  override fun createViewModel(): MiriRiaViewModel {
    val model = ViewModelProvider(this, mViewModelFactory).get(MiriRiaViewModel::class.java)
    // Kept so that onCreate and the SDK callbacks can reach the model, which is why every use goes
    // through safe calls.
    viewModel = model
    return model
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppUtils.setPendingDeepLink("")
    launchMiriRia(viewModel?.getUserId(), viewModel?.getMailToken())
  }

  override fun getScreenId(): Int {
    return 51
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_glued_in
  }

  private fun createCreatorItem(): b_2 {
    return b_2(
      "Create",
      R.drawable.plus_saw_home_creator_plus,
      null, mb.a_2.CREATOR
    )
  }

  private fun createCustomisedItem(): b_2 {
    return b_2(
      "Home App",
      R.drawable.ic_mi_logo,
      "app://mainactivity?isNeedToLoadMiriRia=true", mb.a_2.CUSTOMISED
    )
  }

  private fun buildMenuItems(): Map<String, b_2> {

    // LinkedHashMap keeps insertion order, so CUSTOMISED comes before CREATOR.
    val menuItems: MutableMap<String, b_2> = LinkedHashMap()
    menuItems[mb.a_2.CUSTOMISED.name] = createCustomisedItem()
    menuItems[mb.a_2.CREATOR.name] = createCreatorItem()

    val intent = Intent(Intent.ACTION_VIEW)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .setData(Uri.parse(""))
    //Make sure our app can handle intent
    if (packageManager.resolveActivity(intent, 0) != null) {
      startActivity(intent)
    } else {
      j00.a_2.a("Not application to handle this URI.")
    }
    return menuItems
  }

  private fun launchMiriRia(userID: String?, mailToken: String?) {

    val onMiriRiaDoneCallback: n9.b_2 = object : n9.b_2 {
      override fun a() {
        finish()
      }

      override fun b(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {
        if (!launchedSuccessfully) {
          Toast.makeText(
            applicationContext,
            "MiriRia SDK Launched Failed" + (miriRiaSdkException?.message
              ?: ""), Toast.LENGTH_SHORT
          ).show()
        }
        // The activity finishes whether or not the launch succeeded; on failure a toast comes
        // first, with the exception message appended when there is one.
        finish()
      }

      override fun c(needToOpenLoginScreen: Boolean) {

        val intent = Intent(applicationContext, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The login screen receives GLUED_IN under "redirection_enum".
        intent.putExtra(
          "redirection_enum",
          RedirectionType.GLUED_IN as Parcelable
        )
        startActivity(intent)
      }

      override fun d(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {

      }

      override fun e() {
        viewModel?.onSdkExit()
        ActivityUtils.onSdkExit(this@MiriRiaActivity)
        // This callback sets RESULT_CANCELED but does not finish the activity itself.
        setResult(RESULT_CANCELED)
      }
    }

    val config =
      v8.a_2.a_3.a_4()
        .t(onMiriRiaDoneCallback)
        .o(FirebaseRemoteConfig.getInstance().getString("miriria_api_key"))
        .u(FirebaseRemoteConfig.getInstance().getString("miriria_site_key"))
        .q("app-links.example")
        .r(v8.a_2.a_3.b_2.VERTICAL)
        .b(true)
        .p(buildMenuItems())
        .c(false)
        .w(b3.a_2.RESIZE_MODE_FIT)
        .s(1)


    // Auto sign-in only for a logged-in user with both credentials present
    if (viewModel?.isLoggedIn() == true && !userID.isNullOrBlank() && !mailToken.isNullOrBlank()) {
      config.v(UserInfoAutoSignIn(userID, "YOUR_AUTO_SIGN_IN_PASSWORD", mailToken))
    } else {
      config.v(null)
    }
    val miriRia = config.a()
    // The activity's own launch intent is passed on to the SDK.
    miriRia.g(applicationContext, a2.b_2.APP, intent)
  }

  companion object
}
