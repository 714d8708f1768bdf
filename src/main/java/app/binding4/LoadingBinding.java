/*
 * Abstract data-binding holder for a loading layout with a progress bar, a regular message text
 * and a bold title text. Its inflate methods pass the caller's parent and attach flag straight to
 * ViewDataBinding.inflateInternal. The root can therefore take the parent's layout parameters and
 * be attached during inflation.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.presentation.customView.ObvaToBoldTextView;

public abstract class LoadingBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ObvaToRegularTextView messageText;

    @NonNull
    public final ObvaToBoldTextView titleText;

    public LoadingBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ProgressBar progressBar,
            ObvaToRegularTextView messageText,
            ObvaToBoldTextView titleText
    ) {
        // The three views must come from a subclass that has already found them in the inflated
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static LoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Delegates using the default component from DataBindingUtil.
        return inflate(
                inflater,
                parent,
                attachToParent,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static LoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // When attachToParent is true, the inflated layout is added to parent as part of
        // inflation. When it is false and parent is non-null, parent still supplies the layout
        // parameters.
        return (LoadingBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.loading,
                parent,
                attachToParent,
                component
        );
    }
}
