/*
 * Holds a squad staff row's layout, name text, role text and photo, plus the SquadMappedModel
 * shown in them; a subclass passes the mapped views in constructor order and binds the model into
 * them.
 */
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

  protected SquadItemBinding6(Object bindingComponent, View root, int localFieldCount, RelativeLayout itemLayout, TextView staffName, TextView roleName, ImageView photo) {
    super(bindingComponent, root, localFieldCount);
    this.itemLayout = itemLayout;
    this.staffName = staffName;
    this.roleName = roleName;
    this.photo = photo;
  }
}
