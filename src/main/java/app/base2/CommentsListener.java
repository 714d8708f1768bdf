package app.base2;

import com.telvora.repository.models.mapped.Comments;

/**
 * Comment callbacks of the content cards (report, open, post, react). The post and reaction payloads are
 * untyped Objects.
 */
public interface CommentsListener {

    void onReportClicked(Comments comments);

    void onItemClick(Comments comments);

    void onCommentPosted(String str, Integer num, Object obj);

    void onReactionChanged(Object obj);

}
