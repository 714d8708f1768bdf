package settings

import app.config.ConfigData

/** Keeps the project configuration the module fetched after sign-in. */
interface SettingsRepository {
    fun saveConfig(value: ConfigData)

    fun getConfig(): ConfigData
}
