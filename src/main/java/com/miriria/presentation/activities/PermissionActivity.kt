/*
 * Gates a deep-link launch behind runtime permissions. The screen shows a message built from two
 * string resources around the app name, and its button either requests the missing permissions or,
 * once all are granted, opens a view intent. That intent's URI is a string resource prefixed
 * through the injected session config. The permission callback re-checks the whole set instead of
 * reading grantResults, and a successful launch forwards this activity's extras and then finishes
 * it.
 */
package com.miriria.presentation.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics2.prefixWithPackage
import app.session.SessionConfig as ConfigModule
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import presentationbinding.ActivityPermissionBinding
import res.R
import utils.AppUtils
import utils.BackgroundUtils

class PermissionActivity : AppCompatActivity() {
    private var binding: ActivityPermissionBinding? = null
    private val configLazy: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))
    /**
     * Android 13 (TIRAMISU) split storage access into per-media read permissions, so the set is
     * picked by SDK level; RECORD_AUDIO is only requested below that level.
     */
    private val requiredPermissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The listener must be set first, because populateViews may call performClick, which does
        // nothing without a listener.
        setupClickListener()
        populateViews()
    }

    /**
     * True only when every entry is granted; the array always has four entries, so it is never
     * vacuously true.
     */
    private fun hasPermissions() = requiredPermissions.toList().all {
        ContextCompat.checkSelfPermission(
            this,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun populateViews() {
        val binding = binding ?: return
        binding.actionButton.background =
            BackgroundUtils.roundedBackground(this, resources.getDimension(R.dimen.button_corner_radius))
        val titleText =
            "${getString(R.string.permission_message_start)} ${AppUtils.getAppName(this)} ${getString(R.string.permission_message_end)}"
        binding.messageText.text = titleText

        // Skip the prompt when everything is already granted
        if(hasPermissions()) binding.actionButton.performClick()
    }

    private fun setupClickListener() {
        binding?.actionButton?.setOnClickListener {
            // Request code 10 is not compared in onRequestPermissionsResult, which reacts to any
            // result by re-checking the permissions.
            if (hasPermissions()) launchSchemeCreator()
            else ActivityCompat.requestPermissions(this, requiredPermissions, 10)
        }
    }

    /**
     * Denying any permission leaves this screen open, so the user can press the button and be
     * asked again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The creator opens once every permission is granted; otherwise the prompt stays.
        if (hasPermissions()) launchSchemeCreator()
    }

    private fun launchSchemeCreator() {
        // Read before the local val below shadows intent, so these are the extras this activity
        // was started with.
        val extras = intent.extras
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.parse(
            getString(R.string.scheme_creator).prefixWithPackage(
                configLazy.value.configModel.appContext
            )
        )

        // When the incoming intent had extras, they are copied into the new intent; otherwise it
        // carries only the URI.
        val intentWithData = intent.setData(uri).let { newIntent ->
            extras?.let {
                newIntent.putExtras(it)
            }
            newIntent
        }

        startActivity(intentWithData)
        // Finishing removes the prompt, so going back from the opened screen does not return here.
        finish()
    }
}
