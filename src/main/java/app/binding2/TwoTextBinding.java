/*
 * Abstract data-binding base holding two text views and a ConstraintLayout container, which a
 * subclass such as TextPairBinding fills in. It has no inflate or bind method, so instances come
 * only through subclass constructors.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final ObvaToRegularTextView titleView;

    public final ConstraintLayout container;

    public final ObvaToRegularTextView subtitleView;

    public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount

            , ObvaToRegularTextView titleView,

            ConstraintLayout container,

            ObvaToRegularTextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
    }
}
