/*
 * Declares final references for one Videos item's layout: five count and detail TextViews beside a
 * title and a date, eleven ImageViews, five LinearLayouts, a RelativeLayout, an EditText and a
 * plain divider View. A nullable mVideos slot holds the item. A concrete subclass supplies the
 * views through the constructor and implements ViewDataBinding's bind hooks. This class only
 * stores what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.Videos;

/**
 * Abstract, so executeBindings, setVariable and the other ViewDataBinding hooks come from the
 * subclass, which decides how mVideos reaches the views.
 */
public abstract class VideoItemBinding extends ViewDataBinding {

    // data item
    @Nullable
    protected Videos mVideos;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final ImageView watchIcon;
    @NonNull
    public final ImageView notifyIcon;
    @NonNull
    public final ImageView closeIconAlt;
    /**
     * Typed as plain View, so whatever view sits at that position satisfies the subclass's cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView viewCountText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView bookmarkIcon;

    /**
     * Takes 26 views in field order. Many share a type, such as the ImageViews, TextViews and
     * LinearLayouts, so a swapped argument still compiles and binds the wrong widget.
     */
    protected VideoItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleText,
            TextView dateText,
            ImageView thumbnailImage,
            LinearLayout likeLayout,
            LinearLayout commentLayout,
            LinearLayout shareLayout,
            ImageView likeIcon,
            EditText commentInput,
            ImageView shareIcon,
            ImageView moreIcon,
            ImageView downloadIcon,
            ImageView playIcon,
            RelativeLayout bottomBar,
            LinearLayout actionsLayout,
            LinearLayout menuLayout,
            ImageView favoriteIcon,
            ImageView watchIcon,
            ImageView notifyIcon,
            ImageView closeIconAlt,
            View divider,
            TextView viewCountText,
            TextView likeCountText,
            TextView commentCountText,
            TextView durationText,
            TextView descriptionText,
            ImageView bookmarkIcon
    ) {
        // localFieldCount sizes ViewDataBinding's table of observed slots, so it must cover every
        // slot id the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.dateText = dateText;
        this.thumbnailImage = thumbnailImage;
        this.likeLayout = likeLayout;
        this.commentLayout = commentLayout;
        this.shareLayout = shareLayout;
        this.likeIcon = likeIcon;
        this.commentInput = commentInput;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.downloadIcon = downloadIcon;
        this.playIcon = playIcon;
        this.bottomBar = bottomBar;
        this.actionsLayout = actionsLayout;
        this.menuLayout = menuLayout;
        this.favoriteIcon = favoriteIcon;
        this.watchIcon = watchIcon;
        this.notifyIcon = notifyIcon;
        this.closeIconAlt = closeIconAlt;
        this.divider = divider;
        this.viewCountText = viewCountText;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.durationText = durationText;
        this.descriptionText = descriptionText;
        this.bookmarkIcon = bookmarkIcon;
    }

}
