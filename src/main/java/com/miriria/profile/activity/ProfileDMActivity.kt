/*
 * Extends the direct-message screen with profile navigation. On create, it opens either the chat
 * list or a chat with the user named in the extras. Selecting a user fires a deep-link intent
 * whose URI comes from a string resource prefixed with the configured app context: the home scheme
 * for the signed-in user, and the profile scheme for anyone else.
 */
package com.miriria.profile.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.miriria.directmessage.DirectMessageActivity
import app.analytics2.prefixWithPackage
import app.session.SessionConfig as ConfigModule
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import profileres.ProfileBindingIds
import profileres.StringRes
import session.UserSession

public class ProfileDMActivity : DirectMessageActivity() {
    private val koinService: UserSession by inject()
    private val configModule2: ConfigModule by inject(ConfigModule::class.java, named("config_module"))
    override fun onUserSelected(userId: String) {
        // If there is no current user, the left side is null and never equals userId, so the
        // other-profile branch runs.
        if(koinService.getCurrentUser()?.userId == userId) {
            val webLinkIntent: Intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val url: String = getString(StringRes.presentationSchemeHome).prefixWithPackage(configModule2.configModel.appContext)

            val uri: Uri = Uri.parse(url)
            webLinkIntent.setData(uri).putExtra("USER_ID", userId).putExtra("my_profile_fragment", true)
            startActivity(webLinkIntent)
        } else {
            val webLinkIntent: Intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val url: String = getString(StringRes.presentationSchemeProfile).prefixWithPackage(configModule2.configModel.appContext)

            val uri: Uri = Uri.parse(url)
            webLinkIntent.setData(uri).putExtra("USER_ID", userId)
            startActivity(webLinkIntent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProfileBindingIds.profileDmLayout)

        val extras: Bundle? = intent.extras
        val openChatListVisible = extras?.getBoolean("isLoggedByMe")
        // If the extras or the key are missing, the value is null, and "== true" treats that the
        // same as false.
        if (openChatListVisible == true) {
            openChatList()
        } else {
            val userName = extras?.getString("user_name")
            val userId = extras?.getString("USER_ID")
            val userFullName = extras?.getString("user_full_name") ?: ""
            // A chat opens only when user_name is present. userId may be null, and a missing full
            // name becomes an empty string.
            userName?.let {
                openChatWithUser(it, userId, userFullName)
            }
        }
    }
}
