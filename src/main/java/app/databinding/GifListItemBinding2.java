package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.GifListItem;

public abstract class GifListItemBinding2 extends ViewDataBinding {

  public final ImageView gifImage;

  public final ImageView playIcon;

  protected GifListItem gifItem;

  /**
   * gifImage comes before playIcon; both are ImageViews, so swapped arguments compile silently.
   */
  protected GifListItemBinding2(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2) {
    super(paramObject, paramView, paramInt);
    this.gifImage = paramImageView1;
    this.playIcon = paramImageView2;
  }
}
