/*
 * Creates the UserValidationApi Retrofit client from the Retrofit.Builder qualified
 * "cert_less_without_auth_ok" rather than "default", with the base URL taken from
 * miriria_base_url.
 */
package app.di4

import com.miriria.data.network.api.UserValidationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object UserValidationApiProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserValidationApi {
        val retrofitBuilder = scope.get<Retrofit.Builder>(qualifier = named("cert_less_without_auth_ok"))
        // This is the same property the other API providers read, and Koin throws if it is
        // undefined.
        val baseUrl = scope.getProperty<String>("miriria_base_url")

        val apiInstance = retrofitBuilder.baseUrl(baseUrl).build().create(UserValidationApi::class.java)

        return apiInstance
    }
}
