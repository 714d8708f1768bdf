/*
 * Callback contract for a comment being tapped or its menu being clicked, with the clicked View
 * passed along.
 */
package comments.listeners;

import android.view.View;

import com.telvora.repository.models.mapped.Comments;

public interface CommentMenuListener {
   void onCommentTapped(Comments comment);

   void onCommentMenuClicked(Comments comment, View view);
}
