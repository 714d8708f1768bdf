// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_video_item (a video or draft card of the profile's grid, app.profile.ui.VideoAdapter / app.draft.DraftCardViewHolder).
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

import com.telvora.R;

public final class PlusSawProfileVideoItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LinearLayout topLayout;
    public final SimpleDraweeView imgThumbnail;
    public final ImageView imgThumbnailDraft;
    public final SimpleDraweeView imageOne;
    public final ImageView infoInactiveImg;
    public final ImageView avatarBadge;
    public final ImageView likeIcon;
    public final FrameLayout cardDraft;
    public final ImageView obvaToProfileSeeMore;
    public final FrameLayout obvaToProfileClTextContainer;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * No lookup here is checked, so a card layout missing any of these IDs leaves that field null.
     * Generated view binding throws NullPointerException naming the missing ID while binding.
     */
    private PlusSawProfileVideoItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.topLayout = rootView.findViewById(R.id.sdkprofile_card_top);
        this.imgThumbnail = rootView.findViewById(R.id.sdkprofile_card_thumbnail);
        this.imgThumbnailDraft = rootView.findViewById(R.id.sdkprofile_card_thumbnail_draft);
        this.imageOne = rootView.findViewById(R.id.sdkprofile_card_overlay);
        this.infoInactiveImg = rootView.findViewById(R.id.sdkprofile_card_info_inactive);
        this.avatarBadge = rootView.findViewById(R.id.sdkprofile_card_badge);
        this.likeIcon = rootView.findViewById(R.id.sdkprofile_card_like);
        this.cardDraft = rootView.findViewById(R.id.sdkprofile_card_draft);
        this.obvaToProfileSeeMore = rootView.findViewById(R.id.sdkprofile_card_more);
        this.obvaToProfileClTextContainer = rootView.findViewById(R.id.sdkprofile_card_text_container);
        this.titleText = rootView.findViewById(R.id.sdkprofile_card_title);
        this.subtitleText = rootView.findViewById(R.id.sdkprofile_card_subtitle);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlusSawProfileVideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlusSawProfileVideoItemBinding((LinearLayout) root);
    }

    public static PlusSawProfileVideoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
