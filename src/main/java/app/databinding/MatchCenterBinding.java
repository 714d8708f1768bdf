/*
 * Binds an EmojisViewModel to a list screen made of a progress bar, a RecyclerView, coloured
 * status views and three clickable panels, on top of the view fields of RecyclerListBinding.
 * Setters and observable callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings() later takes and clears those bits and touches only the views whose mask they
 * hit. Bits 0x1 to 0x10 stand for local fields 0 to 4 (loadingState, errorState, emptyState,
 * loading, emojiList), 0x20 for the viewModel variable and 0x40 for a full rebind. Clicks come
 * back through onClick(), which reads the view model at the moment of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.emojis.EmojiAdapterBindings;
import app.emojis.EmojisViewModel;
import callback.ClickHandler;
import com.telvora.R;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public class MatchCenterBinding extends RecyclerListBinding implements ClickHandler.ClickCallback {

    /**
     * Maps the untagged replay_layout id to slot 12 of the array that mapBindings() fills, so that
     * view can be handed to the superclass along with the tagged views.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.replay_layout, 12);
    }
    private final FrameLayout container;
    private final View.OnClickListener shareListener;
    private final View.OnClickListener ratingListener;
    private final View.OnClickListener replyListener;
    private final RelativeLayout summaryLayout;
    private final TextView scoreText;
    private final View divider2;
    /**
     * Starts with every bit set, so hasPendingBindings() reports true until a pass runs. The
     * constructor's invalidateAll() narrows it to 0x40. Every method that reads or writes it holds
     * the lock on this.
     */
    private long dirtyFlags = -1L;

    public MatchCenterBinding(DataBindingComponent bindingComponent, View view) {
        // Asks for 13 slots: indexes 0 to 11 are filled from view tags and index 12 from VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, VIEW_IDS));
    }

    private MatchCenterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 matches local field ids 0 to 4, which onFieldChange() routes to handlers. The argument order
        // must follow the superclass constructor. Views of the same type, such as the two
        // RelativeLayouts, can be swapped with no compile or runtime error.
        super(bindingComponent, view, 5
                , (LinearLayout) bindings[12]
                , (ContentLoadingProgressBar) bindings[11]
                , (RecyclerView) bindings[10]
                , (View) bindings[3]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                , (View) bindings[6]
                , (TextView) bindings[5]
        );
        // Clears the binding tags that mapBindings() used to find these views. The LinearLayout in
        // slot 12 was found by id rather than by tag, so it is left as is.
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        this.errorText.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.summaryLayout = (RelativeLayout) bindings[7];
        this.summaryLayout.setTag(null);
        this.scoreText = (TextView) bindings[8];
        this.scoreText.setTag(null);
        this.divider2 = (View) bindings[9];
        this.divider2.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.divider.setTag(null);
        this.countText.setTag(null);
        setRootTag(view);
        // listeners
        this.shareListener = new ClickHandler(this, 2);
        this.ratingListener = new ClickHandler(this, 3);
        this.replyListener = new ClickHandler(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Handles local field 4, the registered viewModel.emojiList. It sets 0x10, which only the 0x70
     * mask tests, so a list change reruns just bindMatches() on the RecyclerView. Only field id 0
     * is acted on; any other id returns false and no rebind follows.
     */
    private boolean onChangeMatchState(ObservableList observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 3, viewModel.loading. Its bit 0x8 falls only inside the 0x68 mask, so
     * only the progress bar visibility is redone.
     */
    private boolean onChangeHomeTeam(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2, viewModel.emptyState. 0x4 lies only in the 0x64 mask, so only the
     * scoreText colour and the divider2 background are recomputed.
     */
    private boolean onChangeAwayTeam(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 0, viewModel.loadingState. 0x1 reaches only the 0x61 mask, so the
     * emptyView background and the errorText colour are redone. For example, 0x1 & 0x68 is 0, so
     * the progress bar is left alone.
     */
    private boolean onChangeLoadingState(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 1, viewModel.errorState. 0x2 reaches only the 0x62 mask, which redoes
     * the divider background and the countText colour.
     */
    private boolean onChangeTeamB(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((EmojisViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the flags instead of OR-ing into them, so only 0x40 remains. 0x40 appears in every
     * mask tested in executeBindings(), so the next pass rebinds every view and the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Sets 0x20, which lies in every observable mask (0x61, 0x62, 0x64, 0x68, 0x70) but not in
     * 0x40. The next pass therefore re-reads all five observables and moves their registrations to
     * the new model without attaching the click listeners again.
     */
    public void setViewModel(EmojisViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                EmojisViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showLoadingState();
                }
                break;
            }
            case 2: {
                EmojisViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showErrorState();
                }
                break;
            }
            case 3: {
                EmojisViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showEmptyState();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read viewModel
        EmojisViewModel viewModel = this.viewModel;
        // read viewModel.loadingState
        ObservableBoolean viewModelLoadingState = null;
        // read viewModel.loadingState.get()
        boolean viewModelLoadingStateGet = false;
        // read viewModel.errorState
        ObservableBoolean viewModelErrorState = null;
        // read viewModel.errorState.get()
        boolean viewModelErrorStateGet = false;
        // read viewModel.emptyState
        ObservableBoolean viewModelEmptyState = null;
        // read viewModel.emptyState.get()
        boolean viewModelEmptyStateGet = false;
        // read viewModel.loading
        ObservableBoolean viewModelLoading = null;
        // read viewModel.loading.get()
        boolean viewModelLoadingGet = false;
        // read viewModel.emojiList
        ObservableList viewModelEmojiList = null;
        // These stay 0 when their block is skipped. Each setter below is guarded by the same mask
        // as the block that fills its value, so a leftover 0 is not applied.
        int emptyViewBackgroundColor = 0;
        int errorTextColor = 0;
        int dividerBackgroundColor = 0;
        int countTextColor = 0;
        int scoreTextColor = 0;
        int divider2BackgroundColor = 0;
        int progressMatchVisibility = 0;

        // 0x7f is the union of all seven bits this binding stores, so nothing is read when none of
        // them is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.getLoadingState();
                    }
                    // Listens to the current loadingState as local field 0 and drops any listener
                    // on an earlier object; passing null only unregisters.
                    updateRegistration(0, viewModelLoadingState);


                    if (viewModelLoadingState != null) {
                        // read viewModel.loadingState.get()
                        viewModelLoadingStateGet = viewModelLoadingState.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelLoadingStateGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // emptyView background and errorText colour follow viewModel.loadingState
                    emptyViewBackgroundColor = ((viewModelLoadingStateGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(emptyView, 2131034233)) : (androidx.databinding.ViewDataBinding.getColorFromResource(emptyView, android.R.color.transparent)));
                    // With loadingState true, both views take the same colour resource. With
                    // false, the background becomes transparent and the text takes a different
                    // resource.
                    errorTextColor = ((viewModelLoadingStateGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(errorText, 2131034233)) : (androidx.databinding.ViewDataBinding.getColorFromResource(errorText, 2131034318)));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorState
                        viewModelErrorState = viewModel.getErrorState();
                    }
                    // Registers errorState as local field 1, so a change sets 0x2 and brings the
                    // flow back to this block.
                    updateRegistration(1, viewModelErrorState);


                    if (viewModelErrorState != null) {
                        // read viewModel.errorState.get()
                        viewModelErrorStateGet = viewModelErrorState.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelErrorStateGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // divider background and countText colour follow viewModel.errorState
                    dividerBackgroundColor = ((viewModelErrorStateGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(divider, 2131034233)) : (androidx.databinding.ViewDataBinding.getColorFromResource(divider, android.R.color.transparent)));
                    countTextColor = ((viewModelErrorStateGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(countText, 2131034233)) : (androidx.databinding.ViewDataBinding.getColorFromResource(countText, 2131034318)));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    // Registers emptyState as local field 2; its changes set 0x4 and re-run only
                    // this block and the 0x64 setters.
                    updateRegistration(2, viewModelEmptyState);


                    if (viewModelEmptyState != null) {
                        // read viewModel.emptyState.get()
                        viewModelEmptyStateGet = viewModelEmptyState.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelEmptyStateGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // scoreText colour and divider2 background follow viewModel.emptyState
                    scoreTextColor = ((viewModelEmptyStateGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(scoreText, 2131034233)) : (androidx.databinding.ViewDataBinding.getColorFromResource(scoreText, 2131034318)));
                    divider2BackgroundColor = ((viewModelEmptyStateGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(divider2, 2131034233)) : (androidx.databinding.ViewDataBinding.getColorFromResource(divider2, android.R.color.transparent)));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registers loading as local field 3. A true value yields View.VISIBLE, while
                    // false or a null observable yields View.GONE.
                    updateRegistration(3, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModelLoadingGet ? View.VISIBLE : View.GONE
                    progressMatchVisibility = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // emojiList is only registered here and its contents are not read. The list object
            // itself goes to EmojiAdapterBindings.bindMatches(), and local field 4 makes any list
            // change set 0x10 and rerun that call.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emojiList
                        viewModelEmojiList = viewModel.getEmojiList();
                    }
                    updateRegistration(4, viewModelEmojiList);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.progressBar.setVisibility(progressMatchVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives null when no view model or no list is set.
            EmojiAdapterBindings.bindMatches(this.recyclerView, viewModelEmojiList);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindingAdapter.setBackground(this.emptyView, Converters.convertColorToDrawable(emptyViewBackgroundColor));
            this.errorText.setTextColor(errorTextColor);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers through
        // invalidateAll(). They need no rebinding after a model swap, because onClick() looks up
        // the view model when clicked.
        if ((dirtyFlags & 0x40L) != 0) {

            this.summaryLayout.setOnClickListener(this.ratingListener);
            this.leftPanel.setOnClickListener(this.replyListener);
            this.rightPanel.setOnClickListener(this.shareListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.scoreText.setTextColor(scoreTextColor);
            ViewBindingAdapter.setBackground(this.divider2, Converters.convertColorToDrawable(divider2BackgroundColor));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerBackgroundColor));
            this.countText.setTextColor(countTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value or a bit set after the
            // last pass.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTeamB((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAwayTeam((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHomeTeam((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMatchState((ObservableList) object, fieldId);
        }
        return false;
    }
}
