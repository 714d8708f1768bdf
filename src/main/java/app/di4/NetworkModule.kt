package app.di4

import app.socket.SocketClient
import com.miriria.data.network.api.SignInSignUpApi
import com.miriria.data.network.api.UploadVideoSignedUrlApi
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each single is built once, on first request, and then shared. Every get(named(...)) must match
 * its qualifier exactly.
 */
val networkModule = module {

    // OkHttpClient
    single<OkHttpClient>(named("default")) {
        AuthOkHttpClientProvider(get(), get()).get()
    }

    single<OkHttpClient>(named("cert_less_without_auth_ok")) {
        LoggingOkHttpClientProvider().get()
    }

    // Gson
    single(named("GSON")) { GsonProvider().get() }

    // Retrofit Builder
    single<Retrofit.Builder>(named("default")) {
        // Here named("default") picks the OkHttpClient. The same name also marks a
        // Retrofit.Builder, and the two are told apart by type.
        DefaultRetrofitProvider(get(), get(named("GSON")), get(named("default"))).get()
    }

    // Pairs the shared Gson with the client from LoggingOkHttpClientProvider instead of the auth
    // client.
    single<Retrofit.Builder>(named("cert_less_without_auth_ok")){
        CertLessRetrofitProvider(
            get(named("GSON")),
            get(named("cert_less_without_auth_ok"))
        ).get()
    }

    // APIs
    single { DiscoverApiProvider(get(named("default"))).get() }
    single { HomeFeedApiProvider(get(named("default"))).get() }
    single { HashtagDetailApiProvider(get(named("default"))).get() }
    single { CreatorApiProvider(get(named("default"))).get() }

    // UploadVideo Signed URL — uses the cert-less Retrofit builder
    single {
        // Retrofit's build() throws without a base URL. baseUrl is set on the shared singleton
        // builder, so it stays there for any later user of that builder.
        val retrofitBuilder: Retrofit.Builder = get(named("cert_less_without_auth_ok"))
        retrofitBuilder
            .baseUrl("https://www.google.com/")
            .build()
            .create(UploadVideoSignedUrlApi::class.java)
    }

    // Challenge Detail
    single { ChallengeDetailApiProvider(get(named("default"))).get() }

    //Leader Board
    single { LeaderBoardApiProvider(get(named("default"))).get() }

    //Notification
    single { NotificationApiProvider(get(named("default"))).get() }

    // UserProfile
    single { UserProfileApiProvider(get(named("default"))).get() }

    //Firebase
    single { FirebaseApiProvider(get(named("default"))).get() }

    // Download Service
    single { DownloadServiceApiProvider(get(named("default"))).get() }

    // User Validation
    single { UserValidationApiProvider(get(named("default"))).get() }

    // SignIn / SignUp API
    single<SignInSignUpApi>(named("login_session")) {
        // Registered under "login_session", so only lookups with that qualifier get it. An
        // unqualified SignInSignUpApi lookup does not resolve to it.
        SignInSignUpApiProvider(
            retrofitBuilder = get(named("default")),
            authOkHttpClient = get(named("default")),
            loggingInterceptor = get(),
            context = get()
        ).get()
    }

    // Reward
    single { RewardApiProvider(get(named("default"))).get() }

    // Socket client
    single<SocketClient> {
        SocketClientProvider(context = get())
            .get()
    }

    // DM API
    single { DMApiProvider(get(named("default"))).get() }
}
