package app.comments.reply;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.payloads.CommentPayload;

import java.util.List;

import analytics.CommentHelper;
import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.repository.RemoteRepositoryImpl;
import io.reactivex.Observable;
import kotlin.text.StringsKt;
import schedulers.SchedulerProvider;

/**
 * The replies screen (ReplyFragment, reply_listing): a comment and the replies under it, the reply box,
 * reactions on a reply and deleting one's own reply. Written from its callers, the screen and the
 * layout's binding; it talks to the same repository calls as the other comment screens.
 */
public final class CommentViewModel extends BaseViewModel {
    /** The comment replied to, then its replies, as the list shows them. */
    private final ObservableList<Comments> comments = new ObservableArrayList<>();
    private final MutableLiveData<List<Comments>> commentsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    /** True while a signed-in fan may react and reply (set from the login state on resume). */
    private final ObservableField<Boolean> editingState = new ObservableField<>(Boolean.FALSE);
    private final ObservableField<Integer> assetIdField = new ObservableField<>(0);
    private final ObservableField<Integer> assetTypeIdField = new ObservableField<>(0);
    private final ObservableField<Boolean> titleVisibleField = new ObservableField<>(Boolean.FALSE);
    private final ObservableField<String> commentText = new ObservableField<>("");
    private final ObservableField<Boolean> emptyState = new ObservableField<>(Boolean.FALSE);
    private Comments selectedComment;
    /** A reply picked from a reply's menu; the next reply goes under the same comment thread. */
    private Comments replyComment;
    private boolean replyVisible;

    public CommentViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public ObservableList<Comments> getComments() {
        return comments;
    }

    public MutableLiveData<List<Comments>> getCommentsLiveData() {
        return commentsLiveData;
    }

    public MutableLiveData<Boolean> getRefreshLiveData() {
        return refreshLiveData;
    }

    public ObservableField<Boolean> getEditingState() {
        return editingState;
    }

    public ObservableField<Integer> getAssetIdField() {
        return assetIdField;
    }

    public ObservableField<Integer> getAssetTypeIdField() {
        return assetTypeIdField;
    }

    public ObservableField<Boolean> getTitleVisibleField() {
        return titleVisibleField;
    }

    public ObservableField<String> getCommentText() {
        return commentText;
    }

    public ObservableField<Boolean> getEmptyState() {
        return emptyState;
    }

    public Comments getSelectedComment() {
        return selectedComment;
    }

    public void setSelectedComment(Comments comment) {
        this.selectedComment = comment;
    }

    public void setReplyComment(Comments comment) {
        this.replyComment = comment;
    }

    public void setReplyVisible(boolean visible) {
        this.replyVisible = visible;
    }

    public boolean isReplyVisible() {
        return replyVisible;
    }

    /** The session flag the sign-in sets and the sign-out clears, as the other comment screens read it. */
    public boolean isLoggedIn() {
        return getDataManager().isAnalyticsEnabled();
    }

    /** The signed-in fan's stored details (e-mail, phone). */
    public RemoteRepositoryImpl getUserProfile() {
        return getDataManager();
    }

    /** A guest is told to sign in; the screen shows the message and goes back. */
    public void requestLogin() {
        getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Please Login first"));
    }

    /** Reads the replies of the selected comment. */
    public void loadComments() {
        if (selectedComment == null) {
            return;
        }
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        Observable replies = getDataManager().fetchReplies(String.valueOf(assetIdField.get()),
                String.valueOf(assetTypeIdField.get()), String.valueOf(selectedComment.getCommentId()));
        getDisposables().add(replies.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(list -> {
                    commentsLiveData.setValue((List<Comments>) list);
                    getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                }, error -> handleError((Throwable) error)));
    }

    /** Shows the comment replied to, then its replies. */
    public void applyComments(Comments parent, List<Comments> replies) {
        comments.clear();
        if (parent != null) {
            comments.add(parent);
        }
        if (replies != null) {
            comments.addAll(replies);
        }
        emptyState.set(replies == null || replies.isEmpty());
    }

    /**
     * The reply box's send button: a guest is asked to sign in, and text that is empty once trimmed
     * sends nothing. A reply goes under the selected comment; the replies are then read again.
     */
    public void onCommentClicked(View view) {
        if (!isLoggedIn()) {
            requestLogin();
            return;
        }
        String text = commentText.get();
        if (text == null || StringsKt.trim((CharSequence) text).toString().isEmpty() || selectedComment == null) {
            return;
        }
        CommentPayload payload = CommentHelper.createCommentPayload(assetIdField.get(), assetTypeIdField.get(), null,
                text, String.valueOf(selectedComment.getCommentId()), 4, getDataManager().getEmail());
        commentText.set("");
        replyComment = null;
        send(getDataManager().postComment(payload));
    }

    /** A reaction on a reply, sent for the reply's own comment id. */
    public void updateReaction(int assetId, int assetTypeId, Integer reaction, String commentId, Comments comment) {
        send(getDataManager().postComment(CommentHelper.createCommentPayload(assetId, assetTypeId, commentId, null,
                null, reaction, getDataManager().getEmail())));
    }

    /** Deletes one's own reply. */
    public void deleteComment(Comments comment) {
        if (comment == null) {
            return;
        }
        comments.remove(comment);
        send(getDataManager().editOrDeleteComment(CommentHelper.createEditDeletePayload(
                String.valueOf(comment.getCommentId()), String.valueOf(comment.getCommentText()), "D", getDataManager().getEmail())));
    }

    private void send(Observable request) {
        getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        getDisposables().add(request.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    refreshLiveData.setValue(Boolean.TRUE);
                    loadComments();
                }, error -> handleError((Throwable) error)));
    }
}
