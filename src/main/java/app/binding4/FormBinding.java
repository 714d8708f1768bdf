/*
 * Abstract binding for the form layout. It holds 25 view references, including layout containers,
 * cards, icons, text and input fields, a chip group, a list, a login button and a scroll view. The
 * constructor stores each view it is given in a final field, so callers reach the views directly.
 * The static inflate methods load the layout via ViewDataBinding.inflateInternal, and
 * FormScreenBinding supplies the views in this constructor's parameter order.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.widget.LoginButton;
import com.miriria.base.presentation.customView.ObvaToMediumTextView;
import com.miriria.base.presentation.customView.ObvaToRegularTextView;
import com.miriria.creator.utils.ExtendedChipGroup;
import com.miriria.presentation.customView.ObvaToEditText;
import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;

public abstract class FormBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final CardView card;
    public final ExtendedChipGroup chipGroup;
    /**
     * FormScreenBinding fills this from slot 6, which has no entry in its ID map. It gets the
     * primary text colour on each full rebind.
     */
    public final ObvaToRegularTextView title;
    public final ConstraintLayout header;
    public final RecyclerView list;
    public final AppCompatImageView backButton;
    public final MaterialCardView firstCard;
    public final AppCompatImageView firstIcon;
    public final MaterialCardView secondCard;
    /**
     * FormScreenBinding fills this from slot 2 and gives it an inactive background tint on each
     * full rebind.
     */
    public final ConstraintLayout footer;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    /**
     * Themed twice in FormScreenBinding.executeBindings: a disabled hint colour, then the primary
     * text colour.
     */
    public final AppCompatAutoCompleteTextView autoCompleteField;
    public final ObvaToRegularTextView hintText;
    public final ObvaToRegularTextView labelText;
    public final ObvaToRegularTextView subtitleText;
    public final AppCompatImageView upIcon;
    public final AppCompatImageView downIcon;
    /**
     * Themed the same way as autoCompleteField, with a disabled hint colour followed by the
     * primary text colour.
     */
    public final ObvaToEditText inputField;
    public final ObvaToMediumTextView heading;
    public final ObvaToRegularTextView description;
    public final ObvaToMediumTextView caption;
    public final LoginButton loginButton;
    public final ScrollView scrollView;

    /**
     * FormScreenBinding passes its mapped slots positionally. Adding or reordering a parameter
     * here must be mirrored there, or views are cast to the wrong fields.
     */
    public FormBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout container, CardView card, ExtendedChipGroup chipGroup, ObvaToRegularTextView title, ConstraintLayout header, RecyclerView list, AppCompatImageView backButton, MaterialCardView firstCard, AppCompatImageView firstIcon, MaterialCardView secondCard, ConstraintLayout footer, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatAutoCompleteTextView autoCompleteField, ObvaToRegularTextView hintText, ObvaToRegularTextView labelText, ObvaToRegularTextView subtitleText, AppCompatImageView upIcon, AppCompatImageView downIcon, ObvaToEditText inputField, ObvaToMediumTextView heading, ObvaToRegularTextView description, ObvaToMediumTextView caption, LoginButton loginButton, ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.card = card;
        this.chipGroup = chipGroup;
        this.title = title;
        this.header = header;
        this.list = list;
        this.backButton = backButton;
        this.firstCard = firstCard;
        this.firstIcon = firstIcon;
        this.secondCard = secondCard;
        this.footer = footer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.autoCompleteField = autoCompleteField;
        this.hintText = hintText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.upIcon = upIcon;
        this.downIcon = downIcon;
        this.inputField = inputField;
        this.heading = heading;
        this.description = description;
        this.caption = caption;
        this.loginButton = loginButton;
        this.scrollView = scrollView;
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Loads the form layout with the caller's parent and attach choice.
        return ViewDataBinding.<FormBinding>inflateInternal(inflater, LayoutIds.formLayout, root, attachToRoot, component);
    }

}
