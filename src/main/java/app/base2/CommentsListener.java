package app.base2;

import com.telvora.repository.models.mapped.Comments;

/**
 * Comment callbacks. The action and error payloads are untyped Objects.
 */
public interface CommentsListener {

    void onCommentSelected(Comments comments);

    void onCommentUpdated(Comments comments);

    void onCommentAction(String str, Integer num, Object obj);

    void onCommentError(Object obj);

}
