/*
 * Abstract data-binding holder for a simple text row with title and subtitle texts, a divider view
 * and its root ConstraintLayout. The inflate methods pass the parent and the attach flag through
 * to ViewDataBinding.inflateInternal for the simple text layout, so the row can be attached during
 * inflation.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class SimpleTextBinding extends ViewDataBinding {

    @NonNull
    public final ObvaToRegularTextView titleText;

    @NonNull
    public final ObvaToRegularTextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootLayout;

    public SimpleTextBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ObvaToRegularTextView titleText,
            ObvaToRegularTextView subtitleText,
            View divider,
            ConstraintLayout rootLayout
    ) {
        // localFieldCount is forwarded unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static SimpleTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Uses the default component from DataBindingUtil.
        return inflate(
                inflater,
                parent,
                attachToParent,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static SimpleTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // When attachToParent is true, the root is added to parent during inflation. When it is
        // false, a non-null parent still supplies the root's layout parameters.
        return (SimpleTextBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.simpleText,
                parent,
                attachToParent,
                component
        );
    }
}
