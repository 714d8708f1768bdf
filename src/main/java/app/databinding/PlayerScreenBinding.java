/*
 * Declares one final field for each view of a screen whose layout combines a video view, a texture
 * view, a list, three groups, a barrier and several status and price texts. The constructor sets
 * each field exactly once from its arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telvora.utils.AutoFitTextureView;

import app.viewmodel.GalbeDexViewModel;

/**
 * Base binding for the player screen. It holds the layout's views and the GalbeDexViewModel
 * variable, and leaves the binding logic to subclasses.
 */
public abstract class PlayerScreenBinding extends ViewDataBinding {

    /**
     * The fields are public and final, so callers reach the views directly, and the views cannot
     * be swapped after construction.
     */
    public final Barrier contentBarrier;
    public final AutoFitTextureView textureView;
    public final ImageView backgroundImage;
    public final ContentLoadingProgressBar loadingBar;
    public final ConstraintLayout rootLayout;
    public final VideoView videoView;
    public final AppBarLayout appBar;
    public final ImageView logoImage;
    public final ImageButton closeButton;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final CheckBox checkBox;
    public final RecyclerView listView;
    /**
     * ConstraintLayout Group views set visibility on every view they reference, so changing
     * detailsGroup, priceGroup or extraGroup shows or hides their member views together.
     */
    public final Group detailsGroup;
    public final Group priceGroup;
    public final View divider;
    public final ImageView iconImage;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final Group extraGroup;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView priceText;
    public final TextView footerText;
    public final TextView statusText;
    public final TextView dateText;
    public final ProgressBar progressBar;

    /**
     * No setter is declared here; the field stays null until a subclass assigns it.
     */
    protected GalbeDexViewModel viewModel;

    /**
     * The parameter order differs from the field declaration order. Subclasses must pass views in
     * this parameter order: with seven TextViews, four ImageViews and three Groups sharing types,
     * swapping two arguments still compiles but binds the wrong view.
     */
    protected PlayerScreenBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView logoImage, ImageButton closeButton, Button primaryButton, Button secondaryButton, CheckBox checkBox, RecyclerView listView, Group detailsGroup, Group priceGroup, View divider, ImageView iconImage, ImageView thumbnailImage, VideoView videoView, ContentLoadingProgressBar loadingBar, ImageView backgroundImage, AutoFitTextureView textureView, Barrier contentBarrier, ConstraintLayout rootLayout, TextView titleText, Group extraGroup, Toolbar toolbar, TextView subtitleText, TextView descriptionText, TextView priceText, TextView footerText, TextView statusText, TextView dateText, ProgressBar progressBar) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.logoImage = logoImage;
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.checkBox = checkBox;
        this.listView = listView;
        this.detailsGroup = detailsGroup;
        this.priceGroup = priceGroup;
        this.divider = divider;
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.videoView = videoView;
        this.loadingBar = loadingBar;
        this.backgroundImage = backgroundImage;
        this.textureView = textureView;
        this.contentBarrier = contentBarrier;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.extraGroup = extraGroup;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.progressBar = progressBar;
    }
}
