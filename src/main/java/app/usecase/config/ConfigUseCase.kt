package app.usecase.config

import app.config.ConfigResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** Fetches the module's configuration for the signed-in user. */
interface ConfigUseCase {
    fun execute(input: String): Flow<Result<ConfigResponse>>
}
