/*
 * Starts MainActivity from the given Context as the root of a fresh task.
 */
package app.injection.login

import android.content.Context
import android.content.Intent
import com.telvora.ui.main.MainActivity

class MainActivityLauncher(private val mContext: Context) {
    fun launchMainActivity() {
        val mainIntent: Intent = Intent(mContext, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity already in that task, so Back cannot
        // return to the login screens.
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mContext.startActivity(mainIntent)
    }
}
