/*
 * Declares the views of a text item: a root constraint layout, an icon, and title and subtitle
 * text views. The inflate overloads inflate the text item layout resource through the data-binding
 * runtime. The three-argument form supplies the library's default binding component; the
 * four-argument form takes it explicitly and is marked deprecated.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import resources.LayoutIds;

public abstract class TextItemBinding extends ViewDataBinding {

    @NonNull
    public final ObvaToMediumTextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ObvaToRegularTextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The leading three arguments go to ViewDataBinding; the four views are stored as given and
     * are marked non-null.
     */
    public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ObvaToMediumTextView titleText, @NonNull AppCompatImageView iconImage, @NonNull ObvaToRegularTextView subtitleText, @NonNull ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The default component is whatever DataBindingUtil has registered app-wide, or null if
        // none was set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // attachToParent decides whether the inflated layout is added to parent; the returned
        // binding wraps the inflated layout's root either way.
        return inflateInternal(inflater, LayoutIds.textItem, parent, attachToParent, component);
    }
}
