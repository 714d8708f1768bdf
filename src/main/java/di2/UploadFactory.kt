package di2

import app.creator.UploadRepositoryImpl
import com.miriria.data.network.api.UploadVideoSignedUrlApi
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/** The upload repository on the signed-URL API (di2.modules binds it as the upload repository). */
object UploadFactory : (Scope, DefinitionParameters) -> UploadRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): UploadRepositoryImpl {
        return UploadRepositoryImpl(scope.get<UploadVideoSignedUrlApi>(), Dispatchers.IO)
    }
}
