/*
 * Builds a Retrofit client for any service interface against the given ClubServer's base URL. Each
 * call makes its own OkHttp client, with a 30 s read timeout and the app's ServerErrorInterceptor,
 * and its own Retrofit, with an RxJava2 call adapter and Gson conversion.
 */
package testsupport;

import app.network.ServerErrorInterceptor;

import clubserver.ClubServer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** A club API client (either ApiService copy) on the stand-in, with the app's server-error interceptor. */
public final class ClubApi {
    /**
     * Not to be instantiated; only the static create is used.
     */
    private ClubApi() {
    }

    public static <T> T create(ClubServer server, Class<T> service) {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ServerErrorInterceptor())
                .build();
        // Retrofit rejects a base URL whose path does not end in "/", so server.baseUrl() must end
        // that way.
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(service);
    }
}
