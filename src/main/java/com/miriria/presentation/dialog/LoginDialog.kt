/*
 * An activity used as a login prompt, with two sign-up links and a dismiss link. Both sign-up
 * links build the same deep link, with default query parameters added from the configured app
 * context. They open it with an ACTION_VIEW intent under request code 100 and differ only in the
 * redirect_login extra. When that request returns RESULT_OK, onActivityResult closes the prompt.
 * The not-now link closes it directly.
 */
package com.miriria.presentation.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.base2.BaseActivity
import app.analytics2.prefixWithPackage as appendDefaultQueryParamsToDeepLinks
import app.common.util.createRoundedButtonGradient
import app.session.SessionConfig as ConfigModule
import databinding.LoginDialogBinding
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import res.R

class LoginDialog : BaseActivity() {
    private val configModule: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))

    private lateinit var binding: LoginDialogBinding

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Let the window draw the status bar background in its own colour
        this.window.apply {
            // Drawing system bar backgrounds and clearing translucent status are both needed for
            // the statusBarColor below to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(this@LoginDialog, R.color.white)
        }

        binding = LoginDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
    }

    private fun setupListeners() {
        binding.apply {
            tvSignup.setOnClickListener {
                // Builds the same deep link as tvSignupLogin, but this one sends redirect_login as
                // true.
                val uri = Uri.parse(
                    resources.getString(R.string.deeplink_signup).appendDefaultQueryParamsToDeepLinks(
                        configModule.value.configModel.appContext)
                )
                    // Request code 100 must match the check in onActivityResult, or a successful
                    // sign-up will not close this prompt.
                    startActivityForResult(
                        Intent(Intent.ACTION_VIEW).setData(uri)
                            .putExtra("login_req_code", 100)
                            .putExtra("redirect_login", true),
                        100,
                    )
            }
            tvSignupLogin.setOnClickListener {
                val uri = Uri.parse(
                    resources.getString(R.string.deeplink_signup).appendDefaultQueryParamsToDeepLinks(
                        configModule.value.configModel.appContext)
                )
                    startActivityForResult(
                        Intent(Intent.ACTION_VIEW).setData(uri)
                            .putExtra("login_req_code", 100)
                            .putExtra("redirect_login", false),
                        100,
                    )
            }

            tvNotNow.setOnClickListener {
                this@LoginDialog.finish()
            }

            // Gives the main sign-up link a rounded gradient background with a corner radius of
            // 50.
            tvSignupLogin.setBackgroundDrawable(this@LoginDialog.createRoundedButtonGradient(radius = 50f))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results leave the prompt open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            this.finish()
        }
    }
}
