/*
 * Builds a HashtagDetailRepoImp for Koin from the scope's HashtagDetailApi and Dispatchers.IO,
 * passed in that order. The definition parameters are unused.
 */
package di2

import app.hashtag.data.HashtagDetailRepoImp
import com.miriria.data.network.api.HashtagDetailApi
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object HashtagDetailFactory : (Scope, DefinitionParameters) -> HashtagDetailRepoImp {
    override fun invoke(scope: Scope, params: DefinitionParameters): HashtagDetailRepoImp {
        return HashtagDetailRepoImp(scope.get<HashtagDetailApi>(), Dispatchers.IO)
    }
}
