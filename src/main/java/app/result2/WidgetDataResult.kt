/*
 * Tracks widget detail loading as idle, loading, failure with a throwable, or success holding
 * WidgetDetailResponse.
 */
package app.result2

import widget.WidgetDetailResponse

sealed class WidgetDataResult {
    object Loading: WidgetDataResult()
    object Idle: WidgetDataResult()
    data class Failure(val throwable: Throwable): WidgetDataResult()

    data class Success(val widgetData: WidgetDetailResponse): WidgetDataResult()
}
