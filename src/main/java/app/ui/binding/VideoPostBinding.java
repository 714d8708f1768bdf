/*
 * Holds final references to the 27 views of the video post layout, covering the player and its
 * overlay icons, the header, the text block, a loading area and a RecyclerView. It also inflates
 * that layout through the data binding runtime. VideoDetailBinding is one subclass: it finds the
 * views, passes them here by position, and applies theming on rebind, while this class only stores
 * them. The three-argument inflate forwards to the four-argument one with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sheets.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class VideoPostBinding extends ViewDataBinding {

    /**
     * This is the only list inside the post layout; this class sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final AppCompatImageView shareIcon;

    /**
     * usernameText, captionText, nameText, subtitleText and titleText all share this text view
     * type, while descriptionText and durationText use other types.
     */
    @NonNull
    public final ObvaToRegularTextView usernameText;

    @NonNull
    public final ConstraintLayout infoContainer;

    /**
     * Declared as a plain TextView rather than the custom text view type used by the neighbouring
     * fields, so only TextView methods are reachable without a cast.
     */
    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout mediaContainer;

    @NonNull
    public final AppCompatImageView likeIcon;

    @NonNull
    public final ObvaToRegularTextView captionText;

    @NonNull
    public final ConstraintLayout actionContainer;

    @NonNull
    public final AppCompatImageView commentIcon;

    @NonNull
    public final ConstraintLayout countContainer;

    @NonNull
    public final AppCompatImageView moreIcon;

    @NonNull
    public final ConstraintLayout playerContainer;

    @NonNull
    public final AppCompatImageView muteIcon;

    /**
     * This class never attaches, prepares or releases a player; it only holds the view reference.
     */
    @NonNull
    public final StyledPlayerView playerView;

    /**
     * Declared with a different custom text view type from the other text fields, so code that
     * treats the text fields uniformly must account for it.
     */
    @NonNull
    public final ObvaToMediumTextView durationText;

    @NonNull
    public final AppCompatImageView fullscreenIcon;

    @NonNull
    public final ConstraintLayout loadingContainer;

    @NonNull
    public final ObvaToRegularTextView nameText;

    @NonNull
    public final ObvaToRegularTextView subtitleText;

    /**
     * avatarImage and thumbnailImage share the SimpleDraweeView type, so those two constructor
     * arguments can be exchanged without a compile error.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;

    /**
     * VideoDetailBinding tints this bar on each rebind; the bar's visibility is not managed here.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SimpleDraweeView thumbnailImage;

    @NonNull
    public final ObvaToRegularTextView titleText;

    /**
     * Subclasses pass arguments by position, and VideoDetailBinding supplies its binding slots in
     * exactly this sequence. Eight ConstraintLayouts, seven AppCompatImageViews, five
     * ObvaToRegularTextViews and two SimpleDraweeViews share types. A swapped pair of the same
     * type therefore still compiles and silently binds one view in place of another. Adding or
     * reordering a parameter means updating every subclass's cast list to match.
     */
    public VideoPostBinding(Object dataBindingComponent,
                                @NonNull View root,
                                int views,
                                @NonNull RecyclerView recyclerView,
                                @NonNull ConstraintLayout topContainer,
                                @NonNull AppCompatImageView backIcon,
                                @NonNull ConstraintLayout headerContainer,
                                @NonNull AppCompatImageView shareIcon,
                                @NonNull ObvaToRegularTextView usernameText,
                                @NonNull ConstraintLayout infoContainer,
                                @NonNull TextView descriptionText,
                                @NonNull ConstraintLayout mediaContainer,
                                @NonNull AppCompatImageView likeIcon,
                                @NonNull ObvaToRegularTextView captionText,
                                @NonNull ConstraintLayout actionContainer,
                                @NonNull AppCompatImageView commentIcon,
                                @NonNull ConstraintLayout countContainer,
                                @NonNull AppCompatImageView moreIcon,
                                @NonNull ConstraintLayout playerContainer,
                                @NonNull AppCompatImageView muteIcon,
                                @NonNull StyledPlayerView playerView,
                                @NonNull ObvaToMediumTextView durationText,
                                @NonNull AppCompatImageView fullscreenIcon,
                                @NonNull ConstraintLayout loadingContainer,
                                @NonNull ObvaToRegularTextView nameText,
                                @NonNull ObvaToRegularTextView subtitleText,
                                @NonNull SimpleDraweeView avatarImage,
                                @NonNull ProgressBar progressBar,
                                @NonNull SimpleDraweeView thumbnailImage,
                                @NonNull ObvaToRegularTextView titleText) {
        // views is the observable local field count; VideoDetailBinding passes 0, consistent with
        // its onFieldChange tracking nothing.
        super(dataBindingComponent, root, views);
        // Every final field must be assigned exactly once in this constructor, so adding a field
        // means adding a parameter, an assignment here and a matching cast in each subclass.
        this.recyclerView = recyclerView;
        this.topContainer = topContainer;
        this.backIcon = backIcon;
        this.headerContainer = headerContainer;
        this.shareIcon = shareIcon;
        this.usernameText = usernameText;
        this.infoContainer = infoContainer;
        this.descriptionText = descriptionText;
        this.mediaContainer = mediaContainer;
        this.likeIcon = likeIcon;
        this.captionText = captionText;
        this.actionContainer = actionContainer;
        this.commentIcon = commentIcon;
        this.countContainer = countContainer;
        this.moreIcon = moreIcon;
        this.playerContainer = playerContainer;
        this.muteIcon = muteIcon;
        this.playerView = playerView;
        this.durationText = durationText;
        this.fullscreenIcon = fullscreenIcon;
        this.loadingContainer = loadingContainer;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;

    }

    @NonNull
    public static VideoPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        // getDefaultComponent returns null when no default component has been installed.
        return inflate(inflater, root , attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the runtime's binding for LayoutIds.videoPost does
        // not extend VideoPostBinding. root supplies layout parameters, and it becomes the parent
        // only when attachToRoot is true.
        return (VideoPostBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.videoPost, root, attachToRoot, component);
    }
}
