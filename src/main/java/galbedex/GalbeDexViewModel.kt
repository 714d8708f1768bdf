/*
 * Drives a screen where the user picks a frame, accepts terms and uploads a GIF together with a
 * thumbnail of its source video. Frames are fetched through the repository into frameListLiveData,
 * and selectFrame records the chosen id and url. validateAndSubmit checks terms and then the
 * selection before posting SubmitEvent, and submitGif builds the multipart request that uploadGif
 * sends. Results and errors come back as UiEvent posts on messageEvent plus a set of
 * ObservableBoolean flags the layout can bind to. setOutputDirectory should be called before
 * submitGif, since the thumbnail is written beneath that directory.
 */
package galbedex

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.base.UiEvent
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import app.util.Logger
import com.telvora.repository.models.api.galbeDex.GalbeDexResponse
import com.telvora.repository.models.mapped.GifFramesItem
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class GalbeDexViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Receives the fetched list in handleFramesResponse; gifFrames is a separate list filled only
     * by setFrames.
     */
    val frameListLiveData: MutableLiveData<List<GifFramesItem>> by lazy {
        MutableLiveData<List<GifFramesItem>>()
    }

    val gifFrames = ObservableArrayList<GifFramesItem>()



    val isLoading = ObservableBoolean(false)
    val isUploadSuccess = ObservableBoolean(false)
    val isError = ObservableBoolean(false)
    val isFormEnabled = ObservableBoolean(true)
    val isEditable = ObservableBoolean(true)
    val showProgression = ObservableBoolean(true)
    val isEmptyVisible = ObservableBoolean(false)

    private val frameIdField = ObservableField("")
    val frameUrlField = ObservableField("")
    /**
     * Reused between submissions; submitGif clears it and partMap before adding new parts.
     */
    private var parts = mutableListOf<MultipartBody.Part>()
    val partMap by lazy {
        HashMap<String, RequestBody>()
    }
    val uploadEvent =  SingleLiveEvent<Boolean>()
    private var outputDirectory: File? = null
    /**
     * Starts false and is overwritten in init from the repository's saved choice; toggleTerms
     * keeps both in step.
     */
    val termsAccepted = ObservableField(false)

    fun loadFrames() {
        messageEvent.value = UiEvent.LoadingEvent(true)
        // The subscription is kept in disposables; success goes to handleFramesResponse and any
        // failure goes to handleFramesError, and each of these ends the loading event.
        disposables.add(dataManager.getGifFrames()
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe ({ frames ->
                    handleFramesResponse(frames)
                }
                    ,{ error ->
                        handleFramesError(error)
                    }))
    }

    private fun handleFramesResponse(frames: List<GifFramesItem>) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        frameListLiveData.value = frames
        showFramesState()
    }


    private fun handleFramesError(error: Throwable) {
        messageEvent.value = UiEvent.LoadingEvent(false)
        handleError(error)
        Logger.e(error)
    }


    /**
     * The partMap parameter shadows the property of the same name; submitGif passes that property
     * in.
     */
    fun uploadGif(files: List<MultipartBody.Part>, partMap: HashMap<String, RequestBody>) {
        messageEvent.value = UiEvent.LoadingEvent(true)
        disposables.add(dataManager.uploadGif(files, partMap)
                .subscribeOn(schedulerProvider.ioDispatcher())
                .observeOn(schedulerProvider.computationDispatcher())
                .subscribe ({ response ->
                    handleUploadResponse(response)
                }
                    ,{ error ->
                        handleUploadError(error)
                    }))
    }

    private fun handleUploadResponse(response: GalbeDexResponse?) {
        setProgressVisible(true)
        setFormEnabled(true)
        messageEvent.value = UiEvent.LoadingEvent(false)
        // Only a content status equal to the string "1" counts as success; a null response, null
        // content or any other status posts a message, e.g. status "0" with no message gives
        // "Something went wrong".
        if(response?.content?.status == "1") {
            showUploadSuccessState()
        } else {
            messageEvent.value = UiEvent.MessageEvent(response?.message ?: "Something went wrong")
        }
    }


    private fun handleUploadError(error: Throwable) {
        // Failure details go to the base handleError and to the log; no MessageEvent is posted
        // here.
        setProgressVisible(true)
        messageEvent.value = UiEvent.LoadingEvent(false)
        handleError(error)
        Logger.e(error)
    }


    private fun createFilePart(file:File): MultipartBody.Part{
        // Both the GIF and its thumbnail use the form field name "file", so the server receives
        // two parts under one name, told apart only by filename, e.g. "clip.gif" and
        // "EC_GIF_THUMBNAIL.jpg".
        val reqFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", file.name, reqFile)
    }

    private fun createThumbnail(videoPath: String): File {
        // createVideoThumbnail returns null when no frame can be read; compress is then skipped
        // and an empty .jpg is still returned.
        val bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND)
        val directory = File(outputDirectory, ".Example Club")
        if (!directory.exists())
            directory.mkdirs()
        // The name is fixed, so each call overwrites the previous thumbnail in the same hidden
        // folder.
        val thumbnail = File(directory.path + File.separator + "EC_GIF_THUMBNAIL" + ".jpg")
        val out = FileOutputStream(thumbnail)
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, out)
        out.flush()
        out.close()
        return thumbnail
    }

    private fun createTextBody(body:String): RequestBody {
        return RequestBody.create("text/plain".toMediaTypeOrNull(), body)
    }

    /**
     * Touches isLoading and isError but not isEmptyVisible or isUploadSuccess, so those keep their
     * last values.
     */
    fun showFormAndEnable() {
        isEditable.set(true)
        isLoading.set(true)
        isError.set(false)
        messageEvent.value = UiEvent.ShowFormEvent(true)
    }


    fun disableForm() {
        isEditable.set(false)
        messageEvent.value = UiEvent.DisableFormEvent(true)
    }

    /**
     * Each of showFramesState, showErrorState and showUploadSuccessState sets all four of
     * isEmptyVisible, isLoading, isError and isUploadSuccess, so no flag carries over from the
     * previous state.
     */
    fun showFramesState() {
        isEmptyVisible.set(true)
        isLoading.set(true)
        isError.set(false)
        isUploadSuccess.set(false)
    }

    fun showErrorState() {
        isEmptyVisible.set(true)
        isLoading.set(false)
        isError.set(true)
        isUploadSuccess.set(false)
    }



    fun showUploadSuccessState() {
        isEmptyVisible.set(false)
        isLoading.set(false)
        isError.set(false)
        isUploadSuccess.set(true)
    }


    /**
     * Terms are checked before the frame, so with neither done the user sees the terms message; a
     * frame counts as chosen only when both id and url are non-empty, and selectFrame sets them
     * together.
     */
    fun validateAndSubmit() {
        if (termsAccepted.get() != false) {
            if (!frameIdField.get().isNullOrEmpty() && !frameUrlField.get().isNullOrEmpty()) {
                messageEvent.value = UiEvent.SubmitEvent(true)
            } else {
                messageEvent.value = UiEvent.MessageEvent("Please select frame")
            }
        } else {
            messageEvent.value = UiEvent.MessageEvent("Please accept Terms and Conditions")
        }
    }


    fun setProgressVisible(flag: Boolean) {
        showProgression.set(flag)
    }


    fun setFormEnabled(flag: Boolean) {
        isFormEnabled.set(flag)
    }


    fun selectFrame(item: GifFramesItem) {
        frameIdField.set(item.frameId)
        frameUrlField.set(item.frameUrl)
    }

    fun setOutputDirectory(directory: File) {
        outputDirectory = directory
    }


    /**
     * Posts LoginPromptEvent; it touches no loading flag and no LoadingEvent.
     */
    fun showLoading() {
        messageEvent.value = UiEvent.LoginPromptEvent(true)

    }

    /**
     * A null list leaves gifFrames as it was, but both events are still posted,
     * LoadingEvent(false) first and OpenMembershipEvent(true) second.
     */
    fun setFrames(frames: List<GifFramesItem>?) {
        if (frames != null) {
            gifFrames.clear()
            gifFrames.addAll(frames)
        }
        messageEvent.value = UiEvent.LoadingEvent(false)
        messageEvent.value = UiEvent.OpenMembershipEvent(true)
    }




    fun showDialog() {
        messageEvent.value = UiEvent.ShowDialogEvent(true)
    }

    /**
     * mOutputFilePath is the video the thumbnail is cut from, so parts ends up as [GIF,
     * thumbnail]; a missing frame id or url is sent as an empty string.
     */
    fun submitGif(file: File, mOutputFilePath: String) {
        parts.clear()
        parts.add(createFilePart(file))
        parts.add(createFilePart(createThumbnail(mOutputFilePath)))
        partMap.clear()
        partMap["frame_id"] = createTextBody(frameIdField.get() ?: "")
        partMap["frame_url"] = createTextBody(frameUrlField.get() ?: "")
        uploadGif(parts, partMap)
    }

    /**
     * A null value is treated as not accepted, so a toggle from null sets true; the choice is
     * saved to the repository on every toggle.
     */
    fun toggleTerms() {
        if(termsAccepted.get() == true) {
            termsAccepted.set(false)
            dataManager.setTermsAccepted(false)
        } else {
            termsAccepted.set(true)
            dataManager.setTermsAccepted(true)
        }
    }

    /**
     * Only emits true on uploadEvent; it starts no upload itself.
     */
    fun triggerUpload() {
        uploadEvent.value = true
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the declaration of
     * termsAccepted, which it writes.
     */
    init {
        termsAccepted.set(dataManager.isTermsAccepted())
    }


}
