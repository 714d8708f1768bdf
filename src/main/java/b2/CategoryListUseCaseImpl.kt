/*
 * Fetches a category list from the video API as a one-value flow.
 */
package b2

import usecase.CategoryListUseCase
import app.api.VideoApi
import app.category.model.CategoryList
import app.category.model.CategoryParams
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryListUseCaseImpl(private val creatorRepository: VideoApi) :
    CategoryListUseCase {
    override fun execute(input: CategoryParams): Flow<Result<CategoryList>> {
        // Search, limit and offset go in positionally, so their order must match the API
        // signature.
        return flow { emit(creatorRepository.getCategoryList(input.search, input.limit, input.offset)) }
    }
}
