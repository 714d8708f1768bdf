/*
 * Abstract base for a squad item binding that keeps six view references as public final fields and
 * a protected Squad model in mSquad. The constructor only stores the views a subclass passes in
 * parameter order. No binding runs here, and mSquad stays null until a subclass sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.Squad;

public abstract class SquadItemBinding2 extends ViewDataBinding {

	public final View viewBadge;
	public final TextView textName;
	public final TextView textRole;
	public final ImageView imageSquad;
	public final LinearLayout layoutSquad;
	public final TextView textSubtitle;
	protected Squad mSquad;

	protected SquadItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, View viewBadge, TextView textName, TextView textRole, ImageView imageSquad, LinearLayout layoutSquad, TextView textSubtitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.viewBadge = viewBadge;
		this.textName = textName;
		this.textRole = textRole;
		this.imageSquad = imageSquad;
		this.layoutSquad = layoutSquad;
		this.textSubtitle = textSubtitle;
	}
}
