/*
 * Turns incoming Firebase data messages into system notifications that reopen the app through its
 * splash screen. onMessageReceived picks the body text and hands it, with the title, image, event
 * and story fields, to showNotification. showNotification sets two app flags, wraps the launch
 * intent in a PendingIntent over a back stack, creates the channel on API 26+, and passes
 * everything to buildNotification. buildNotification fills the builder and, when an image URL is
 * present, waits on downloadBitmap before building. Exceptions are caught and printed at each of
 * these levels.
 */
package com.telvora.utils.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.content.AssetKeys
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telvora.R
import com.telvora.ui.main.MainActivity
import com.telvora.ui.splash.SplashActivity

import settings.AppSettings

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random

import org.json.JSONException
import org.json.JSONObject

class MyFireBaseMessagingService : FirebaseMessagingService() {
    private val channelId = "MI1111"
    private var notificationManager: NotificationManager? = null
    private var appName = "MyFirebaseToken"
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("Android", remoteMessage.data.toString())
        try {
            // The !! throws when the data has no "alert" key, and the catch below then ends the
            // message without any notification.
            val text = remoteMessage.data["alert"]!!
            // An alert that parses as a JSON object means the body comes from "description". For
            // example, alert "{\"a\":1}" uses description, while alert "Hello" is shown as is.
            val description: String? = if (isJsonString(text)) {
                remoteMessage.data["description"]
            } else {
                remoteMessage.data["alert"]
            }
            showNotification("", remoteMessage.data["thumbnailImage"], description, remoteMessage.data["title"], remoteMessage.data["EventId"], remoteMessage.data["storyurl"], remoteMessage.data["contentType"])

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns true only when JSONObject accepts the whole string, so a JSON array such as "[1]" or
     * plain text gives false.
     */
    fun isJsonString(data: String): Boolean {
        var result = true
        try {
            JSONObject(data)
        } catch (e: JSONException) {
            result = false
        }

        return result
    }

    fun showNotification(msgFromGoogle: String?, thumbnailImage: String?, text: String?, title: String?, eventId: String?, storyurl: String?, contentType: String?) {
        AppSettings.setNotificationFlag("YES")
        AppSettings.setAlertFlag("YES")
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val iHome = Intent(this, SplashActivity::class.java)
        iHome.putExtra("deep_link", true)
        val bundle = Bundle()
        // The extras go out under the keys the launcher's DeepLinkResolver reads: eventId (the
        // content type) as "asset_type", storyurl (the item) as "asset_url".
        bundle.putString(AssetKeys.assetTypeKey, eventId)
        bundle.putString(AssetKeys.assetUrlKey, storyurl)
        bundle.putString("NotificationText", text)
        bundle.putString("contentType", contentType)
        bundle.putBoolean("deep_link", true)
        iHome.putExtras(bundle)
        iHome.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // A fresh action per notification makes each intent differ under Intent.filterEquals,
        // which ignores extras. Because the request code is always 0 and FLAG_UPDATE_CURRENT is
        // set, identical intents would share one PendingIntent and older notifications would open
        // with the newest extras.
        iHome.action = java.lang.Long.toString(System.currentTimeMillis())
        iHome.addCategory("com.telvora")
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntent(iHome)
        // FLAG_IMMUTABLE is required for PendingIntents targeting API 31 and later.
        val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE )
        val notifySound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        appName = resources.getString(R.string.app_name)
        val builder: NotificationCompat.Builder
        // Channels exist only from API 26. Re-creating an existing id does not change its
        // importance, so IMPORTANCE_HIGH applies only when the channel is first made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "General", NotificationManager.IMPORTANCE_HIGH)
            notificationManager?.createNotificationChannel(channel)
            builder = NotificationCompat.Builder(this, channelId)
        } else {
            builder = NotificationCompat.Builder(this)
        }
        val notification = buildNotification(builder, thumbnailImage, resultPendingIntent, title, text, notifySound)
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(100)
        val random = Random()
        // Ids fall in 0..9998, so notifications usually get separate slots, but a repeated id
        // replaces the earlier notification.
        val notificationId = random.nextInt(9999)
        notificationManager?.notify(notificationId, notification)
    }

    private fun buildNotification(builder: NotificationCompat.Builder, imageUrl: String?, pendingIntent: PendingIntent, title: String?,
                                  message: String?, notifySound: Uri): Notification? {
        var notification: Notification? = null
        try {

            builder.setSmallIcon(R.drawable.ic_small_noti).setAutoCancel(true)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)).setPriority(Notification.PRIORITY_HIGH).setContentIntent(pendingIntent)
                .setContentTitle(title).setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setSound(notifySound)

            // The literal "na" is treated like a missing image.
            if (!imageUrl.isNullOrBlank() && imageUrl != "na") {
                // The download blocks the calling thread. If it fails, bmp is null and the
                // notification is still built without a picture.
                val bmp = downloadBitmap(imageUrl)
                builder.setLargeIcon(bmp)
                // This replaces the BigTextStyle set above, so the expanded view shows the picture
                // instead of the full text.
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bmp))

            }
            notification = builder.build()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return notification
    }

    private fun downloadBitmap(url: String?): Bitmap? {
        var bmp:Bitmap? = null
        try {
            // A malformed URL throws here, and the outer catch returns null.
            val url = URL(url)
            val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
            try {


            connection.setDoInput(true)
            connection.connect()


            val input: InputStream = connection.getInputStream()
            // use closes the stream even if decoding throws. decodeStream yields null when the
            // bytes are not an image.
            input.use { bmp = BitmapFactory.decodeStream(it) }
            } finally {
                // The connection is disconnected in finally, whether or not the read succeeded.
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bmp
    }
}
