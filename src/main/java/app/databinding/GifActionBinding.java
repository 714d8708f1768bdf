/*
 * Holds a GIF action row's share button, thumbnail and title, with the GifListItem it shows; a
 * subclass supplies the inflated views through the constructor and fills them from that item.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.GifListItem;

public abstract class GifActionBinding extends ViewDataBinding {

  public final Button shareButton;

  public final ImageView gifThumbnail;

  public final TextView gifTitle;

  protected GifListItem gifItem;

  protected GifActionBinding(Object bindingComponent, View root, int localFieldCount, Button shareButton, ImageView gifThumbnail, TextView gifTitle) {
    super(bindingComponent, root, localFieldCount);
    this.shareButton = shareButton;
    this.gifThumbnail = gifThumbnail;
    this.gifTitle = gifTitle;
  }
}
