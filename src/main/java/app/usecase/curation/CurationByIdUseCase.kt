package app.usecase.curation

import app.video.CategoryParams
import core.result.Result
import kotlinx.coroutines.flow.Flow
import widget.WidgetDetailResponse

/** One page of a curated rail (a hashtag's or challenge's videos, a category), by the rail's id. */
interface CurationByIdUseCase {
    fun execute(input: CategoryParams): Flow<Result<WidgetDetailResponse>>

    operator fun invoke(input: CategoryParams): Flow<Result<WidgetDetailResponse>> = execute(input)
}
