/*
 * Hosts the rewards screens and carries out the navigation requests that RewardActionListener
 * delivers. Koin modules load when the activity is constructed, and onCreate refuses to start
 * unless the configuration is validated and, for SDK launches, a user is logged in. Every callback
 * resolves to one of three URL fields. A set URL is opened as a view intent; an empty one falls
 * back to the home deep link for APP launches, and is otherwise reported as having no destination.
 */
package com.miriria.rewards

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import app.session.SessionConfig
import app.presentation.R
import core.RewardActionListener
import databinding.ActivityRewardsBinding
import app.di.rewardsModule
import app.launch.LaunchType
import app.di.sharedModule
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import reporting.MessageReporter
import app.miriria.sdk.SdkInitializer
import session.UserSession
import app.analytics2.prefixWithPackage

class RewardsActivity : AppCompatActivity() , RewardActionListener {
    /**
     * Each URL field is read when its request arrives, so a value assigned later still applies.
     */
    var homeUrl: String? = null
    var rewardsUrl: String? = null
    private val configProvider: SessionConfig by inject<SessionConfig>(SessionConfig::class.java, named("config_module"))
    private val sessionProvider: UserSession by inject<UserSession>(UserSession::class.java)
    private val noDestinationMessage = "No destination is defined to handle this action."
    var plusUrl: String? = null

    init {
        // Runs before onCreate, so the lazily injected SessionConfig and UserSession resolve
        // against these modules.
        loadKoinModules(rewardsModule + sharedModule)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application?.let {
            if (!SdkInitializer.isInitialized()) {
                SdkInitializer.initialize(it)
            }
        }
        // Throwing here fails the activity's creation; the layout is inflated only after both
        // checks pass.
        if (!configProvider.configModel.isSDKValidated) {
            throw Throwable("SDK is not validated. Please validate the SDK with API and Secret Key")
        }

        if (configProvider.configModel.launchType == LaunchType.SDK &&
            !sessionProvider.isLoggedIn()) {
            throw Throwable("You are not a logged-in user. Please login first")
        }
        val binding = ActivityRewardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun openPlusHome(from: String = "rewards_feed_redirection") {
        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(
                "${getString(R.string.plus_presentation_scheme_home)}".prefixWithPackage(configProvider.configModel.appContext)
                    .toUri()
            )
            .putExtra("from", from)
        startActivity(intent)
    }


    private fun openUri(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(uri.toUri())
        // Reports the problem instead of starting an intent that no activity can handle, which
        // would make startActivity throw.
        if (packageManager.resolveActivity(intent, 0) != null)
            startActivity(intent)
        else
            MessageReporter.report("Not application to handle this URI.")
    }


    /**
     * All three Plus callbacks use plusUrl and differ only in the from tag, which matters only
     * when plusUrl is empty.
     */
    override fun openPlus() = openPlus("rewards_feed_redirection")

    /** Home opens the creator for a creating rule and discover (where challenges are) for a challenge rule. */
    override fun onCreateContent() = openPlus("rewards_creator_redirection")

    override fun onJoinChallenge() = openPlus("rewards_discover_redirection")

    /**
     * Example: in an APP launch with plusUrl empty, onJoinChallenge opens the home link with from
     * set to rewards_discover_redirection; in an SDK launch it only reports noDestinationMessage.
     */
    private fun openPlus(from: String) {
        if (LaunchType.APP == configProvider.configModel.launchType) {
            if (plusUrl.isNullOrEmpty()) {
                openPlusHome(from)
            } else {
                openUri(plusUrl!!)
            }
        } else {
            if (plusUrl.isNullOrEmpty()) {
                MessageReporter.report(noDestinationMessage)
            } else {
                openUri(plusUrl!!)
            }
        }
    }

    private fun openHomeScreen() {
        if (LaunchType.APP == configProvider.configModel.launchType) {
            if (homeUrl.isNullOrEmpty()) {
                openPlusHome()
            } else {
                openUri(homeUrl!!)
            }
        } else {
            if (homeUrl.isNullOrEmpty()) {
                MessageReporter.report(noDestinationMessage)
            } else {
                openUri(homeUrl!!)
            }
        }
    }

    override fun onHomeRequested() {
        openHomeScreen()
    }

    override fun navigateHome() {
        openHomeScreen()
    }

    override fun onHomeClick() {
        openHomeScreen()
    }

    /**
     * Follows the same rules with rewardsUrl; when it is empty in an APP launch, the request lands
     * on the home link.
     */
    private fun openRewardsScreen() {
        if (LaunchType.APP == configProvider.configModel.launchType) {
            if (rewardsUrl.isNullOrEmpty()) {
                openPlusHome()
            } else {
                openUri(rewardsUrl!!)
            }
        } else {
            if (rewardsUrl.isNullOrEmpty()) {
                MessageReporter.report(noDestinationMessage)
            } else {
                openUri(rewardsUrl!!)
            }
        }
    }

    override fun onRewardsRequested() {
        openRewardsScreen()
    }

    override fun openRewards() {
        openRewardsScreen()
    }

    override fun openHome() {
        openHomeScreen()
    }
}
