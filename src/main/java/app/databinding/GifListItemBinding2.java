/*
 * Holds a GIF cell's image and play icon, plus the GifListItem behind them; a subclass passes both
 * views to the constructor, which keeps them as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.GifListItem;

public abstract class GifListItemBinding2 extends ViewDataBinding {

  public final ImageView gifImage;

  public final ImageView playIcon;

  protected GifListItem gifItem;

  protected GifListItemBinding2(Object bindingComponent, View root, int localFieldCount, ImageView gifImage, ImageView playIcon) {
    super(bindingComponent, root, localFieldCount);
    this.gifImage = gifImage;
    this.playIcon = playIcon;
  }
}
