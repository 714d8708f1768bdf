package di2

import app.notification.RewardsRepositoryImpl
import com.miriria.data.network.api.RewardApi
import ey.u0
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RewardFactory : (Scope, DefinitionParameters) -> RewardsRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RewardsRepositoryImpl {
        // RewardApi comes from the scope, and u0.b() is evaluated on every build, not once.
        return RewardsRepositoryImpl(p1.get<RewardApi>(), u0
            .b())
    }
}
