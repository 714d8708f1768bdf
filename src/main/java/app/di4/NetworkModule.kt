/*
 * Registers the app's network objects as Koin singletons, each created on first request. Named
 * qualifiers let two OkHttpClient and two Retrofit.Builder definitions coexist, so a consumer must
 * ask for "default" or "cert_less_without_auth_ok". Most API definitions delegate to provider
 * functions that receive the scope and parameters.
 */
package app.di4

import app.socket.SocketClient
import com.google.gson.Gson
import com.miriria.data.network.api.SignInSignUpApi
import com.miriria.data.network.api.UploadVideoSignedUrlApi
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule = module {

    // OkHttpClient
    single<OkHttpClient>(named("default")) {
        AuthOkHttpClientProvider(this, it)
    }

    // Unqualified lookups of OkHttpClient find neither this nor "default"; callers must name the
    // qualifier.
    single<OkHttpClient>(named("cert_less_without_auth_ok")) {
        LoggingOkHttpClientProvider(this, it)
    }

    // Gson
    single<Gson>(named("GSON")) { GsonProvider(this, it) as Gson }

    // Retrofit Builder
    single<Retrofit.Builder>(named("default")) {
        // The cast makes the provider's result match the declared Retrofit.Builder binding.
        DefaultRetrofitProvider(this, it) as Retrofit.Builder
    }

    single<Retrofit.Builder>(named("cert_less_without_auth_ok")){
        CertLessRetrofitProvider(this, it) as Retrofit.Builder
    }

    // APIs
    single { DiscoverApiProvider(this, it) }
    single { HomeFeedApiProvider(this, it) }
    single { HashtagDetailApiProvider(this, it) }
    single { CreatorApiProvider(this, it) }

    // UploadVideo Signed URL — uses the cert-less Retrofit builder
    single {
        // Fetches the builder by its qualifier, so this API uses the cert-less client chain.
        val retrofitBuilder: Retrofit.Builder = get(named("cert_less_without_auth_ok"))
        // Retrofit's build() fails without a base URL, so one is set before the API is created.
        retrofitBuilder
            .baseUrl("https://www.google.com/")
            .build()
            .create(UploadVideoSignedUrlApi::class.java)
    }

    // Challenge Detail
    single { ChallengeDetailApiProvider(this, it) }

    //Leader Board
    single { LeaderBoardApiProvider(this, it) }

    //Notification
    single { NotificationApiProvider(this, it) }

    // UserProfile
    single { UserProfileApiProvider(this, it) }

    //Firebase
    single { FirebaseApiProvider(this, it) }

    // Download Service
    single { DownloadServiceApiProvider(this, it) }

    // User Validation
    single { UserValidationApiProvider(this, it) }

    // SignIn / SignUp API
    single<SignInSignUpApi>(named("login_session")) {
        // Bound only under "login_session", so injection without that qualifier will not find it.
        SignInSignUpApiProvider(this, it)
    }

    // Reward
    single { RewardApiProvider(this, it) }

    // Socket client
    single<SocketClient> {
        // Registered as a singleton, so every consumer shares one socket client.
        SocketClientProvider(this, it)
    }

    // DM API
    single { DMApiProvider(this, it) }
}
