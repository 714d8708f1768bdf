package analytics

/**
 * Process-wide flags of the main screen: the shop-login flag set before the login screen opens
 * for the shop (a non-empty value makes Back relaunch the main screen), and when the card popup
 * was last shown (blank: never).
 */
object AppPreferences {
    @Volatile
    private var shopLoginFlag: String = ""

    @Volatile
    private var cardPopupShownAt: String = ""

    @JvmStatic
    fun setShopLoginFlag(flag: String) {
        shopLoginFlag = flag
    }

    @JvmStatic
    fun getShopLoginFlag(): String = shopLoginFlag

    @JvmStatic
    fun getCardPopupShownAt(): String = cardPopupShownAt
}
