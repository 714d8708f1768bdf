/*
 * Abstract binding holder for a layout with an app bar holding back, search, notification, profile
 * and more images, a loading indicator, a toolbar with title and subtitle texts, and a divider.
 * The constructor passes the component, root and local field count to ViewDataBinding and keeps
 * each view in a final field, and a nullable GifPreviewDeleteViewModel named handler is left for
 * subclass code to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel3.GifPreviewDeleteViewModel;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ImageView notificationImage;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final ContentLoadingProgressBar loadingIndicator;
    /**
     * Stores the eleven views in the order the parameters arrive, so a subclass must pass them in
     * exactly this order; nothing here checks them for null.
     */
    protected CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , ImageView backImage
        , ImageView searchImage
        , ImageView notificationImage
        , ImageView profileImage
        , ImageView moreImage
        , ContentLoadingProgressBar loadingIndicator
        , Toolbar toolbar
        , TextView titleText
        , TextView subtitleText
        , View divider
        ) {
        super (_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.notificationImage = notificationImage;
        this.profileImage = profileImage;
        this.moreImage = moreImage;
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;
    /**
     * Stays null until subclass code sets it; this class never reads it.
     */
    @Nullable
    protected GifPreviewDeleteViewModel handler;
}
