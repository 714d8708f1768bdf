/*
 * Binds a Notification to a card row made of a profile image, a title text and a date text, plus a
 * click listener on the container that forwards to the notification. There are no observable
 * fields, so only setNotification() (bit 0x1) and invalidateAll() (bit 0x2) mark work.
 * executeBindings() takes the bits under the lock and rebinds the views whose mask they hit.
 * Clicks read the notification when they happen, so the listener needs attaching only once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.comment.di.CommentBindingAdapters;
import callback.ClickHandler;
import com.telvora.R;
import com.telvora.repository.models.mapped.Notification;

public class NotificationItemBinding2 extends NotificationCardBinding implements ClickHandler.ClickCallback {

    /**
     * Gives the untagged cardView slot 4 of the mapped array so it can be handed to the
     * superclass.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.cardView, 4);
    }
    // views
    private final RelativeLayout container;
    private final TextView titleText;
    private final ImageView profileImage;
    private final TextView dateText;
    private final View.OnClickListener clickListener;
    /**
     * Starts fully set so hasPendingBindings() is true until the first pass; the constructor's
     * invalidateAll() then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public NotificationItemBinding2(DataBindingComponent bindingComponent, View view) {
        // 5 slots: indexes 0 to 3 come from view tags and index 4 from VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private NotificationItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local fields means no observable is registered for change callbacks, which is why
        // onFieldChange() returns false.
        super(bindingComponent, view, 0
                , (CardView) bindings[4]
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.profileImage = (ImageView) bindings[1];
        this.profileImage.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        setRootTag(view);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setNotification((Notification) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags so only 0x2 remains. 0x2 appears in both masks in executeBindings(), so the
            // listener and all three views bind on the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets only 0x1, so the next pass rebinds the image and both texts (mask 0x3) but leaves the
     * click listener alone (mask 0x2).
     */
    public void setNotification(Notification Notification) {
        this.notification = Notification;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        Notification notification = this.notification;
        boolean notificationJavaLangObjectNull = false;



        notificationJavaLangObjectNull = (notification) != (null);
        if (notificationJavaLangObjectNull) {



            notification.itemClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read notification.extraText
        java.lang.String notificationExtraText = null;
        // read notification
        Notification notification = this.notification;
        // read notification.profilePictureUrl
        java.lang.String notificationProfilePictureUrl = null;
        // read notification.reactionDate
        java.lang.String notificationReactionDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (notification != null) {
                    // read notification.profilePictureUrl
                    notificationProfilePictureUrl = notification.getProfilePictureUrl();
                    // read notification.reactionDate
                    notificationReactionDate = notification.getReactionDate();
                    // read notification.extraText
                    notificationExtraText = notification.getExtraText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommentBindingAdapters.loadImage(this.profileImage, notificationProfilePictureUrl);
            TextViewBindingAdapter.setText(this.titleText, notificationExtraText);
            TextViewBindingAdapter.setText(this.dateText, notificationReactionDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
