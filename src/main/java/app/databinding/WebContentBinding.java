/*
 * Holds the views of a screen that pairs a WebView with a comments list, an empty-state layout and
 * a text input row with send and attach buttons. It also holds the CommentsViewModel that
 * subclasses bind from. The constructor stores each view argument in its final field, and nothing
 * here reads the views or the view model.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.comments2.CommentsViewModel;

public abstract class WebContentBinding extends ViewDataBinding {
    /**
     * The fields are public and final, so callers use the views directly, and the views stay fixed
     * for the life of the binding.
     */
    public final ImageView backImage;
    public final LinearLayout contentLayout;
    public final ImageView badgeImage;
    public final TextView countText;
    public final LinearLayout emptyLayout;
    public final RecyclerView commentsList;
    public final WebView webView;
    public final LinearLayout inputLayout;
    public final ImageView attachButton;
    public final ImageView sendButton;
    public final EditText inputText;
    public final TextView nameText;
    public final ImageView coverImage;
    public final TextView headerText;
    public final TextView captionText;
    public final TextView timeText;
    public final TextView linkText;
    public final ProgressBar topProgressBar;
    public final ProgressBar bottomProgressBar;
    public final ImageView avatarImage;

    /**
     * No setter is declared here; the field stays null until a subclass assigns it.
     */
    protected CommentsViewModel viewModel;

    /**
     * The parameters follow a different order from the fields. There are six ImageViews, six
     * TextViews, three LinearLayouts and two ProgressBars of matching types, so a subclass that
     * passes two of them in swapped order still compiles but binds the wrong views.
     */
    protected WebContentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, ImageView backImage, EditText inputText, ImageView sendButton, ImageView attachButton, LinearLayout inputLayout, LinearLayout emptyLayout, ImageView avatarImage, TextView nameText, ImageView badgeImage, ProgressBar topProgressBar, ProgressBar bottomProgressBar, WebView webView, TextView headerText, TextView captionText, ImageView coverImage, RecyclerView commentsList, TextView timeText, TextView countText, TextView linkText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.backImage = backImage;
        this.inputText = inputText;
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.inputLayout = inputLayout;
        this.emptyLayout = emptyLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.topProgressBar = topProgressBar;
        this.bottomProgressBar = bottomProgressBar;
        this.webView = webView;
        this.headerText = headerText;
        this.captionText = captionText;
        this.coverImage = coverImage;
        this.commentsList = commentsList;
        this.timeText = timeText;
        this.countText = countText;
        this.linkText = linkText;
    }
}
