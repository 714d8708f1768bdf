package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.SquadMappedModel;

public abstract class SquadItemBinding6 extends ViewDataBinding {

  public final ImageView photo;

  public final RelativeLayout itemLayout;

  public final TextView roleName;

  public final TextView staffName;

  protected SquadMappedModel model;

  /**
   * Order is itemLayout, staffName, roleName, photo. The two TextViews share a type, so swapping
   * them compiles but shows the role as the name.
   */
  protected SquadItemBinding6(Object paramObject, View paramView, int paramInt, RelativeLayout paramRelativeLayout, TextView paramTextView1, TextView paramTextView2, ImageView paramImageView) {
    super(paramObject, paramView, paramInt);
    this.itemLayout = paramRelativeLayout;
    this.staffName = paramTextView1;
    this.roleName = paramTextView2;
    this.photo = paramImageView;
  }
}
