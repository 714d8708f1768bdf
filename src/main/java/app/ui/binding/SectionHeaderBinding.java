/*
 * Holds final references to the seven views of the section header layout and inflates that layout
 * through the data binding runtime. Subclasses such as PlanItemBinding locate the views and supply
 * them to the constructor, which only stores them; theming and dirty-flag handling live in the
 * subclass. The short inflate overload forwards to the long one with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sheets.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;

public abstract class SectionHeaderBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ObvaToRegularTextView title;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ObvaToRegularTextView subtitle;

    @NonNull
    public final ObvaToRegularTextView caption;

    /**
     * Two parameters are ConstraintLayouts and three are ObvaToRegularTextViews. Swapping two
     * arguments of the same type still compiles but binds the wrong views.
     */
    public SectionHeaderBinding(Object dataBindingComponent,
                                @NonNull View root,
                                int views,
                                @NonNull SimpleDraweeView avatar,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull ObvaToRegularTextView title,
                                @NonNull ImageView badgeIcon,
                                @NonNull ConstraintLayout rootLayout,
                                @NonNull ObvaToRegularTextView subtitle,
                                @NonNull ObvaToRegularTextView caption) {
        // views is the observable local field count; PlanItemBinding passes 0, consistent with its
        // onFieldChange tracking nothing.
        super(dataBindingComponent, root, views);
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.title = title;
        this.badgeIcon = badgeIcon;
        this.rootLayout = rootLayout;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // getDefaultComponent returns null when no default component has been installed.
        return inflate(inflater, root , attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the runtime's binding for LayoutIds.sectionHeader
        // does not extend SectionHeaderBinding. root supplies layout parameters, and it becomes
        // the parent only when attachToRoot is true.
        return (SectionHeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.sectionHeader, root, attachToRoot, component);
    }
}
