/*
 * Declares suspend calls that read, clear and delete drafts.
 */
package app.api;

import draft.DraftVideo;
import kotlin.Unit;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * resolve drafts
 */
public interface DraftApi {

    /**
     * Resumes with a plain List of DraftVideo, not wrapped in Result.
     */
    Object getDrafts(Continuation<? super List<DraftVideo>> continuation);

    Object clearDrafts(Continuation<? super Unit> continuation);

    /**
     * The draft is chosen by an int id, and the call resumes with Unit.
     */
    Object deleteDraft(int draftId, Continuation<? super Unit> continuation);

}
