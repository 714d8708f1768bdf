/*
 * Declares sound suspend calls. All four take the same DirectMessageRequest, so only the method
 * chosen decides the response type.
 */
package app.api;

import app.chat.model.DirectMessageList;
import app.network2.BaseResponse;
import chat.ChatDetailsResponse;
import chat.DeleteMessageResponse;
import chat.DirectMessageRequest;
import core.result.Result;
import kotlin.coroutines.Continuation;

/**
 * The four calls resume with ChatDetailsResponse, DeleteMessageResponse, a BaseResponse subtype
 * and DirectMessageList, in declaration order.
 */
public interface SoundApi {

    Object getSoundFavorites(DirectMessageRequest directMessageRequest, Continuation<? super Result<ChatDetailsResponse>> continuation);


    Object getSoundVideos(DirectMessageRequest directMessageRequest, Continuation<? super Result<DeleteMessageResponse>> continuation);

    Object updateSound(DirectMessageRequest directMessageRequest, Continuation<? super Result<? extends BaseResponse>> continuation);


    Object getSoundDetail(DirectMessageRequest directMessageRequest, Continuation<? super Result<DirectMessageList>> continuation);
}
