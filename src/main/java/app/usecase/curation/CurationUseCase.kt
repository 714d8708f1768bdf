package app.usecase.curation

import app.feed5.DiscoverParams
import com.miriria.domain.entities.curation.WidgetResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Fetches the curated widgets of one placement, paged.
 */
interface CurationUseCase {
    fun execute(input: DiscoverParams): Flow<Result<WidgetResponse>>

    operator fun invoke(input: DiscoverParams): Flow<Result<WidgetResponse>> = execute(input)
}
