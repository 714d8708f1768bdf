/*
 * Declares one suspend call that takes UploadVideoOnSignedUrlParams and resumes with a Result
 * wrapping UploadVideoOnSignedUrlInfo.
 */
package app.api;

import app.upload.model.UploadVideoOnSignedUrlInfo;
import app.upload.model.UploadVideoOnSignedUrlParams;
import core.result.Result;
import kotlin.coroutines.Continuation;

public interface UploadApi {

    Object getUploadUrl(UploadVideoOnSignedUrlParams uploadVideoOnSignedUrlParams, Continuation<? super Result<UploadVideoOnSignedUrlInfo>> continuation);
}
