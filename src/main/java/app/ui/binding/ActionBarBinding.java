/*
 * Data-binding base for the action bar layout. It holds five final view references and provides
 * static inflaters that inflate the layout through ViewDataBinding and cast the result to this
 * type. inflate passes the default binding component, and ActionBarBindingImpl unpacks the views
 * and applies the theme on rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miriria.base.presentation.customView.ObvaToRegularTextView;

import app.sheets.LayoutIds;

public abstract class ActionBarBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final ImageView optionsImage;
    public final View dividerView;
    public final ObvaToRegularTextView titleText;

    /**
     * Stores each view as passed; localFieldCount goes to ViewDataBinding, which uses it to size
     * observed-field tracking.
     */
    public ActionBarBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, ObvaToRegularTextView titleText, ImageView optionsImage, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.optionsImage = optionsImage;
        this.dividerView = dividerView;
    }

    @Deprecated
    public static ActionBarBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the layout binds to a subtype of this class; any other binding class
        // would throw ClassCastException here.
        return (ActionBarBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.ACTION_BAR, viewGroup, attachToRoot, bindingComponent);
    }

    public static ActionBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the global default component from DataBindingUtil, so any binding adapters
        // registered there apply to this inflation.
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
