/*
 * Tracks a widget fetch as idle, loading, failure holding the throwable, or success holding a
 * WidgetResponse; a when over it needs no else branch.
 */
package app.result2

import com.miriria.domain.entities.curation.WidgetResponse

sealed class WidgetResponseResult {
    object Loading: WidgetResponseResult()
    object Idle: WidgetResponseResult()
    data class Failure(val throwable: Throwable): WidgetResponseResult()

    data class Success(val widgetResponse: WidgetResponse): WidgetResponseResult()
}
