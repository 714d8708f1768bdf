/*
 * Gives the widget detail load four sealed states; Success wraps the widget detail response.
 */
package state

import widget.WidgetDetailResponse

sealed class WidgetState {
    data class Failure(val throwable: Throwable) : WidgetState()
    object Loading : WidgetState()
    object Empty : WidgetState()
    data class Success(val widgetData: WidgetDetailResponse) : WidgetState()
}
