/*
 * Switches to the given dispatcher and builds the list in the order page, per page, total, items,
 * copying the status fields unchanged. Only a success is returned; an exception inside is not
 * caught here.
 */
package app.creator.mapper

import com.miriria.data.network.dto.creator.category.CategoryResDto
import app.category.model.CategoryInfo
import app.category.model.CategoryList
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Converts a category page into a CategoryList; missing counts are 0, missing texts empty. */
internal object CategoryMapper {
    suspend fun map(dto: CategoryResDto, dispatcher: CoroutineDispatcher): Result<CategoryList> =
        withContext(dispatcher) {
            val list = CategoryList(
                dto.page ?: 0,
                dto.perPage ?: 0,
                dto.total ?: 0,
                dto.data.orEmpty().map { CategoryInfo(it.categoryId ?: "", it.categoryName ?: "", it.coverImage ?: "") }
            )
            list.statusCode = dto.statusCode
            list.statusMessage = dto.statusMessage
            list.status = dto.status
            Result.success(list)
        }
}
