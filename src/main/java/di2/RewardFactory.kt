package di2

import app.notification.RewardsRepositoryImpl
import com.miriria.data.network.api.RewardApi
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object RewardFactory : (Scope, DefinitionParameters) -> RewardsRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): RewardsRepositoryImpl {
        // RewardApi comes from the scope, and Dispatchers.IO is evaluated on every build, not once.
        return RewardsRepositoryImpl(scope.get<RewardApi>(), Dispatchers.IO)
    }
}
