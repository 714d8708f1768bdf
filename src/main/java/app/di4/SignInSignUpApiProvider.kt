/*
 * Creates the SignInSignUpApi Retrofit client from the Retrofit.Builder qualified "default" and
 * the base URL in the miriria_base_url property.
 */
package app.di4

import com.miriria.data.network.api.SignInSignUpApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SignInSignUpApiProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignInSignUpApi {
        val retrofitBuilder = scope.get<Retrofit.Builder>(qualifier = named("default"))
        // Koin throws here if miriria_base_url is not defined.
        val baseUrl = scope.getProperty<String>("miriria_base_url")

        // baseUrl throws IllegalArgumentException when the property holds text that is not an HTTP
        // URL, or a URL whose path lacks a trailing "/".
        val apiInstance = retrofitBuilder.baseUrl(baseUrl).build().create(SignInSignUpApi::class.java)

        return apiInstance
    }
}
