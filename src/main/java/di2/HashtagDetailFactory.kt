package di2

import app.hashtag.data.HashtagDetailRepoImp
import com.miriria.data.network.api.HashtagDetailApi
import ey.u0
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HashtagDetailFactory : (Scope, DefinitionParameters) -> HashtagDetailRepoImp {
    override fun invoke(p1: Scope, p2: DefinitionParameters): HashtagDetailRepoImp {
        // Resolves HashtagDetailApi when built, and the repository is never cached between
        // requests.
        return HashtagDetailRepoImp(p1.get<HashtagDetailApi>(), u0.b())
    }
}
