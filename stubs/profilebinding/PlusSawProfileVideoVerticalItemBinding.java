// Stand-in for data-binding compiler output (not generated in this build): the view binding of
// layout sdkprofile_video_vertical_item (a video or draft card of the profile's list in the vertical feed mode, app.profile.ui.VideoAdapter / app.draft.DraftVideoViewHolder).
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

public final class PlusSawProfileVideoVerticalItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout cardView;
    public final SimpleDraweeView imageThumbnail;
    public final ImageView imgThumbnailDraft;
    public final SimpleDraweeView imageOne;
    public final SimpleDraweeView imageTwo;
    public final ImageView infoInactiveImg;
    public final ImageView leftIcon;
    public final ImageView imgLike;
    public final ImageView imgMore;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Unchecked lookups: an ID the vertical card layout lacks becomes a null field in this stub.
     * Generated view binding throws NullPointerException with the missing ID instead.
     */
    private PlusSawProfileVideoVerticalItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.cardView = rootView.findViewById(R.id.sdkprofile_vcard_frame);
        this.imageThumbnail = rootView.findViewById(R.id.sdkprofile_vcard_thumbnail);
        this.imgThumbnailDraft = rootView.findViewById(R.id.sdkprofile_vcard_thumbnail_draft);
        this.imageOne = rootView.findViewById(R.id.sdkprofile_vcard_overlay);
        this.imageTwo = rootView.findViewById(R.id.sdkprofile_vcard_image);
        this.infoInactiveImg = rootView.findViewById(R.id.sdkprofile_vcard_info_inactive);
        this.leftIcon = rootView.findViewById(R.id.sdkprofile_vcard_badge);
        this.imgLike = rootView.findViewById(R.id.sdkprofile_vcard_like);
        this.imgMore = rootView.findViewById(R.id.sdkprofile_vcard_more);
        this.titleText = rootView.findViewById(R.id.sdkprofile_vcard_title);
        this.subtitleText = rootView.findViewById(R.id.sdkprofile_vcard_subtitle);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlusSawProfileVideoVerticalItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sdkprofile_video_vertical_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlusSawProfileVideoVerticalItemBinding((LinearLayout) root);
    }

    public static PlusSawProfileVideoVerticalItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
