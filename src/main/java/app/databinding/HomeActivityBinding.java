/*
 * Declares the abstract binding for the home screen layout. It exposes sixteen views as public
 * final fields: app bar, toolbar, tabs and pager, title and status texts, loading and empty
 * groups, a list and a progress bar. It also holds the GalleryViewModel, which a subclass assigns
 * and binds to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel3.GalleryViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeActivityBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageView backButton;
    public final Group emptyGroup;
    public final TextView footerText;
    public final Group loadingGroup;
    public final RecyclerView matchList;
    public final ContentLoadingProgressBar progressBar;
    public final TextView statusText;
    public final TabLayout tabs;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final ImageView menuButton;
    public final ImageView logo;
    public final LinearLayout tabContainer;
    public final ViewPager pager;
    public final TextView subtitleText;

    /**
     * Protected so that the subclass setter can assign it. It may stay null, so any code that
     * reads it must check for null first.
     */
    protected GalleryViewModel viewModel;

    /**
     * The parameter order (appBar, logo, tabContainer, emptyGroup and so on) is not the field
     * declaration order. A subclass has to cast its view slots in exactly this sequence, or views
     * end up in the wrong fields.
     */
    protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppBarLayout appBar, ImageView logo, LinearLayout tabContainer, Group emptyGroup,
                                  Group loadingGroup, ImageView backButton, ImageView menuButton,
                                  RecyclerView matchList, TabLayout tabs,
                                  ContentLoadingProgressBar progressBar, Toolbar toolbar,
                                  TextView titleText, TextView subtitleText, TextView statusText, TextView footerText,
                                  ViewPager pager
    ) {
        // The local field count is handed on to ViewDataBinding. It sets how many observable slots
        // the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.logo = logo;
        this.tabContainer = tabContainer;
        this.emptyGroup = emptyGroup;
        this.loadingGroup = loadingGroup;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.matchList = matchList;
        this.tabs = tabs;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.pager = pager;
    }
}
