/*
 * Keeps the video detail views in step with a ReplyViewModel and sends user input back to it.
 * Setting the model, or any observed value changing, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock, re-reads only the
 * observables whose bits are set, re-registers on them and writes the matching views. Edits to the
 * comment text and the switch flow back through two InverseBindingListener fields. Clicks and
 * checked changes reach the model through handlers built with small integer ids. The constructor
 * maps views, then creates the handlers, then calls invalidateAll, so the first pass finds every
 * handler ready to attach.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import callback.CheckChangeHandler;
import callback.ClickHandler;
import app.comment.di.CommentBindingAdapters;
import app.comment.di.ReplyViewModel;

/**
 * Binds the video detail layout to a ReplyViewModel. Each observable the layout reads has
 * a slot from 0 to 11 and a dirty bit 1 << slot. Bit 0x1000 means the view model itself changed,
 * and 0x2000 means everything is invalid. Every bind step tests its own bit together with 0x3000,
 * so either high bit makes every step re-read its value. Clicks and checked changes arrive through
 * onViewClick and onCheckedChange, keyed by the ids given to the handlers.
 */
public class VideoDetailBinding2 extends VideoDetailBinding implements ClickHandler.ClickCallback, CheckChangeHandler.CheckedCallback {

    /**
     * Pairs view ids with their positions in the array mapBindings fills. These thirteen views
     * take positions 18 to 30, after positions 0 to 17, which the constructor reads directly.
     */
    @Nullable
    private static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    static {
        VIEW_INDICES.put(2131231724, 18);
        VIEW_INDICES.put(2131231339, 19);
        VIEW_INDICES.put(2131231348, 20);
        VIEW_INDICES.put(2131231766, 21);
        VIEW_INDICES.put(2131231726, 22);
        VIEW_INDICES.put(2131231725, 23);
        VIEW_INDICES.put(2131230977, 24);
        VIEW_INDICES.put(2131230837, 25);
        VIEW_INDICES.put(2131231232, 26);
        VIEW_INDICES.put(2131231255, 27);
        VIEW_INDICES.put(2131231694, 28);
        VIEW_INDICES.put(2131231231, 29);
        VIEW_INDICES.put(2131231077, 30);
    }

