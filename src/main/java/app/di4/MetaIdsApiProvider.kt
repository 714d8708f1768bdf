package app.di4

import app.client.model.MetaIds
import com.miriria.domain.entities.feed.MetaIdsReqDto
import network.ApiResult
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The meta-ids call of HomeFeedApi (POST v1/user/profile/MetaIds) on its own, for the validation
 * screen while the rest of HomeFeedApi is not in the build. The session goes in the headers the
 * SDK's AuthInterceptor sends: guest_token and client-id.
 */
interface MetaIdsApi {
    @POST("v1/user/profile/MetaIds")
    suspend fun getMetaIds(
        @Header("guest_token") guestToken: String?,
        @Header("client-id") clientId: String?,
        @Body metaIdsReqDto: MetaIdsReqDto
    ): ApiResult<MetaIds>
}

object MetaIdsApiProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MetaIdsApi {
        val retrofitBuilder = scope.get<Retrofit.Builder>(qualifier = named("cert_less_without_auth_ok"))
        val baseUrl = scope.getProperty<String>("miriria_base_url")
        return retrofitBuilder.baseUrl(baseUrl).build().create(MetaIdsApi::class.java)
    }
}
