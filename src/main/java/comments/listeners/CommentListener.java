/*
 * Callback contract for reacting when a comment is selected or liked.
 */
package comments.listeners;

import com.telvora.repository.models.mapped.Comments;

public interface CommentListener {
   void onCommentSelected(Comments comment);

   void onCommentLiked(Comments comment);
}
