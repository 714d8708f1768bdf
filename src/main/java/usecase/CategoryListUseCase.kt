package usecase

import app.category.model.CategoryList
import app.category.model.CategoryParams
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The creator's category list use case (b2.CategoryListUseCaseImpl does the work). */
interface CategoryListUseCase {
    fun execute(input: CategoryParams): Flow<Result<CategoryList>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: CategoryParams): Flow<Result<CategoryList>> = execute(input)
}
