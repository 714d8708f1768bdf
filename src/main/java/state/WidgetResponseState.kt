/*
 * Represents a widget response load as four sealed states, so a when can cover each without else.
 */
package state

import com.miriria.domain.entities.curation.WidgetResponse

sealed class WidgetResponseState {
    data class Failure(val throwable: Throwable) : WidgetResponseState()
    object Loading : WidgetResponseState()
    object Empty : WidgetResponseState()
    data class Success(val widgetResponse: WidgetResponse) : WidgetResponseState()
}
