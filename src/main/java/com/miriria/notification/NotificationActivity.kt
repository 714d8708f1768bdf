/*
 * Inflates the notification layout through its generated binding and sets that view as the
 * screen's whole content, with no other logic.
 */
package com.miriria.notification

import android.os.Bundle
import app.base2.BaseActivity
import notificationbinding.ActivityNotificationBinding

class NotificationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
