/*
 * Helper functions for rich push templates. They clear active template notifications on logout,
 * pick layout resource ids by device type, build the notification-cleared and click intents, check
 * whether a template is supported, and format the time or HTML text. onLogout wraps
 * clearNotificationsAndCancelAlarms so that any throwable is logged instead of propagated. Layout
 * choice compares the uppercased DeviceUtils.getDeviceType() against SupportedTemplates or against
 * the device types in the remote config.
 */
package richpush

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Spanned
import android.text.format.DateFormat
import androidx.core.text.HtmlCompat
import com.moengage.pushbase.internal.A_2
import com.moengage.pushbase.internal.MoEPushWorker
import com.moengage.pushbase.internal.g_2
import com.moengage.pushbase.internal.u_2
import config.RemoteConfig
import model.PushMetaData
import model.TemplateMeta
import pushpayload.Payload
import sdk.SdkInstance
import template.Template
import utils.DeviceUtils
import utils.JsonAttributesParser
import java.util.Calendar
import java.util.Locale

/**
 * Campaigns with a blank id are only logged and skipped. For each other campaign, the notification
 * posted with that string as tag and the fixed id 17987 is cancelled, and the campaign is then
 * passed to NotificationClearer.
 */
fun clearNotificationsAndCancelAlarms(context: Context, sdkInstance: SdkInstance) {

    val activeSdkCampaigns = u_2.b.a()
        .j(context, sdkInstance)

    sdkInstance.logger.log { "$TAG clearNotificationsAndCancelAlarms() : active template campaigns: ${activeSdkCampaigns.size}" }

    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    for (sdkCampaign in activeSdkCampaigns) {

        val notificationId = A_2.u(sdkCampaign)
        if (notificationId.isNotBlank()) {

            notificationManager.cancel(notificationId, 17987)

            NotificationClearer.clearNotification(context, sdkCampaign, sdkInstance)

        } else {
            sdkInstance.logger.log { "$TAG clearNotificationsAndCancelAlarms() : NotificationId is Blank" }
        }
    }
}

fun isAndroidSOrHigher(): Boolean {
    // True on API 31 (Android 12) and above.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}

/**
 * Looks up this app's own package, so NameNotFoundException is declared for callers even though it
 * comes from the platform call.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getAppName(context: Context): String {
    val packageManager: PackageManager = context.packageManager
    val applicationInfo = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    return packageManager.getApplicationLabel(applicationInfo) as String
}

fun getDecoratedStyleTemplateLayout(
    smallLayout: Int,
    defaultLayout: Int,
    sdkInstance: SdkInstance
): Int {
    val requiredLayout: Int
    val supportedTemplates = SupportedTemplates.getTemplates()
    val deviceType = DeviceUtils.getDeviceType().uppercase(Locale.ROOT)

    // This is an exact match, so the template list entries must already be uppercase to equal the
    // uppercased device type.
    if (supportedTemplates.contains(deviceType)) {
        sdkInstance.logger.log { "$TAG getDecoratedStyleTemplateLayout(): Small layout selected" }
        requiredLayout = smallLayout
    } else {
        sdkInstance.logger.log { "$TAG getDecoratedStyleTemplateLayout(): Default layout selected" }
        requiredLayout = defaultLayout
    }
    return requiredLayout
}

fun getNotificationClearedIntent(
    context: Context,
    metaData: PushMetaData,
    template: Template
): Intent {

    // The receiver is MoEPushWorker with action ACTION_NOTIFICATION_CLEARED. The intent carries
    // every payload extra plus the serialized TemplateMeta, built from the template id and -1 for
    // its two other arguments.
    val notificationClearedIntent = Intent(context, MoEPushWorker::class.java)
    notificationClearedIntent.putExtras(metaData.payload.toBundle())
    notificationClearedIntent.putExtra(
        "moe_template_meta",
        g_2.c(TemplateMeta(template.templateId, -1, -1))
    )
    notificationClearedIntent.action = "ACTION_NOTIFICATION_CLEARED"

    return notificationClearedIntent
}

fun getTemplateLayout(bigSmallLayout: Int, bigLayout: Int, sdkInstance: SdkInstance): Int {
    // The sense is the reverse of getDecoratedStyleTemplateLayout: a device type found in the
    // remote config list gets bigLayout, and any other type gets bigSmallLayout.
    val layoutId =
        if (isInRemoteConfigList(
            sdkInstance.getRemoteConfigHandler().getRemoteConfig()
        )) {
            sdkInstance.logger.log { "$TAG getTemplateLayout() : Big layout selected" }
            bigLayout
        } else {
            sdkInstance.logger.log { "$TAG getTemplateLayout() : Big small selected" }
            bigSmallLayout
        }
    return layoutId
}

fun isInRemoteConfigList(remoteConfig: RemoteConfig): Boolean {
    // The comparison is case-insensitive on both sides. An empty device type list always yields
    // false.
    return remoteConfig.getDeviceTypes().firstOrNull() {
        it.uppercase(Locale.ROOT) == DeviceUtils.getDeviceType()
            .uppercase(Locale.ROOT)
    } != null
}

fun getCurrentTime(): String {
    // Uses a 12-hour clock with an AM/PM marker, so 14:05 formats as "02:05 PM" in an English
    // locale.
    return DateFormat.format("hh:mm aaa", Calendar.getInstance().time) as String
}

fun onLogout(context: Context, sdkInstance: SdkInstance) {
    try {
        // Any failure while clearing is swallowed and logged at level 1, so logout continues.
        clearNotificationsAndCancelAlarms(context, sdkInstance)
    } catch (t: Throwable) {
        sdkInstance.logger.log(1, t) { "$TAG onLogout() : " }
    }
}

fun fromHtml2(string: String): Spanned =
    HtmlCompat.fromHtml(
        string,
        HtmlCompat.FROM_HTML_MODE_COMPACT
    )

fun isTemplateSupported(payload: Payload, sdkInstance: SdkInstance): Boolean {
    val templateHelper = RichPushTemplateHelper(sdkInstance.logger)
    val isSupported =
        payload.attributes.isTemplateSupported && templateHelper.isSupported(
            payload
        )
    sdkInstance.logger.log { "$TAG isTemplateSupported() : Template Supported? $isSupported" }
    return isSupported
}

fun attachPendingIntent(
    context: Context,
    metaData: PushMetaData, finalIntent: Intent
) {
    val pendingIntent = JsonAttributesParser.createPendingIntent(
        context, JsonAttributesParser.getUniqueNumber() or 501, finalIntent
    )
    metaData.notificationBuilder.setClickIntent(pendingIntent)
}

/**
 * Prefix for every log line in this file.
 */
private const val TAG = "RichPush_6.1.0_RichPushUtils"
