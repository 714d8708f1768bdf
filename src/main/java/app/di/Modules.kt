/*
 * Registers app-wide singletons in a Koin module: an API client, qualified session and context
 * holders, an encrypted preferences store, and four storage bindings exposed by interface, whose
 * constructor arguments get() resolves from this graph by type.
 */
package app.di

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.prefs.ConfigStorage
import app.prefs.UserPreferences
import app.session.ClientContextHolder
import app.session.SessionConfig
import app.tokenstorage.SharedPrefsTokenStorage
import blocking.BlockedUserStore
import cache.CacheStore
import client.ApiClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.FeedViewModel
import repository.SettingsRepository
import token.TokenStorage

/**
* Application-wide Koin modules.
*/
val modules = di3.modules

val appModule: Module = module {

	// API Client
	single {
		ApiClient()
	}

	// Session Config
	single(named("config_module")) {
		// The named qualifier means consumers must ask for it with named("config_module"), because
		// an unqualified get() will not match it.
		SessionConfig()
	}

	// Client Context Holder
	single(named("client_context")) {
		ClientContextHolder()
	}

	// Shared Preferences
	single {
		// Keys and values are encrypted under a master key that getOrCreate creates on first use.
		EncryptedSharedPreferences.create(
			"42343254353465",
			MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
			androidContext(),
			EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
			EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
		)
	}

	// Token Storage
	single<TokenStorage> {
		SharedPrefsTokenStorage(get())
	}
	// Feed persistence
	single<FeedViewModel> {
		UserPreferences(get())
	}

	single<SettingsRepository> {
		ConfigStorage(get())
	}

	// Blocked Users
	single<BlockedUserStore> {
		CacheStore(get())
	}
}
