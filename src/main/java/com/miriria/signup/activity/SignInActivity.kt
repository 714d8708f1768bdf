/*
 * Runs the sign-in screen. On creation it loads native libraries if needed, draws the window
 * behind the status bar, and may start a logout. It then puts either a sign-in fragment or an
 * email-validation fragment into a single container. Both open methods pass the launching intent's
 * request code to the fragment and differ only in the access flag and the email.
 */
package com.miriria.signup.activity

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.base2.BaseActivity
import app.base2.FragmentTransactions
import session.UserSession
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.di.getModules
import org.koin.core.context.loadKoinModules
import signup.EmailValidationFragment
import signup.SignInFragment
import signup.viewmodel.SignInViewModel
import com.telvora.R
import com.facebook.soloader.SoLoader
import signupdatabinding.ActivitySignInBinding

class SignInActivity : BaseActivity() {

    private val viewModel: SignInViewModel by viewModel()
    private val userSession: UserSession by inject()

    init {
        // Modules load when the activity is constructed, before onCreate, so the lazy viewModel
        // and userSession delegates can resolve on first use.
        loadKoinModules(getModules())
    }

    fun openFragmentWithEmail(fragment: Fragment, email: String) {
        val bundle = Bundle()
        // Falls back to -1 when the launching intent carried no request code.
        bundle.putInt(
            "login_req_code",
            intent.getIntExtra("login_req_code", -1)
        )
        bundle.putBoolean("communityAccess", true)
        bundle.putString("email_id", email)
        fragment.arguments = bundle
        FragmentTransactions.replaceFragment(this, fragment, R.id.sign_in_container, false)
    }

    /**
     * Same as openFragmentWithEmail, except the access flag is false and no email is added.
     */
    fun openFragment(fragment: Fragment) {
        val bundle = Bundle()
        bundle.putInt(
            "login_req_code",
            intent.getIntExtra("login_req_code", -1)
        )
        bundle.putBoolean("communityAccess", false)
        fragment.arguments = bundle
        FragmentTransactions.replaceFragment(this, fragment, R.id.sign_in_container, false)
    }

    override fun onBackPressed() {
        val fm: FragmentManager = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            // The result is set before super finishes the activity, so the caller gets RESULT_OK
            // only once no back-stack entry is left.
            setResult(RESULT_OK, Intent())
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!SoLoader.isInitialized())
            SoLoader.init(applicationContext as Application, false)
        // Lay the content out behind the status bar
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window .statusBarColor = Color.TRANSPARENT
        val binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.getBooleanExtra("is_logout", false))
            // The logout runs asynchronously, and the fragment choice below does not wait for it.
            // This means isLoggedIn may still report the old session.
            lifecycleScope.launch { viewModel.logout() }

        when {
            // A logged-in session or a redirect_login extra both open SignInFragment. Any other
            // case opens EmailValidationFragment.
            userSession.isLoggedIn() -> openFragment(SignInFragment.newInstance(""))
            intent.getBooleanExtra("redirect_login", false) -> openFragment(
                SignInFragment.newInstance("")
            )

            else -> openFragment(EmailValidationFragment.newInstance())
        }
    }

}
