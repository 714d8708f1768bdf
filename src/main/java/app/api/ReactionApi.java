package app.api;

import core.result.Result;
import download.DownloadFileRequest;
import download.DownloadResponse;
import kotlin.coroutines.Continuation;

public interface ReactionApi {

    /**
     * The argument named postId is a DownloadFileRequest object, not a String.
     */
    Object getReactions(DownloadFileRequest postId, Continuation<? super Result<DownloadResponse>> continuation);
}
