/*
 * Persists a ConfigData2 in SharedPreferences as one JSON string under a single key, converted by
 * a Gson instance obtained from Koin under the "GSON" qualifier. saveConfig writes the JSON with
 * apply; getConfig parses it back or returns a default ConfigData2 when nothing is stored.
 */
package app.prefs

import android.content.SharedPreferences
import app.config.ConfigData2
import com.google.gson.Gson
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import settings.SettingsRepository

/**
 * Implementation of [SettingsRepository] that uses [SharedPreferences] for persistence.
 *
 * @param sharedPrefs The underlying [SharedPreferences] instance.
 */
class ConfigStorage(
    private val sharedPrefs: SharedPreferences
) : SettingsRepository {

    /**
     * Held as a Lazy, so the named Gson is first resolved when value is read, which requires Koin
     * to be started by then.
     */
    private val gson: Lazy<Gson> = KoinJavaComponent.inject(
        Gson::class.java, named("GSON")
    )

    override fun saveConfig(value: ConfigData2) {
        sharedPrefs.edit().putString(ConfigKeys.CONFIG_KEY, gson.value.toJson(value)).apply()
        gson.value.fromJson<ConfigData2?>(
            sharedPrefs.getString(ConfigKeys.CONFIG_KEY,
            null
        ) ?: "",
            ConfigData2::class.java
        )
    }

    override fun getConfig(): ConfigData2 {
        // A missing or empty stored string yields a freshly constructed ConfigData2 instead of
        // being handed to Gson.
        return if (sharedPrefs.getString(ConfigKeys.CONFIG_KEY, null).isNullOrEmpty())  ConfigData2() else gson.value.fromJson(
            sharedPrefs.getString(
                ConfigKeys.CONFIG_KEY,
                null
            ),
            ConfigData2::class.java
        )
    }

    companion object ConfigKeys {
        private const val CONFIG_KEY = "config_key"
    }
}
