/*
 * Drives a screen that records a clip, lets the user pick a frame from a fetched list, accept
 * terms, and upload the clip with a thumbnail. Observable booleans hold the visibility and enabled
 * flags that the state methods switch together, while navigation and messages go out through the
 * base class live event. fetchFrames publishes frames to framesLiveData, selectFrame stores the
 * chosen id and URL, and validateAndSubmit checks the terms and that selection. prepareAndUpload
 * builds multipart parts from the clip, a thumbnail written under the directory given to
 * setOutputDirectory, and the frame fields, then calls uploadGif, whose callbacks set the final
 * state.
 */
package app.viewmodel;

import schedulers.SchedulerProvider;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import app.repository.RemoteRepositoryImpl;

import com.telvora.repository.models.api.galbeDex.Content;
import com.telvora.repository.models.api.galbeDex.GalbeDexResponse;
import com.telvora.repository.models.mapped.GifFramesItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class GalbeDexViewModel extends BaseViewModel {
    /**
     * Parent folder for the thumbnail; stays null until setOutputDirectory is called.
     */
    private File outputDirectory;

    // ================== LIVE DATA ==================
    private final Lazy framesLiveData = LazyKt.lazy(GalbeDexViewModel::createFramesLiveData);

    /**
     * Replaced as a whole by updateSelectedItems and never appended to.
     */
    private final ObservableArrayList selectedItems = new ObservableArrayList();
    private final ObservableBoolean isSelectionVisible = new ObservableBoolean(false);
    private final ObservableBoolean isSubmitVisible = new ObservableBoolean(false);
    private final ObservableBoolean isPreviewVisible = new ObservableBoolean(false);
    private final ObservableBoolean isGifReady = new ObservableBoolean(true);
    private final ObservableBoolean isPreviewEnabled = new ObservableBoolean(true);
    private final ObservableBoolean isSaveEnabled = new ObservableBoolean(true);
    private final ObservableBoolean isUploadButtonVisible = new ObservableBoolean(false);

    /**
     * An empty string means no frame is chosen; validateAndSubmit treats empty or null as
     * unselected.
     */
    private final ObservableField selectedFrameId = new ObservableField("");
    private final ObservableField selectedFrameUrl = new ObservableField("");

    /**
     * Reused across uploads; prepareAndUpload clears it first, so each upload sends exactly two
     * file parts.
     */
    private List<MultipartBody.Part> partFiles = new ArrayList();

    /**
     * Created on first use, then cleared and refilled by each prepareAndUpload.
     */
    private final Lazy partMap = LazyKt.lazy(GalbeDexViewModel::createPartMap);
    /**
     * Fires once per showTermsDialog call to ask the view to show the terms.
     */
    private final SingleLiveEvent showTermsEvent = new SingleLiveEvent();
    /**
     * Starts as FALSE, then the constructor overwrites it with the stored flag.
     */
    private final ObservableField termsAccepted = new ObservableField(Boolean.FALSE);

    public GalbeDexViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");

        // The starting acceptance comes from the data manager's isBiometricEnabled value.
        termsAccepted.set(dataManager.isBiometricEnabled());
    }

    // ================== UTIL ==================
    private RequestBody createTextPart(String value) {
        // Wraps a string as a text/plain body, as used for the frame_id and frame_url fields.
        return RequestBody.Companion.create(
                MediaType.Companion.parse("text/plain"),
                value
        );
    }

    private File createThumbnail(String path) {
        try {
            // createVideoThumbnail returns null when no frame can be read; the output file is then
            // still created but left empty.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, 1);

            File outputFile = new File(outputDirectory, ".Example Club");
            // Creates the folder and any missing parent folders on first use.
            if (!outputFile.exists()) outputFile.mkdirs();

            // The file name is fixed, so each call overwrites the previous thumbnail.
            File destination = new File(outputFile.getPath() + File.separator + "EC_GIF_THUMBNAIL" + ".jpg");

            FileOutputStream out = new FileOutputStream(destination);
            if (bitmap != null) {
                // JPEG at quality 90 on a 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            out.flush();
            out.close();

            return destination;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only lets the method end without a return
            // value, and the original exception reaches the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    public final void setSaveEnabled(boolean value) {
        isSaveEnabled.set(value);
    }

    public final void setGifReady(boolean value) {
        isGifReady.set(value);
    }
    public final void setOutputDirectory(File dir) {
        Intrinsics.checkNotNullParameter(dir, "directory");
        this.outputDirectory = dir;
    }
    /**
     * A null list leaves the current selection untouched, but loading still ends and the group is
     * still shown.
     */
    public final void updateSelectedItems(List list) {
        if (list != null) {
            selectedItems.clear();
            selectedItems.addAll(list);
        }
        getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        getLiveEvent().setValue(new ScreenEvent.GroupVisibilityState(true));
    }
    public final void stopRecording() {
        isPreviewEnabled.set(false);
        getLiveEvent().setValue(new ScreenEvent.ClickedOnStartRecording(true));
    }

    public final void openFrameGallery() {
        getLiveEvent().setValue(new ScreenEvent.GoBackToPreviousScreen(true));
    }

    /**
     * Submit state shows only the submit view and hides the upload button, the selection and the
     * preview.
     */
    public final void showSubmitState() {
        isUploadButtonVisible.set(false);
        isSelectionVisible.set(false);
        isPreviewVisible.set(false);
        isSubmitVisible.set(true);
    }
    public final void startRecording() {
        // Re-enables preview, which stopRecording turns off, and shows the selection with the
        // preview hidden.
        isPreviewEnabled.set(true);
        isSelectionVisible.set(true);
        isPreviewVisible.set(false);
        getLiveEvent().setValue(new ScreenEvent.ClickedOnRetakeVideo(true));
    }


    public final void showTermsDialog() {
        showTermsEvent.setValue(Boolean.TRUE);
    }
    public final void validateAndSubmit() {

        // The terms are checked before the frame, so when both are missing only the terms message
        // is shown.
        if (Intrinsics.areEqual(termsAccepted.get(), Boolean.FALSE)) {
            getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please accept Terms and Conditions"));
            return;
        }

        CharSequence id = (String) selectedFrameId.get();
        CharSequence url = (String) selectedFrameUrl.get();
        // Both id and url must be non-empty; for example id "7" with url "" still gives "Please
        // select frame".
        if (id != null && id.length() > 0 && url != null && url.length() > 0) {
            getLiveEvent().setValue(new ScreenEvent.ClickedOnSaveVideo(true));
            return;
        }
        getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please select frame"));
    }
    public final void toggleTerms() {
        // Any value other than TRUE, null included, becomes TRUE; each new value is also saved
        // through setTutorialShown.
        if (Intrinsics.areEqual(termsAccepted.get(), Boolean.TRUE)) {
            termsAccepted.set(Boolean.FALSE);
            getDataManager().setTutorialShown(false);

        } else {
            termsAccepted.set(Boolean.TRUE);
            getDataManager().setTutorialShown(true);

        }
    }
    public final void showPreviewState() {
        // Preview state shows the upload button and the preview while hiding the selection and the
        // submit view.
        isUploadButtonVisible.set(true);
        isSelectionVisible.set(false);
        isPreviewVisible.set(true);
        isSubmitVisible.set(false);
    }
    public final void showUploadState() {
        // Upload state shows the upload button and the selection; it is entered after frames load.
        isUploadButtonVisible.set(true);
        isSelectionVisible.set(true);
        isPreviewVisible.set(false);
        isSubmitVisible.set(false);
    }
    public final void retry() {
        getLiveEvent().setValue(new ScreenEvent.ClickedOnSwitchCamera(true));
    }

    public final void fetchFrames() {
        // Loading is shown before subscribing; the request runs on the io scheduler and results
        // arrive on the ui scheduler, since LiveData.setValue must be called on the main thread.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        getDisposables().add(getDataManager()
                .fetchGifFrames()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        list -> onFramesLoaded(this, (List) list),
                        error -> onFramesLoadError(this, (Throwable) error)
                ));
    }

    private static final Unit onFramesLoaded(GalbeDexViewModel viewModel, List list) {
        // Loading is hidden, the list is published, and only then does the screen switch to upload
        // state.
        viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        viewModel.getFramesLiveData().setValue(list);
        viewModel.showUploadState();
        return Unit.INSTANCE;
    }

    private static final Unit onFramesLoadError(GalbeDexViewModel viewModel, Throwable error) {
        viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // Throws if the error is null; otherwise the base handler and the logger both receive it.
        Intrinsics.checkNotNull(error);
        viewModel.handleError(error);
        Logger.error(error);
        return Unit.INSTANCE;
    }
    public final ObservableField getSelectedFrameUrl() {
        return selectedFrameUrl;
    }

    public final ObservableArrayList getSelectedItems() {
        return selectedItems;
    }

    public final ObservableBoolean isUploadButtonVisible() {
        return isUploadButtonVisible;
    }

    /**
     * Overwrites both fields; validateAndSubmit and prepareAndUpload read the pair later.
     */
    public final void selectFrame(GifFramesItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        selectedFrameId.set(item.getFrameId());
        selectedFrameUrl.set(item.getFrameUrl());
    }

    public final ObservableBoolean isPreviewVisible() {
        return isPreviewVisible;
    }

    public final ObservableBoolean isSubmitVisible() {
        return isSubmitVisible;
    }

    public final HashMap getPartMap() {
        // The same map instance is returned on every call after the first.
        return (HashMap)partMap.getValue();
    }

    public final ObservableBoolean isPreviewEnabled() {
        return isPreviewEnabled;
    }

    public final ObservableField getTermsAccepted() {
        return termsAccepted;
    }

    public final SingleLiveEvent getTermsDialogEvent() {
        return showTermsEvent;
    }

    public final ObservableBoolean isSaveEnabled() {
        return isSaveEnabled;
    }

    public final ObservableBoolean isGifReady() {
        return isGifReady;
    }

    public final MutableLiveData getFramesLiveData() {
        return (MutableLiveData) framesLiveData.getValue();
    }

    public final ObservableBoolean isSelectionVisible() {
        return isSelectionVisible;
    }

    public final void prepareAndUpload(File inputFile, String outputPath) {
        Intrinsics.checkNotNullParameter(inputFile, "file");
        Intrinsics.checkNotNullParameter(outputPath, "mOutputFilePath");

        // Order of parts: the recorded file first, then the thumbnail made from outputPath.
        partFiles.clear();

        partFiles.add(createFilePart(inputFile));
        partFiles.add(createFilePart(createThumbnail(outputPath)));

        String frameId = (String) selectedFrameId.get();
        // A missing id or url is sent as an empty string rather than omitted.
        String frameIdPart = frameId != null ? frameId : "";

        String frameUrl = (String) selectedFrameUrl.get();
        String frameUrlPart = frameUrl != null ? frameUrl : "";

        RequestBody fidBody = createTextPart(frameIdPart);
        RequestBody urlBody = createTextPart(frameUrlPart);

        // Clearing drops any fields left over from an earlier upload before the two new ones are
        // added.
        getPartMap().clear();
        getPartMap().put("frame_id", fidBody);
        getPartMap().put("frame_url", urlBody);

        uploadGif(partFiles, getPartMap());
    }
    private MultipartBody.Part createFilePart(File file) {
        // Each file body is typed multipart/form-data.
        RequestBody requestBody = RequestBody.Companion.create(file, MediaType.Companion.parse("multipart/form-data"));

        // Both file parts share the form field name "file" and differ only in their file names.
        return MultipartBody.Part.Companion.createFormData("file", file.getName(), requestBody);
    }

    public final void uploadGif(List<MultipartBody.Part> files, HashMap partMap) {
        Intrinsics.checkNotNullParameter(files, "files");
        Intrinsics.checkNotNullParameter(partMap, "partMap");

        // Loading stays visible until one of the two callbacks hides it.
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        getDisposables().add(getDataManager().uploadGifVideos(
                files,
                partMap
        ).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(
                response -> onGifUploaded(this, (GalbeDexResponse) response),
                error -> onGalbeDexError(this, (Throwable) error)
        ));
    }

    private static final Unit onGifUploaded(GalbeDexViewModel viewModel, GalbeDexResponse response) {
        // Saving and the GIF-ready flag are re-enabled on every response, whether it succeeded or
        // not.
        viewModel.setSaveEnabled(true);
        viewModel.setGifReady(true);
        viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        Content content;
        String status;
        if (response != null && (content = response.getContent()) != null) {
            status = content.getStatus();
        } else {
            status = null;
        }
        // Only a status of exactly "1" counts as success; "0" or missing content shows the server
        // message, or a fallback text when there is none.
        if (Intrinsics.areEqual(status, "1")) {
            viewModel.showSubmitState();
        } else {
            String message;
            if (response == null || (message = response.getMessage()) == null) {
                message = "Something went wrong";
            }
            viewModel.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(message));
        }
        return Unit.INSTANCE;
    }

    private static final Unit onGalbeDexError(GalbeDexViewModel viewModel, Throwable error) {
        // The error path re-enables saving but leaves isGifReady as it was.
        viewModel.setSaveEnabled(true);
        viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        Intrinsics.checkNotNull(error);
        viewModel.handleError(error);
        Logger.error(error);
        return Unit.INSTANCE;
    }
    private static final MutableLiveData createFramesLiveData() {
        return new MutableLiveData();
    }

    private static final HashMap createPartMap() {
        return new HashMap();
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the given throwable, checked or not, is thrown
        // unchanged.
        throw (T) thrown;
    }

}
