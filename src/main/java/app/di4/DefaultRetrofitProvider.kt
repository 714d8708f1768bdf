/*
 * Supplies a Retrofit.Builder wired with CallAdapterFactory, a Gson converter over the Gson
 * qualified "GSON" and the OkHttpClient qualified "default". The API providers here ask Koin for a
 * Retrofit.Builder qualified "default" and set the base URL themselves before building.
 */
package app.di4

import network.CallAdapterFactory
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DefaultRetrofitProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.addCallAdapterFactory(CallAdapterFactory)
        val gsonInterceptor =  GsonConverterFactory.create(scope.get<Gson>(qualifier = named("GSON")))

        retrofitBuilder.client(scope.get<OkHttpClient>(qualifier = named("default"))).addConverterFactory(gsonInterceptor)

        return retrofitBuilder
    }
}
