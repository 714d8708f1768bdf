/*
 * Represents fetching a category list as one of four fixed states.
 */
package app.state

import app.category.model.CategoryList

sealed class CategoryListState {
    object Loading : CategoryListState()
    /**
     * Empty is a singleton object, kept apart from a Success that carries a list.
     */
    object Empty : CategoryListState()
    data class Success(val categoryList: CategoryList) : CategoryListState()
    data class Failure(val throwable: Throwable) : CategoryListState()
}
