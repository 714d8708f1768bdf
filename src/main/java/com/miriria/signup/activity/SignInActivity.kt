package com.miriria.signup.activity

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import gz.Injector
import kotlinx.coroutines.launch
import app.base2.BaseActivity
import nf.FragmentNavigator
import oa.UserSession
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import rg.AppModules
import sg.LoginFragment
import sg.RedirectLoginFragment
import sg.WelcomeFragment
import tg.SignInViewModel
import ze.ModuleProvider
import og.FragmentContainers
import j6.Platform
import if_.AppInitializer
import qg.ActivitySignInBinding

class SignInActivity : BaseActivity() {

    private val viewModel: SignInViewModel by viewModel()
    private val userSession: UserSession by inject()

    init {
        // Runs at construction, before the lazy Koin delegates above are first read, so the
        // modules are registered before the view model or session is resolved.
        Injector.start(ModuleProvider.getInstance().withModules(AppModules.getModules()))
    }

    fun openFragmentWithEmail(fragment: Fragment, email: String) {
        val bundle = Bundle()
        // Forwards the launcher's request code to the fragment, or -1 when the intent has none.
        bundle.putInt(
            "login_req_code",
            intent.getIntExtra("login_req_code", -1)
        )
        // Only this entry point grants communityAccess and passes the email.
        bundle.putBoolean("communityAccess", true)
        bundle.putString("email_id", email)
        fragment.arguments = bundle
        FragmentNavigator.replace(this, fragment, FragmentContainers.MAIN, false)
    }

    fun openFragment(fragment: Fragment) {
        val bundle = Bundle()
        bundle.putInt(
            "login_req_code",
            intent.getIntExtra("login_req_code", -1)
        )
        bundle.putBoolean("communityAccess", false)
        fragment.arguments = bundle
        FragmentNavigator.replace(this, fragment, FragmentContainers.MAIN, false)
    }

    override fun onBackPressed() {
        val fm: FragmentManager = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            // Reached only once the fragment back stack is empty, so the caller gets RESULT_OK
            // even when the user backs out.
            setResult(RESULT_OK, Intent())
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!Platform.isInitialized())
            AppInitializer.initialize(applicationContext as Application, false)
        // Lay the content out behind the status bar
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window .statusBarColor = Color.TRANSPARENT
        val binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.getBooleanExtra("is_logout", false))
            // Cancelled with the activity's lifecycle if it is destroyed first.
            lifecycleScope.launch { viewModel.logout() }

        when {
            // A logged-in session takes priority over the redirect_login extra.
            userSession.isLoggedIn() -> openFragment(LoginFragment.commence())
            intent.getBooleanExtra("redirect_login", false) -> openFragment(
                RedirectLoginFragment.commence("")
            )

            else -> openFragment(WelcomeFragment.commence())
        }
    }

}
