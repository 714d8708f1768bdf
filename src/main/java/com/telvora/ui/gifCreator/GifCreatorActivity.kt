/*
 * An activity that reacts to events from its view model: it opens the GIF recorder once storage
 * and camera access are both granted, and asks for them otherwise. It also opens the saved-GIF
 * list, shows toast messages and sends the user to login. onCreate subscribes through
 * observeUiEvents, which reads gifCreatorViewModel. That property is set only in initViewModel, so
 * initViewModel must have run by then or the lateinit read throws.
 */
package com.telvora.ui.gifCreator

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import analytics.FirebaseAnalyticsTracker
import app.base2.BaseActivity
import app.base2.ScreenEvent as UiEvent
import app.galbedex.AuthViewModel
import com.telvora.R
import com.telvora.ui.login.LoginActivity
import com.telvora.ui.myGifCordon.activity.MyGifScreenActivity
import javax.inject.Inject
import permissioncheck.ContextPermissions
import permissionrequest.PermissionUtils
import viewmodel.ViewModelFactory

class GifCreatorActivity: BaseActivity<ViewDataBinding, AuthViewModel>() {
    companion object

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AuthViewModel>
    lateinit var gifCreatorViewModel: AuthViewModel
    /**
     * Request code sent with the storage and camera request in onUiEvent.
     */
    private val permissionRequestCode = 101
    override fun getBindingVariable(): Int = 14
    override fun getLayoutResId(): Int = R.layout.activity_gif_creator
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeUiEvents()
    }

    override fun getScreenName() = "Gif Creator"
    override fun getTracker(): FirebaseAnalyticsTracker {
        return screenTracker
    }

    override fun initViewModel(): AuthViewModel {
        gifCreatorViewModel = ViewModelProvider(this, viewModelFactory).get(AuthViewModel::class.java)
        return gifCreatorViewModel
    }

    /**
     * True only when both storage write and camera are granted; one missing permission is enough
     * to trigger the request.
     */
    private fun hasPermissions(): Boolean = (ContextPermissions.checkSelfPermission(this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextPermissions.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results come in the order the permissions were asked for, storage first and camera
        // second. Both must be granted to open the recorder; otherwise a long toast asks the user
        // to allow them.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            openGifRecorder()
        } else {
            Toast.makeText(this, "Please allow permission to continue.", Toast.LENGTH_LONG).show()
        }
    }

    private fun observeUiEvents() {
        gifCreatorViewModel.uiEvent.observe(this) { onUiEvent(it)}
    }
    /**
     * Events not handled by one of the four branches fall through the when and are ignored.
     */
    private fun onUiEvent(event: UiEvent){
        when {
            event is UiEvent.GoBackToNextScreen -> {
                // With both permissions granted the recorder opens at once. Otherwise the system
                // dialog is shown, and the recorder opens later from onRequestPermissionsResult.
                if(hasPermissions()){
                    openGifRecorder()
                }else{
                    PermissionUtils.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                        permissionRequestCode
                    )
                }
            }
            event is UiEvent.ClickedOnViewGif -> {
                startActivity(Intent(this, MyGifScreenActivity::class.java))
            }
            event is UiEvent.DisplayMessages -> {
                Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
            }
            event is UiEvent.EmptyStateThree -> {
                openLogin()
            }
        }
    }
    private fun openLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // The flag is sent as a boolean extra under this exact key, so the key must match what the
        // login screen reads.
        intent.putExtra("is_finish_on_done", true)
        startActivity(intent)
    }
    private fun openGifRecorder() {
        startActivity(Intent(this, GifRecorderActivity::class.java))
    }
}
