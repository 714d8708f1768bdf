package settings

/**
 * Process-wide flags set when a push message arrives: a notification is waiting ("YES") and an
 * alert should be shown. Values are kept for the life of the process.
 */
object AppSettings {
    @Volatile
    private var notificationFlag: String = ""

    @Volatile
    private var alertFlag: String = ""

    @JvmStatic
    fun setNotificationFlag(flag: String) {
        notificationFlag = flag
    }

    @JvmStatic
    fun getNotificationFlag(): String = notificationFlag

    @JvmStatic
    fun setAlertFlag(flag: String) {
        alertFlag = flag
    }

    @JvmStatic
    fun getAlertFlag(): String = alertFlag
}
