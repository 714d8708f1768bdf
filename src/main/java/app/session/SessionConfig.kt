package app.session

import com.app.usecase.config.ConfigModel

class SessionConfig {
    /**
     * Must be assigned before the first read, or access throws.
     */
    lateinit var configModel: ConfigModel
    var token: String = ""
}
