/*
 * Holds the gallery's photos, current position and asset title as observable fields for data
 * binding, and posts UI events through the inherited messageEvent. The fragment turns
 * LoginRequiredEvent into a share and LoginPromptEvent into a login prompt.
 */
package app.comments2

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import com.telvora.repository.models.mapped.PhotoGallery

class PhotoDetailViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) :
    BaseViewModel(dataManager, schedulerProvider) {
        val assetTitle =  ObservableField<String?>()

    fun emitLoadingEvent() {
        messageEvent.setValue(UiEvent.LoginPromptEvent(true))
    }

    fun emitSharingEvent() {
        messageEvent.value = UiEvent.LoginRequiredEvent(true)
    }
    val currentPosition = ObservableInt()
    val photos: ObservableList<PhotoGallery> = ObservableArrayList()

    /**
     * A null list leaves the current photos untouched; otherwise the contents are replaced in two
     * steps, a clear followed by an add, and each step notifies list observers.
     */
    fun setPhotoDetails(list: List<PhotoGallery>?) {
        if (list != null) {
            photos.clear()
            photos.addAll(list)
        }
    }
}
