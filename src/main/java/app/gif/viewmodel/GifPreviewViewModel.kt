/*
 * Holds the state of one GIF preview and turns user actions into UI events. bindGif copies an
 * item's url, date, thumbnail and gallery id into observable fields and sets liked and saved
 * together. deleteGif later reads the stored thumbnail and gallery id to build a one-entry delete
 * payload, so bindGif has to run first or the initial field values are sent. The delete request
 * runs on the io dispatcher and reports success, a server message or an error through
 * messageEvent.
 */
package app.gif.viewmodel

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import logging.Logger
import app.repository.AppRepository
import com.telvora.repository.models.api.gifPreviewDelete.GifPreviewDeleteResponseModel
import com.telvora.repository.models.mapped.GifListItem
import com.telvora.repository.models.mapped.payloads.DeletePreviewGifPayload
import java.util.ArrayList

class GifPreviewViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) : BaseViewModel(
    dataManager,
    schedulerProvider
) {
    val gifUrl = ObservableField("")
    val gifCreatedDate = ObservableField("")
    val liked = ObservableField(false)
    val saved = ObservableField(false)
    private val thumbnail = ObservableField("")
    /**
     * Holds -1 until bindGif stores the item's gallery id.
     */
    private val galleryId = ObservableField(-1)
    private fun isLoggedIn(): Boolean {
        return dataManager.isLoggedIn()
    }

    fun showLikePrompt() {
        messageEvent.setValue(UiEvent.LoginPromptEvent(true))
    }

    /**
     * A logged-in user gets LoginRequiredForLikeEvent; anyone else gets a text message asking them
     * to log in.
     */
    fun requireLoginForLike() {
        if (isLoggedIn()) {
            messageEvent.setValue(UiEvent.LoginRequiredForLikeEvent(true))
        } else {
            messageEvent.setValue(UiEvent.MessageEvent("Kindly logged in to continue"))
        }
    }

    fun showSavePrompt() {
        messageEvent.setValue(UiEvent.ShowSavePromptEvent(true))
    }

    fun requireLoginForSave() {
        if (isLoggedIn()) {
            messageEvent.setValue(UiEvent.LoginRequiredEvent(true))
        } else {
            messageEvent.setValue(UiEvent.MessageEvent("Kindly logged in to continue"))
        }
    }

    fun deleteGif() {
        // A single Data entry is built from the bound thumbnail and gallery id and placed in a
        // fresh list that becomes payload.data.
        val payload = DeletePreviewGifPayload()
        val data = DeletePreviewGifPayload.Data()
        val list = ArrayList<DeletePreviewGifPayload.Data>()
        list.clear()
        data.thumbnail = thumbnail.get()
        data.gallery_id = galleryId.get()
        list.add(data)
        payload.data = list
        deletePreviewGif(payload)
    }

    private fun deletePreviewGif(payload: DeletePreviewGifPayload) {
        messageEvent!!.value = (UiEvent.LoadingEvent(true))
        disposables!!.add(
            dataManager!!.deletePreviewGif(payload)
                .subscribeOn(schedulerProvider!!.ioDispatcher())
                .observeOn(schedulerProvider!!.computationDispatcher())
                .subscribe(
                    { response: GifPreviewDeleteResponseModel? ->
                        onDeleteResponse(
                            response
                        )
                    },
                    { e: Throwable -> onDeleteError(e) })
        )
    }

    private fun onDeleteResponse(response: GifPreviewDeleteResponseModel?) {
        messageEvent!!.setValue(UiEvent.LoadingEvent(false))
        // Only a status of "1" counts as success. A null response, null content or any other
        // status goes to the message branch, which shows the server message or a fixed fallback
        // text.
        if (response?.content?.status == "1") {
            messageEvent!!.setValue(UiEvent.DeleteSuccessEvent(true))
        } else {
            val message: String = response?.message ?: "Something went wrong"
            messageEvent!!.setValue(UiEvent.MessageEvent(message))
        }
    }

    private fun onDeleteError(e: Throwable) {
        messageEvent!!.setValue(UiEvent.LoadingEvent(false))
        handleError(e)
        Logger.e(e)
    }

    /**
     * isLiked sets both liked and saved, so the two always match right after binding.
     */
    fun bindGif(item: GifListItem, isLiked: Boolean) {
        if (isLiked) {
            liked.set(true)
            saved.set(true)
        } else {
            liked.set(false)
            saved.set(false)
        }
        gifUrl.set(item.gifUrl)
        gifCreatedDate.set(item.gifCreatedDate)
        thumbnail.set(item.thumbnail)
        galleryId.set(item.gifGalleryId)
    }
}
