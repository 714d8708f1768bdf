/*
 * Declares chat socket operations as suspend calls, and every one of them resumes with a Boolean.
 */
package app.api;

import com.miriria.domain.entities.socket.DMDirectMessage;
import com.miriria.domain.entities.socket.DMReceiveMessage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * listenMessages takes a Function1 that receives a DMReceiveMessage and returns Unit. Its own
 * continuation still resumes with a Boolean, separately from the callback.
 */
public interface ChatApi {
    //connect to chat
    Object connect(Continuation<? super Boolean> continuation);
    // disconnect Chat
    Object disconnect(Continuation<? super Boolean> continuation);
    // emit direct message
    Object sendMessage(DMDirectMessage directMessage, Continuation<? super Boolean> continuation);
    // get socket messages
    Object listenMessages(Function1<? super DMReceiveMessage, Unit> event, Continuation<? super Boolean> continuation);

}
