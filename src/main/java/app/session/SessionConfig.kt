package app.session

import com.app.usecase.config.ConfigModel

class SessionConfig {
    /**
     * Must be assigned before the first read, or access throws.
     */
    lateinit var configModel: ConfigModel
    var token: String = ""
    /** The device's push token the host handed over; empty until it does (home then sends none). */
    var fcmToken: String = ""
}
