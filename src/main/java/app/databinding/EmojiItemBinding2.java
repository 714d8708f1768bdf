/*
 * Abstract data-binding base for an emoji item layout that holds five view references (two
 * RelativeLayouts and three ImageViews) and a protected EmojiItem slot; its constructor passes the
 * setup arguments to ViewDataBinding and then stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvora.repository.models.mapped.EmojiItem;

public abstract class EmojiItemBinding2 extends androidx.databinding.ViewDataBinding {

  /**
   * Nothing in this class assigns it, so it stays null until a subclass or same-package code sets
   * it.
   */
  protected EmojiItem emojiItem;
  public final RelativeLayout itemContainer;

  public final ImageView emojiIcon;

  public final ImageView reactionIcon;

  public final ImageView selectedIcon;

  public final RelativeLayout overlayLayout;

  protected EmojiItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemContainer, ImageView emojiIcon, ImageView reactionIcon, ImageView selectedIcon,
      RelativeLayout overlayLayout) {
    super(_bindingComponent, _root, _localFieldCount );
    this.itemContainer = itemContainer;
    this.emojiIcon = emojiIcon;
    this.reactionIcon = reactionIcon;
    this.selectedIcon = selectedIcon;
    this.overlayLayout = overlayLayout;
  }

}
