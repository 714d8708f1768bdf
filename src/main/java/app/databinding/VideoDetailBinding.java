/*
 * Declares an abstract data-binding holder with final references to the 29 views of a layout.
 * Among them are text views, image views, layouts, an EditText, a SwitchCompat, a RecyclerView, a
 * WebView and a YouTubePlayerView, plus a protected ReplyViewModel slot. The constructor passes
 * the binding component, root and local field count to ViewDataBinding and stores each view as
 * given; it binds no values itself.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.comment.di.ReplyViewModel;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class VideoDetailBinding extends ViewDataBinding {

    /**
     * Not assigned by the constructor, so it is null until something sets it.
     */
    protected ReplyViewModel mViewModel;

    public final TextView textViewComments;

    public final LinearLayout videoTagLayout;

    public final LinearLayout layoutBottom;

    public final ImageView imageViewPreview;

    public final EditText editTextComment;

    public final ImageView addComment;

    public final FrameLayout videoContainer;

    public final ImageView minmizeScreen;

    public final ImageView videoShareIcon;

    public final LinearLayout playerControlPanel;

    public final LinearLayout layoutWrapper;

    public final ImageView imageIcon;

    public final TextView textDate;

    /**
     * A plain ProgressBar, unlike progressBarComment and webProgress, which are
     * ContentLoadingProgressBar and can delay showing and hiding.
     */
    public final ProgressBar progressBar;

    public final FrameLayout layoutOverlay;

    /**
     * A RelativeLayout here, whereas layoutBottom and layoutWrapper are LinearLayouts.
     */
    public final RelativeLayout layoutHeader;

    public final RecyclerView listOne;

    public final SwitchCompat autoplayToggle;

    public final TextView textDesc;

    public final TextView textViewTitle;

    public final TextView textAuthor;

    public final ImageView imageLike;

    public final ImageView imageDislike;

    public final CoordinatorLayout commentWrapper;

    public final ContentLoadingProgressBar progressBarComment;

    public final TextView failedErrorView;

    public final WebView webView;

    public final ContentLoadingProgressBar webProgress;

    /**
     * The YouTubePlayerView from the imported player library; it is a different view from webView.
     */
    public final YouTubePlayerView videoWeb;

    /**
     * Several parameters share a type, such as the image views and the text views. A caller that
     * swaps two of them still compiles but binds the wrong view, so the order must match the
     * fields below.
     */
    protected VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textViewComments, LinearLayout videoTagLayout, LinearLayout layoutBottom, ImageView imageViewPreview
        , EditText editTextComment, ImageView addComment, FrameLayout videoContainer, ImageView minmizeScreen
        , ImageView videoShareIcon, LinearLayout playerControlPanel, LinearLayout layoutWrapper, ImageView imageIcon
        , TextView textDate, ProgressBar progressBar, FrameLayout layoutOverlay, RelativeLayout layoutHeader
        , RecyclerView listOne, SwitchCompat autoplayToggle, TextView textDesc, TextView textViewTitle
        , TextView textAuthor, ImageView imageLike, ImageView imageDislike, CoordinatorLayout commentWrapper
        , ContentLoadingProgressBar progressBarComment, TextView failedErrorView, WebView webView, ContentLoadingProgressBar webProgress
        , YouTubePlayerView videoWeb
    ) {
        // ViewDataBinding sizes its observable registrations from the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewComments = textViewComments;
        this.videoTagLayout = videoTagLayout;
        this.layoutBottom = layoutBottom;
        this.imageViewPreview = imageViewPreview;
        this.editTextComment = editTextComment;
        this.addComment = addComment;
        this.videoContainer = videoContainer;
        this.minmizeScreen = minmizeScreen;
        this.videoShareIcon = videoShareIcon;
        this.playerControlPanel = playerControlPanel;
        this.layoutWrapper = layoutWrapper;
        this.imageIcon = imageIcon;
        this.textDate = textDate;
        this.progressBar = progressBar;
        this.layoutOverlay = layoutOverlay;
        this.layoutHeader = layoutHeader;
        this.listOne = listOne;
        this.autoplayToggle = autoplayToggle;
        this.textDesc = textDesc;
        this.textViewTitle = textViewTitle;
        this.textAuthor = textAuthor;
        this.imageLike = imageLike;
        this.imageDislike = imageDislike;
        this.commentWrapper = commentWrapper;
        this.progressBarComment = progressBarComment;
        this.failedErrorView = failedErrorView;
        this.webView = webView;
        this.webProgress = webProgress;
        this.videoWeb = videoWeb;
    }

}
