/*
 * Holds typed references to the views of a video-post screen layout, so callers reach each view
 * without a lookup. The abstract class only stores what its constructor receives. A concrete
 * subclass such as PlayerScreenBinding finds the views in the inflated tree, casts them and passes
 * them up in the constructor's parameter order. Several fields hold nested bindings for included
 * layouts rather than plain views. PlayerScreenBinding also registers the toolbar one as a child
 * binding, so the toolbar's rebinding runs inside the parent's.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import ui.databinding.ContentSectionBinding;

public abstract class BaseVideoPostBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ConstraintLayout bodyLayout;

  public final ConstraintLayout footerLayout;

  public final EditText searchInput;

  public final ConstraintLayout toolbarLayout;

  public final StyledPlayerView playerView;

  /**
   * PlayerScreenBinding builds this from the included row view only when that view was found, so
   * it is null otherwise and must be checked before use.
   */
  public final ItemRowViews headerBinding;

  /**
   * The four item bindings follow the same rule as the header: each is null when its row view was
   * absent from the inflated layout.
   */
  public final ViewHolderBinding firstItemBinding;

  public final ViewHolderBinding secondItemBinding;

  public final ViewHolderBinding thirdItemBinding;

  public final ViewHolderBinding fourthItemBinding;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ImageView closeIcon;

  public final ImageView playIcon;

  public final View divider;

  public final ImageView shareIcon;

  public final ImageView likeIcon;

  public final SimpleDraweeView avatarImage;

  public final ImageView moreIcon;

  public final ConstraintLayout infoLayout;

  public final ImageView badgeIcon;

  public final RecyclerView commentsList;

  public final ImageView backIcon;

  public final ProgressBar loadingBar;

  public final ShimmerFrameLayout shimmerLayout;

  public final SimpleDraweeView thumbnailImage;

  /**
   * Included toolbar binding; PlayerScreenBinding makes it a contained child and runs its bindings
   * at the end of each of its own binding passes.
   */
  public final ContentSectionBinding toolbarBinding;

  public final ObvaToRegularTextView titleText;

  public final ObvaToRegularTextView subtitleText;

  public final ObvaToRegularTextView timeText;

  public final ObvaToRegularTextView countText;

  public final ObvaToRegularTextView descriptionText;

  public final ObvaToRegularTextView nameText;

  public final ConstraintLayout bottomLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve;
   * PlayerScreenBinding passes 1, for the toolbar. Parameters are positional and do not follow the
   * field declaration order, so a subclass must pass each view in exactly this order. Swapping two
   * arguments of the same type, such as leftIcon and rightIcon, still compiles but wires the wrong
   * views.
   */
  public BaseVideoPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout contentLayout, RecyclerView recyclerView,
      ConstraintLayout bodyLayout, ConstraintLayout footerLayout, EditText searchInput,
      ConstraintLayout toolbarLayout, StyledPlayerView playerView, ItemRowViews headerBinding,
      ViewHolderBinding firstItemBinding, ViewHolderBinding secondItemBinding,
      ViewHolderBinding thirdItemBinding, ViewHolderBinding fourthItemBinding, ImageView leftIcon,
      ImageView rightIcon, ImageView closeIcon, ImageView playIcon, View divider, ImageView shareIcon,
      ImageView likeIcon, SimpleDraweeView avatarImage, ImageView moreIcon, ConstraintLayout infoLayout,
      ImageView badgeIcon, RecyclerView commentsList, ImageView backIcon, ProgressBar loadingBar,
      ShimmerFrameLayout shimmerLayout, SimpleDraweeView thumbnailImage,
      ContentSectionBinding toolbarBinding, ObvaToRegularTextView titleText,
      ObvaToRegularTextView subtitleText, ObvaToRegularTextView timeText,
      ObvaToRegularTextView countText, ObvaToRegularTextView descriptionText,
      ObvaToRegularTextView nameText, ConstraintLayout bottomLayout) {
    // The base must be set up first; each assignment below copies the given reference with no null
    // check, so a field is null whenever its argument was.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.searchInput = searchInput;
    this.toolbarLayout = toolbarLayout;
    this.playerView = playerView;
    this.headerBinding = headerBinding;
    this.firstItemBinding = firstItemBinding;
    this.secondItemBinding = secondItemBinding;
    this.thirdItemBinding = thirdItemBinding;
    this.fourthItemBinding = fourthItemBinding;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
    this.playIcon = playIcon;
    this.divider = divider;
    this.shareIcon = shareIcon;
    this.likeIcon = likeIcon;
    this.avatarImage = avatarImage;
    this.moreIcon = moreIcon;
    this.infoLayout = infoLayout;
    this.badgeIcon = badgeIcon;
    this.commentsList = commentsList;
    this.backIcon = backIcon;
    this.loadingBar = loadingBar;
    this.shimmerLayout = shimmerLayout;
    this.thumbnailImage = thumbnailImage;
    this.toolbarBinding = toolbarBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.bottomLayout = bottomLayout;
  }
}
