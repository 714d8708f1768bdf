/*
 * Abstract binding base for a squad row with a container, name and role texts and an image; it
 * holds the SquadMappedModel for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.SquadMappedModel;

public abstract class SquadItemBinding4 extends ViewDataBinding {

    // views
    public final RelativeLayout container;
    public final TextView nameText;
    public final TextView roleText;
    public final ImageView imageView;
    // variables
    protected SquadMappedModel squad;

    /**
     * nameText and roleText share a type, so passing them in the wrong order still compiles and
     * puts each text in the other's place.
     */
    protected SquadItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , TextView nameText
        , TextView roleText
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameText = nameText;
        this.roleText = roleText;
        this.imageView = imageView;
    }

}
