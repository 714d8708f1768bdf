/*
 * Declares suspend calls that take a list of video id strings to save or delete, each resuming
 * with Unit.
 */
package app.api;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ListSyncApi {

    Object saveList(List<String> videoId, Continuation<? super Unit> continuation);

    Object deleteList(List<String> videoId, Continuation<? super Unit> continuation);

}
