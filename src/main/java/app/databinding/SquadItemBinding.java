/*
 * Holds the single name TextView of a squad row and the SquadMappedModel that a subclass binds
 * into it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.SquadMappedModel;

public abstract class SquadItemBinding extends ViewDataBinding {
    public final TextView nameView;

    protected SquadMappedModel squad;

    protected SquadItemBinding(Object bindingComponent, View root, int localFieldCount, TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = name;
    }
}
