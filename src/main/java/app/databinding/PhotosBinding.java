/*
 * Declares an abstract data-binding holder for a Photos layout. It keeps final references to 28
 * views, mostly text views, image views and linear layouts plus one EditText and one plain View,
 * along with a protected Photos slot. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvora.repository.models.mapped.Photos;

public abstract class PhotosBinding extends ViewDataBinding {

    public final TextView imageTitle;

    public final TextView imageDate;

    public final ImageView photoImageview;

    public final TextView textViewImageTitle;

    /**
     * Left null by the constructor; it holds whatever Photos object is later assigned for binding.
     */
    protected Photos mPhotos;

    public final ImageView imageClose;

    public final LinearLayout layoutHeader;

    public final LinearLayout layoutFooter;

    public final LinearLayout reactionWrapper;

    public final LinearLayout actionShowComments;

    public final LinearLayout actionShare;

    public final ImageView actionView;

    public final EditText editTextComment;

    public final ImageView addComment;

    public final ImageView imageBack;

    public final ImageView actionMoreActions;

    public final ImageView actionIcon;

    public final LinearLayout layoutDetails;

    public final LinearLayout layoutPhotoTitles;

    public final ImageView photoImageview2;

    public final LinearLayout layoutWrapper;

    public final ImageView imageStar;

    public final ImageView imageFlag;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View imageTitle2;

    public final TextView userFullName;

    public final TextView authorFullName;

    public final TextView userUserName;

    public final TextView expandLikes;

    public final TextView expandComments;

    /**
     * Callers must pass the views in exactly this parameter order. Several share a type, so a
     * swapped pair of TextViews or ImageViews would still compile but bind to the wrong view.
     */
    protected PhotosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView imageTitle, TextView imageDate, ImageView photoImageview, TextView textViewImageTitle
        , ImageView imageClose, LinearLayout layoutHeader, LinearLayout layoutFooter, LinearLayout reactionWrapper
        , LinearLayout actionShowComments, LinearLayout actionShare, ImageView actionView, EditText editTextComment
        , ImageView addComment, ImageView imageBack, ImageView actionMoreActions, ImageView actionIcon
        , LinearLayout layoutDetails, LinearLayout layoutPhotoTitles, ImageView photoImageview2, LinearLayout layoutWrapper
        , ImageView imageStar, ImageView imageFlag, View imageTitle2, TextView userFullName, TextView authorFullName
        , TextView userUserName, TextView expandLikes, TextView expandComments
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observable registrations
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageTitle = imageTitle;
        this.imageDate = imageDate;
        this.photoImageview = photoImageview;
        this.textViewImageTitle = textViewImageTitle;
        this.imageClose = imageClose;
        this.layoutHeader = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.reactionWrapper = reactionWrapper;
        this.actionShowComments = actionShowComments;
        this.actionShare = actionShare;
        this.actionView = actionView;
        this.editTextComment = editTextComment;
        this.addComment = addComment;
        this.imageBack = imageBack;
        this.actionMoreActions = actionMoreActions;
        this.actionIcon = actionIcon;
        this.layoutDetails = layoutDetails;
        this.layoutPhotoTitles = layoutPhotoTitles;
        this.photoImageview2 = photoImageview2;
        this.layoutWrapper = layoutWrapper;
        this.imageStar = imageStar;
        this.imageFlag = imageFlag;
        this.imageTitle2 = imageTitle2;
        this.userFullName = userFullName;
        this.authorFullName = authorFullName;
        this.userUserName = userUserName;
        this.expandLikes = expandLikes;
        this.expandComments = expandComments;
    }

}
