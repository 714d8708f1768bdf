package di

import ads.AdsRepository
import app.di4.FirebaseApiProvider
import com.miriria.data.network.api.FirebaseApi
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the module's home screen loads for itself (HomeActivity's init): the ad settings and the
 * push-token API.
 */
object ModuleHolder {
    val module: Module = module {
        single { AdsRepository(get()) }
        single<FirebaseApi> { FirebaseApiProvider(this, it) }
    }
}