    /**
     * Taken from data[1] and kept here rather than passed to the superclass. It is set visible
     * whenever the web-view step runs.
     */
    @NonNull
    private final FrameLayout freeFallLayout;
    /**
     * Taken from data[3]. Its visibility follows contentVisibility, so it is GONE while
     * getLoadInWebView is true.
     */
    @NonNull
    private final LinearLayout commentInput;
    /**
     * The write-back half of the comment text binding, attached to editTextComment in the 0x2000
     * step. It copies each edit into getCommentInput. That write fires onChangeCommentInput, whose
     * rebind sets the same text back. TextViewBindingAdapter.setText skips unchanged text, so the
     * loop ends there.
     */
    @NonNull
    private InverseBindingListener messageAction =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String commentText = TextViewBindingAdapter.getTextString(editTextComment);
                    ReplyViewModel model = mViewModel;
                    // With no model or no field, the edit is dropped and nothing is stored.
                    if (model != null) {
                        ObservableField<String> member = model.getCommentInput();
                        if (member != null) {
                            member.set(commentText);
                        }
                    }
                }
            };

    /**
     * The write-back half of the switch binding, attached to autoplayToggle together with
     * mCallback6. It stores the new checked state in getSessionState. The 0x20 rebind that follows
     * calls setChecked with the same value, which leaves the view untouched.
     */
    @NonNull
    private InverseBindingListener actionSwitch =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Reads the state from the view, because onChange carries no value.
                    boolean val = autoplayToggle.isChecked();
                    ReplyViewModel model = mViewModel;
                    if (model != null) {
                        ObservableField<Boolean> member = model.getSessionState();
                        if (member != null) {
                            member.set(val);
                        }
                    }
                }
            };


    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with 0x2000. All reads and writes sit in
     * synchronized(this), so a bit marked while executeBindings runs is not lost when it clears
     * the flags.
     */
    private long dirtyFlags = -1L;

    // listeners
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback5;
    /**
     * The only checked-change listener here; the other six are click listeners, each wired to one
     * view in the 0x2000 step.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback6;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback2;

    /**
     * Collects 31 views from the inflated hierarchy, finding those listed in VIEW_INDICES by id,
     * and hands the array to the private constructor.
     */
    public VideoDetailBinding2(@NonNull DataBindingComponent bindings, @NonNull View view) {
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 31,
                null, VIEW_INDICES));
    }

    /**
     * Casts array entries to the views the superclass stores. Each index must match the position
     * mapBindings gave that view, or a cast fails or the wrong widget gets bound.
     */
    private VideoDetailBinding2(@NonNull DataBindingComponent bindings, @NonNull View view,
                                Object[] data) {

        // 12 is the number of observable slots, matching ids 0 to 11 used with updateRegistration
        // and onFieldChange.
        super(bindings, view, 12, (TextView) data[5], (LinearLayout) data[25],
                (LinearLayout) data[24],
                (ImageView) data[8], (EditText) data[16], (ImageView) data[17],
                (FrameLayout) data[30], (ImageView) data[7], (ImageView) data[12],
                (LinearLayout) data[29], (LinearLayout) data[26],
                (ImageView) data[9], (TextView) data[27],
                (ProgressBar) data[15],
                (FrameLayout) data[19],
                (RelativeLayout) data[20],
                (RecyclerView) data[14],
                (SwitchCompat) data[13], (TextView) data[11],
                (TextView) data[10],
                (TextView) data[28],
                (ImageView) data[23],
                (ImageView) data[22],
                (CoordinatorLayout) data[0],
                (ContentLoadingProgressBar) data[4],
                (TextView) data[6], (WebView) data[18],
                (ContentLoadingProgressBar) data[2],
                (YouTubePlayerView) data[21]);

        // Clears the tags mapBindings matched on, now that each view is held in a field.
        textDesc.setTag(null);
        videoShareIcon.setTag(null);
        editTextComment.setTag(null);
        addComment.setTag(null);
        minmizeScreen.setTag(null);
        imageIcon.setTag(null);
        imageViewPreview.setTag(null);
        this.freeFallLayout = (FrameLayout) data[1];
        freeFallLayout.setTag(null);
        this.commentInput = (LinearLayout) data[3];
        commentInput.setTag(null);
        progressBarComment.setTag(null);
        listOne.setTag(null);
        autoplayToggle.setTag(null);
        textViewComments.setTag(null);
        failedErrorView.setTag(null);
        commentWrapper.setTag(null);
        progressBar.setTag(null);
        textViewTitle.setTag(null);
        webProgress.setTag(null);
        // Tags the root with this binding, so looking up the binding for that view returns this
        // instance.
        setRootTag(view);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 3);
        mCallback5 = new ClickHandler(this, 5);
        // Handlers with ids 1 to 5 and 7 route clicks to onClick; id 6 routes the switch's checked
        // change to onCheckedChanged.
        mCallback6 = new CheckChangeHandler(this, 6);
        mCallback1 = new ClickHandler(this, 1);
        mCallback7 = new ClickHandler(this, 7);
        mCallback2 = new ClickHandler(this, 2);
        // Replaces the all-ones start value with 0x2000, so the first pass reads every observable
        // and attaches every listener.
        invalidateAll();
    }

    /**
     * Accepts only variable id 48, the same id setViewModel reports through notifyPropertyChanged.
     * The value must be a ReplyViewModel or null, or the cast throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setViewModel((ReplyViewModel) variable);
        } else {
            // Any other id leaves the binding unchanged and returns false, so the caller knows
            // this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns rather than ORs, because 0x2000 alone makes every step run. requestRebind then
     * schedules executeBindings instead of binding inline.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Stores the model first, then marks 0x1000, so the next pass re-reads all twelve observables
     * from it and re-registers on them. Passing null unregisters every slot and yields unselected
     * reaction icons, GONE progress views, an unchecked switch and null title and input text.
     */
    public void setViewModel(@Nullable ReplyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        // Observers of property 48 hear of the new model before the rebind runs.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel
        switch (sourceId) {
            // Ids 1 to 3 all call onReactionClicked with their own id, so the model can tell
            // minmizeScreen (1), videoShareIcon (2) and imageViewPreview (3) apart.
            case 1:
                // viewModel
                ReplyViewModel firstModel = mViewModel;
                // viewModel != null
                boolean hasFirstModel = firstModel != null;
                // Each case reads mViewModel once and skips the call while no model is set.
                if (hasFirstModel) {
                    firstModel.onReactionClicked(1, view);
                }
                return;
            case 2:
                // viewModel
                ReplyViewModel secondModel = mViewModel;
                // viewModel != null
                boolean hasSecondModel = secondModel != null;
                if (hasSecondModel) {
                    secondModel.onReactionClicked(2, view);
                }
                return;
            case 3:
                // viewModel
                ReplyViewModel thirdModel = mViewModel;
                // viewModel != null
                boolean hasThirdModel = thirdModel != null;
                if (hasThirdModel) {
                    thirdModel.onReactionClicked(3, view);
                }
                return;
            // Id 4 is attached to failedErrorView.
            case 4:
                // viewModel
                ReplyViewModel replyModel = mViewModel;
                // viewModel != null
                boolean hasReplyModel = replyModel != null;
                if (hasReplyModel) {
                    replyModel.closeReply();
                }
                return;
            // Id 5 is attached to imageIcon.
            case 5:
                // viewModel
                ReplyViewModel loginModel = mViewModel;
                // viewModel != null
                boolean hasLoginModel = loginModel != null;
                if (hasLoginModel) {
                    loginModel.showLoginRequired();
                }
                return;
            // Id 7 is attached to addComment. Id 6 never reaches this switch, since its handler
            // calls onCheckedChanged, and any other id returns with no effect.
            case 7:
                // viewModel
                ReplyViewModel sendModel = mViewModel;
                // viewModel != null
                boolean hasSendModel = sendModel != null;
                if (hasSendModel) {
                    sendModel.onSendClicked(view);
                }
                return;
        }

    }

    /**
     * Ignores the handler id in member, since only the one CheckChangeHandler built here, id 6,
     * reports to this method. Because setListeners also runs actionSwitch, one toggle both updates
     * getSessionState and calls updateLoginState.
     */
    @Override
    public final void onCheckedChanged(int member, CompoundButton cb, boolean view2) {
        // viewModel
        ReplyViewModel model = mViewModel;
        // viewModel != null
        boolean hasModel = model != null;
        if (hasModel) {
            model.updateLoginState(view2);
        }
    }

    /**
     * Each view is written under the same mask its value is computed under. A view changes only
     * when its own slot bit or one of the two high bits is set.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        // Takes and clears the bits as one step. A change marked after this point sets fresh bits
        // and causes another pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // One snapshot of the model for the whole pass, so every step reads the same instance even
        // if setViewModel runs meanwhile.
        ReplyViewModel model = mViewModel;
        ObservableList comments;
        Drawable secondReactionDrawable;
        Drawable thirdReactionDrawable;
        int loadingVisibility;
        boolean sessionState;
        String reactionCount;
        String inputText;
        String commentsCount;
        String subtitle;
        Drawable firstReactionDrawable;
        int contentVisibility;
        String title;
        // Skips all reads when no bit from 0 to 13 is set.
        if ((0x3fffL & dirty) != 0L) {
            if ((dirty & 0x3001L) != 0L) {
                if (model != null) {
                    comments = model.getComments();
                } else {
                    comments = null;
                }
                // Re-registering each time moves the listener to whatever list the current model
                // returns; with a null model the slot is cleared.
                updateRegistration(0, comments);
            } else {
                comments = null;
            }
            long secondDirty = dirty & 0x3002L;
            if (secondDirty != 0L) {
                ObservableField<Boolean> secondSelected;
                if (model != null) {
                    secondSelected = model.getSecondReactionSelected();
                } else {
                    secondSelected = null;
                }
                updateRegistration(1, secondSelected);
                // safeUnbox turns a missing field or a null value into false, so the unselected
                // icon is shown.
                boolean selected = ViewDataBinding.safeUnbox(secondSelected != null ? secondSelected.get() : null);
                if (secondDirty != 0L) {
                    dirty |= selected ? 8388608L : 4194304L;
                }
                Context context;
                int drawableId;
                // Example: selected true picks the first drawable id and false the second; the
                // context is always videoShareIcon's.
                if (selected) {
                    context = videoShareIcon.getContext();
                    drawableId = 2131165362;
                } else {
                    context = videoShareIcon.getContext();
                    drawableId = 2131165361;
                }
                secondReactionDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                secondReactionDrawable = null;
            }
            long thirdDirty = dirty & 0x3004L;
            if (thirdDirty != 0L) {
                ObservableField<Boolean> thirdSelected;
                if (model != null) {
                    thirdSelected = model.getThirdReactionSelected();
                } else {
                    thirdSelected = null;
                }
                updateRegistration(2, thirdSelected);
                boolean selected = ViewDataBinding.safeUnbox(thirdSelected != null ? thirdSelected.get() : null);
                if (thirdDirty != 0L) {
                    dirty |= selected ? 524288L : 262144L;
                }
                // Same choice for the third reaction, loading the icon with imageViewPreview's
                // context.
                thirdReactionDrawable = AppCompatResources.getDrawable(imageViewPreview.getContext(), selected ? 2131165436 : 2131165435);
            } else {
                thirdReactionDrawable = null;
            }
            if ((dirty & 0x3008L) != 0L) {
                ObservableField<String> titleField;
                if (model != null) {
                    titleField = model.getTitleText();
                } else {
                    titleField = null;
                }
                // A null field or value leaves title null, which setText passes to textViewTitle
                // as is.
                updateRegistration(3, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long loadingDirty = dirty & 0x3010L;
            if (loadingDirty != 0L) {
                ObservableBoolean loadingField;
                if (model != null) {
                    loadingField = model.getLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(4, loadingField);
                boolean loading;
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
                if (loadingDirty != 0L) {
                    dirty |= loading ? 2097152L : 1048576L;
                }
                // Example: loading true gives 0 (VISIBLE); false or a missing field gives 8
                // (GONE). The value drives three progress views below.
                if (!loading) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            if ((dirty & 0x3020L) != 0L) {
                ObservableField<Boolean> sessionField;
                if (model != null) {
                    sessionField = model.getSessionState();
                } else {
                    sessionField = null;
                }
                updateRegistration(5, sessionField);
                // A missing field or null value becomes false, leaving the switch unchecked.
                sessionState = ViewDataBinding.safeUnbox(sessionField != null ? sessionField.get() : null);
            } else {
                sessionState = false;
            }
            if ((dirty & 0x3040L) != 0L) {
                ObservableField<String> reactionCountField;
                if (model != null) {
                    reactionCountField = model.getReactionCountField();
                } else {
                    reactionCountField = null;
                }
                // Slot 6 feeds the text of failedErrorView, the same view that fires click handler
                // 4.
                updateRegistration(6, reactionCountField);
                if (reactionCountField != null) {
                    reactionCount = reactionCountField.get();
                } else {
                    reactionCount = null;
                }
            } else {
                reactionCount = null;
            }
            if ((dirty & 0x3080L) != 0L) {
                ObservableField<String> inputField;
                if (model != null) {
                    inputField = model.getCommentInput();
                } else {
                    inputField = null;
                }
                // Slot 7 is the field messageAction writes to, which closes the two-way loop for
                // editTextComment.
                updateRegistration(7, inputField);
                if (inputField != null) {
                    inputText = inputField.get();
                } else {
                    inputText = null;
                }
            } else {
                inputText = null;
            }
            if ((dirty & 0x3100L) != 0L) {
                ObservableField<String> countField;
                if (model != null) {
                    countField = model.getCommentsCountField();
                } else {
                    countField = null;
                }
                updateRegistration(8, countField);
                // Appends a fixed suffix, so a field holding "12" gives "12 Comments" for
                // textViewComments.
                commentsCount = (countField != null ? countField.get() : null) + " Comments";
            } else {
                commentsCount = null;
            }
            long firstDirty = dirty & 0x3200L;
            if (firstDirty != 0L) {
                ObservableField<Boolean> firstSelected;
                if (model != null) {
                    firstSelected = model.getFirstReactionSelected();
                } else {
                    firstSelected = null;
                }
                updateRegistration(9, firstSelected);
                // First reaction: the same selected or unselected choice, using minmizeScreen's
                // context and drawables.
                boolean selected = ViewDataBinding.safeUnbox(firstSelected != null ? firstSelected.get() : null);
                if (firstDirty != 0L) {
                    dirty |= selected ? 33554432L : 16777216L;
                }
                Context context;
                int drawableId;
                if (selected) {
                    context = minmizeScreen.getContext();
                    drawableId = 2131165389;
                } else {
                    context = minmizeScreen.getContext();
                    drawableId = 2131165388;
                }
                firstReactionDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                firstReactionDrawable = null;
            }
            long webDirty = dirty & 0x3400L;
            if (webDirty != 0L) {
                ObservableBoolean webField;
                if (model != null) {
                    webField = model.getLoadInWebView();
                } else {
                    webField = null;
                }
                updateRegistration(10, webField);
                boolean inWebView;
                if (webField != null) {
                    inWebView = webField.get();
                } else {
                    inWebView = false;
                }
                if (webDirty != 0L) {
                    dirty |= inWebView ? 163840L : 81920L;
                }
                // The reverse of the loading rule: inWebView true gives 8 (GONE); false or a
                // missing field gives 0 (VISIBLE), applied to commentInput.
                if (inWebView) {
                    contentVisibility = 8;
                } else {
                    contentVisibility = 0;
                }
            } else {
                contentVisibility = 0;
            }
            if ((dirty & 0x3800L) != 0L) {
                ObservableField<String> subtitleField;
                if (model != null) {
                    subtitleField = model.getSubtitleText();
                } else {
                    subtitleField = null;
                }
                // Slot 11 is the last slot and feeds textDesc.
                updateRegistration(11, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
        } else {
            // Nothing in bits 0 to 13 changed. Every write below tests a mask inside 0x3fff, so
            // none of these defaults ever reach a view.
            subtitle = null;
            firstReactionDrawable = null;
            contentVisibility = 0;
            comments = null;
            secondReactionDrawable = null;
            thirdReactionDrawable = null;
            title = null;
            loadingVisibility = 0;
            sessionState = false;
            reactionCount = null;
            inputText = null;
            commentsCount = null;
        }
        if ((0x3800L & dirty) != 0L) {
            TextViewBindingAdapter.setText(textDesc, subtitle);
        }
        // listeners are bound once, after invalidateAll
        if ((0x2000L & dirty) != 0L) {
            // Each click view gets the handler whose id onClick dispatches on: 2, 7, 1, 5, 3 and 4
            // in this block.
            videoShareIcon.setOnClickListener(mCallback2);
            // Only the after-change slot is set. messageAction runs after each edit, and the
            // before and on-change watchers stay null.
            TextViewBindingAdapter.setTextWatcher(editTextComment, null, null, null, messageAction);
            addComment.setOnClickListener(mCallback7);
            minmizeScreen.setOnClickListener(mCallback1);
            imageIcon.setOnClickListener(mCallback5);
            imageViewPreview.setOnClickListener(mCallback3);
            // Installs one wrapper listener that calls mCallback6 and then notifies actionSwitch,
            // so the model gets both the raw change and the stored value.
            CompoundButtonBindingAdapter.setListeners(autoplayToggle, mCallback6, actionSwitch);
            failedErrorView.setOnClickListener(mCallback4);
        }
        if ((dirty & 0x3002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(videoShareIcon, secondReactionDrawable);
        }
        if ((dirty & 0x3080L) != 0L) {
            // When the field matches the current text, the adapter leaves the view and its cursor
            // alone. This keeps typing from being reset by messageAction's own write.
            TextViewBindingAdapter.setText(editTextComment, inputText);
        }
        if ((dirty & 0x3200L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(minmizeScreen, firstReactionDrawable);
        }
        if ((dirty & 0x3004L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(imageViewPreview, thirdReactionDrawable);
        }
        if ((0x3400L & dirty) != 0L) {
            // The container is set VISIBLE each time this step runs; only commentInput switches
            // with the web-view flag.
            freeFallLayout.setVisibility(View.VISIBLE);
            commentInput.setVisibility(contentVisibility);
        }
        if ((dirty & 0x3010L) != 0L) {
            // One flag drives three progress views, so they always show and hide together.
            progressBarComment.setVisibility(loadingVisibility);
            progressBar.setVisibility(loadingVisibility);
            webProgress.setVisibility(loadingVisibility);
        }
        if ((dirty & 0x3001L) != 0L) {
            // The list, or null when there is no model, goes to CommentBindingAdapters.setComments
            // for listOne.
            CommentBindingAdapters.setComments(listOne, comments);
        }
        if ((dirty & 0x3020L) != 0L) {
            // The adapter changes the view only when its state differs. When it does, the view's
            // listener fires, so a model-driven change also calls updateLoginState and writes the
            // same value back through actionSwitch.
            CompoundButtonBindingAdapter.setChecked(autoplayToggle, sessionState);
        }
        if ((0x3100L & dirty) != 0L) {
            TextViewBindingAdapter.setText(textViewComments, commentsCount);
        }
        if ((dirty & 0x3040L) != 0L) {
            TextViewBindingAdapter.setText(failedErrorView, reactionCount);
        }
        if ((dirty & 0x3008L) != 0L) {
            TextViewBindingAdapter.setText(textViewTitle, title);
        }
    }

    /**
     * Reports pending work while any bit is set. Only executeBindings sets the flags back to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * localFieldId is the slot given to updateRegistration. Each case casts to the type registered
     * in that slot, so the cases must stay in step with executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeComments((ObservableList) object, fieldId);
            case 1:
                return onChangeSecondReactionSelected((ObservableField) object, fieldId);
            case 2:
                return onChangeThirdReactionSelected((ObservableField) object, fieldId);
            case 3:
                return onChangeTitleText((ObservableField) object, fieldId);
            case 4:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeSessionState((ObservableField) object, fieldId);
            case 6:
                return onChangeReactionCount((ObservableField) object, fieldId);
            case 7:
                return onChangeCommentInput((ObservableField) object, fieldId);
            case 8:
                return onChangeCommentsCount((ObservableField) object, fieldId);
            case 9:
                return onChangeFirstReactionSelected((ObservableField) object, fieldId);
            case 10:
                return onChangeLoadInWebView((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeSubtitleText((ObservableField) object, fieldId);
            // Only slots 0 to 11 are registered, so any other id reports no change.
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means the whole observable changed, and only that marks slot 0. Returning true
     * makes ViewDataBinding request a rebind; other property ids return false and leave the views
     * as they are.
     */
    private boolean onChangeComments(ObservableList comments, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 maps to bit 0x80, so the 0x3080 step re-reads getCommentInput and rewrites
     * editTextComment.
     */
    private boolean onChangeCommentInput(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 reruns the step that builds the comment count text.
     */
    private boolean onChangeCommentsCount(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 reselects videoShareIcon's drawable.
     */
    private boolean onChangeSecondReactionSelected(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 reselects imageViewPreview's drawable.
     */
    private boolean onChangeThirdReactionSelected(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 reruns the visibility step for freeFallLayout and commentInput.
     */
    private boolean onChangeLoadInWebView(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 reruns the step that shows or hides all three progress views.
     */
    private boolean onChangeLoading(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 reselects minmizeScreen's drawable.
     */
    private boolean onChangeFirstReactionSelected(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 re-applies the switch state. It also fires after each actionSwitch write, and then
     * leaves the view as it is, since the value matches.
     */
    private boolean onChangeSessionState(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 rewrites failedErrorView's text.
     */
    private boolean onChangeReactionCount(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 rewrites textViewTitle.
     */
    private boolean onChangeTitleText(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 rewrites textDesc.
     */
    private boolean onChangeSubtitleText(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

}
