package base;

import android.view.View;

import com.telvora.repository.models.mapped.Comments;

/**
 * The comment list's menu callback (ui.comments.CommentsAdapter): a comment row's menu was tapped, with the
 * tapped view to anchor the edit/delete menu on. The article and reply screens implement it.
 */
public interface CommentActionListener {
    void onCommentAction(Comments comment, View view);
}
