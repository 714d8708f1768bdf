/*
 * Declares one suspend call that takes a DownloadFileRequest and resumes with a Result wrapping a
 * DownloadResponse.
 */
package app.api;

import core.result.Result;
import download.DownloadFileRequest;
import download.DownloadResponse;
import kotlin.coroutines.Continuation;

public interface ReactionApi {

    /**
     * Downloads downloadFileRequest's URL into its destination file.
     */
    Object downloadFile(DownloadFileRequest downloadFileRequest, Continuation<? super Result<DownloadResponse>> continuation);
}
