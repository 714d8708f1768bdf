package adapter;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.telvora.BR;
import com.telvora.R;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.Photos;

import java.util.List;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base2.BindingViewHolder;
import app.base2.ClickListener;
import app.base2.CommentsListener;
import app.base2.DataBindingAdapter;
import app.base2.ItemActionListener;
import app.databinding.PhotosBinding;
import app.di.providers.LandingPageNavigator;
import app.ui.gesture.LikeViewHolder;
import comments.listeners.CommentListener;

/**
 * The photo galleries list (photos_item rows) of the older screen set, as the news list does it: the
 * row's gestures go to the screen (a double tap reacts, a tap opens the gallery), a gallery's comment
 * callbacks come back here from its item and go on to the screen, and a tap on its latest comment
 * opens the replies.
 */
public final class PhotosAdapter extends DataBindingAdapter implements CommentsListener, ClickListener {
    private final List<Photos> photosList;
    private final LandingPageNavigator landingPageNavigator;
    private ItemActionListener itemActionListener;
    private CommentListener commentListener;

    public PhotosAdapter(List<Photos> photosList, LandingPageNavigator landingPageNavigator) {
        this.photosList = photosList;
        this.landingPageNavigator = landingPageNavigator;
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.itemActionListener = listener;
    }

    public void setCommentListener(CommentListener listener) {
        this.commentListener = listener;
    }

    /** Replaces the shown galleries. */
    public void setPhotos(List<Photos> photos) {
        photosList.clear();
        photosList.addAll(photos);
        notifyDataSetChanged();
    }

    @Override
    public int layoutIdFor(int position) {
        return R.layout.photos_item;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotosBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new LikeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return photosList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LikeViewHolder likeHolder = (LikeViewHolder) holder;
        Photos photos = photosList.get(position);
        likeHolder.setTapListener(itemActionListener);
        likeHolder.setClickListener(this);
        photos.setListener(this);
        if (!likeHolder.getBinding().setVariable(BR.viewModel, photos)) {
            throw new IllegalStateException("Binding " + likeHolder.getBinding() + " viewModel variable name should be 'viewModel'");
        }
        likeHolder.getBinding().executePendingBindings();
    }

    /** A row's subtitle: who reacted to the gallery's latest comment. */
    @Override
    public void onClick(String value) {
        if (commentListener != null) {
            commentListener.onCommentLiked(photosList.get(Integer.parseInt(value)).getCommets());
        }
    }

    @Override
    public void onReportClicked(Comments comments) {
        if (commentListener != null) {
            commentListener.onCommentSelected(comments);
        }
    }

    @Override
    public void onItemClick(Comments comments) {
        if (comments != null) {
            landingPageNavigator.openRegisterUser(true, R.id.fragmentContainer, "", comments);
        }
    }

    @Override
    public void onCommentPosted(String text, Integer assetId, Object photos) {
        if (itemActionListener != null) {
            itemActionListener.onAction(text, assetId != null ? assetId : 0, photos);
        }
        notifyDataSetChanged();
    }

    /** A reaction set on the gallery's card: redrawn, then reported after its heart animation. */
    @Override
    public void onReactionChanged(Object photos) {
        new Handler().postDelayed(() -> {
            notifyDataSetChanged();
            if (itemActionListener != null) {
                itemActionListener.onSelect(photos);
            }
        }, 400);
    }
}
