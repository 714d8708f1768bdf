/*
 * Hosts the login flow in one fragment container. onCreate copies the launch intent's extras into
 * fields and hands them all to MainFragmentNavigator.openLoginPage, which fills
 * R.id.main_fragment_container. From then on the navigator owns the screen stack. Back presses and
 * activity results are therefore routed through its isLoginShown state, and on back AppState's
 * login-flow flag is checked before it.
 */
package com.telvora.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.AppState
import app.base2.BaseActivity
import app.databinding.FrameContainerBinding
import app.home2.MainFragmentNavigator
import app.landing.LandingPageNavigator
import app.login.LoginViewModel
import app.login.Placement
import viewmodel.ViewModelFactory
import com.telvora.R
import com.telvora.repository.models.mapped.MembershipItem
import com.telvora.ui.main.MainActivity
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class LoginActivity : BaseActivity<FrameContainerBinding, LoginViewModel>() {

    @Inject
    lateinit var dispatchingFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginViewModel>

    @Inject
    lateinit var mainNavigator: MainFragmentNavigator

    @Inject
    lateinit var landingPageNavigator: LandingPageNavigator
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var binding: FrameContainerBinding
    private var membershipItem: MembershipItem? = null
    /**
     * These Boolean extras are nullable but only end up null when the activity has no intent;
     * otherwise a missing key reads as false.
     */
    private var fromMembership: Boolean? = null
    private var openPredictorPage: Boolean? = null
    private lateinit var source: String
    private lateinit var deepLinkType: String
    private var needToGoBack: Boolean = false
    private var isFinishOnDone: Boolean? = null
    private var openPlayerOfWeekPage: Boolean? = null
    private var redirectionEnum: Placement? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_login
    }

    override fun getLayoutVariableId(): Int {
        return 18
    }

    override fun createViewModel(): LoginViewModel {
        // Scoped to this activity, so the provider returns the same LoginViewModel across
        // configuration changes; the instance is also kept in loginViewModel.
        loginViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        return loginViewModel
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the navigator only while it reports the login screen as shown; otherwise
        // they stop at the superclass.
        if (mainNavigator.isLoginShown()) {
            mainNavigator.forwardActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        when {
            // The login-flow flag is checked before the navigator's state. It is cleared and
            // MainActivity is started with empty extras, and this activity is not finished here.
            AppState.isLoginFlow() -> {
                AppState.setLoginFlow(false)
                Intent(this, MainActivity::class.java).apply {
                    putExtras(Bundle.EMPTY)
                }.also {
                    startActivity(it)
                }
            }
            // When the login page itself is on top, back closes the activity; any deeper screen is
            // popped by the navigator instead.
            mainNavigator.isLoginShown() -> {
                finish()
            }
            else -> {
                mainNavigator.goBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        membershipItem = intent?.getParcelableExtra("membership_item")
        fromMembership = intent?.getBooleanExtra("from_membership", false)
        openPredictorPage = intent?.getBooleanExtra("open_predictor_page", false)
        // source and deepLinkType fall back to an empty string, so the lateinit fields are always
        // set before the navigator call.
        source = intent?.getStringExtra("source") ?: ""
        deepLinkType = intent?.getStringExtra("deep_link_type") ?: ""
        // needToGoBack is the only flag kept non-null; the elvis turns a null intent into false.
        needToGoBack = intent?.getBooleanExtra("need_to_go_back", false) ?: false
        isFinishOnDone = intent?.getBooleanExtra("is_finish_on_done", false)
        openPlayerOfWeekPage = intent?.getBooleanExtra("open_player_of_week_page", false)
        redirectionEnum = intent?.getParcelableExtra("redirection_enum")
        // redirectToLogin is always true here, and every other argument is passed exactly as read
        // above, so the fields must be filled before this call.
        mainNavigator.openLoginPage(
            redirectToLogin = true,
            containerId = R.id.main_fragment_container,
            fromMembership = fromMembership,
            membershipItem = membershipItem,
            openPredictorPage = openPredictorPage,
            source = source,
            isFinishOnDone = isFinishOnDone,
            openPlayerOfWeekPage = openPlayerOfWeekPage,
            redirectionEnum = redirectionEnum,
            needToGoBack = needToGoBack,
            deepLinkType = deepLinkType
        )
    }
}
