/*
 * Binds a ReportAlertDialogViewModel to a report dialog with two buttons, an icon, a title and a
 * message. Two observable booleans drive it: reportError controls the message, the negative button
 * label and the positive button, and reportSuccess picks the title. Each registered observable and
 * the view model itself own a bit in mDirtyFlags, and executeBindings recomputes only the groups
 * whose bits are set. The three click listeners all route into onClick, which tells them apart by
 * the id each ClickHandler was built with.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.report.ReportAlertDialogViewModel;

public class ReportSheetBinding extends ReportSheetBindingBase implements callback.ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // Maps one view id to slot 6, which the constructor passes to the base class as the
        // ConstraintLayout rootLayout.
        sViewIds.put(2131230954, 6);
    }

    /**
     * Bits: 1 reportError in slot 0, 2 reportSuccess in slot 1, 4 reportError again in slot 2, 8
     * view model replaced, 16 full invalidate.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mClickListenerOne;
    private final View.OnClickListener mClickListenerTwo;
    private final View.OnClickListener mClickListenerThree;

    public ReportSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is part of every group mask (25, 26, 28), so setting it alone forces a full pass.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // reportError is registered in both slot 0 and slot 2. One change to it therefore arrives
        // twice and sets bits 1 and 4, which refreshes both the message and the buttons.
        switch(localFieldId) {
            case 0:
                return this.onChangeObservable0((ObservableField)object, fieldId);
            case 1:
                return this.onChangeObservable1((ObservableField)object, fieldId);
            case 2:
                return this.onChangeObservable2((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeObservable0(ObservableField object, int fieldId) {
        // Only field id 0 marks the property dirty. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeObservable1(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeObservable2(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 38 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (38 == variableId) {
            this.setViewModel((ReportAlertDialogViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 8 is part of every group mask, so a new view model re-reads both observables. A null one
     * leaves both booleans false on the next pass.
     */
    public void setViewModel(@Nullable ReportAlertDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceView, View callbackArg_0) {
		// The ids come from the constructor: 1 is iconImage, 2 is negativeButton and 3 is
		// positiveButton. The icon and the positive button both dismiss the dialog.
		switch(sourceView) {
			case 1: {
				app.report.ReportAlertDialogViewModel viewModel = ReportSheetBinding.this.viewModel;
				if (viewModel != null) {
					viewModel.dismissDialog();
				}
				return;
			}
			case 2: {
				app.report.ReportAlertDialogViewModel viewModel = ReportSheetBinding.this.viewModel;
				if (viewModel != null) {
					ObservableField viewModelReportError = viewModel.getReportError();
					if (viewModelReportError != null) {
						// Example: while reportError is false, the button reads YES and a tap
						// calls showReportError. Once reportError reads true, the button reads
						// SUBMIT and a tap calls submitReport. Nothing happens if the view model
						// or its reportError field is null.
						if ((Boolean) viewModelReportError.get()) {
							viewModel.submitReport();
						}
						else {
							viewModel.showReportError();
						}
					}
				}
				return;
			}
			case 3: {
				app.report.ReportAlertDialogViewModel viewModel = ReportSheetBinding.this.viewModel;
				if (viewModel != null) {
					viewModel.dismissDialog();
				}
				return;
			}
			default: {
			}
		}
		return;
	}
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change during binding sets a
            // fresh bit for another pass.
            this.mDirtyFlags = 0L;
        }

        ReportAlertDialogViewModel viewModel = this.viewModel;
        int messageTextVisibility = 0;
        String titleTextValue = null;
        String negativeButtonTextValue = null;
        int positiveButtonVisibility = 0;

        // Example: if only reportSuccess changed, dirtyFlags is 2, so just the group with mask 26
        // runs and only the title is rewritten.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                ObservableField viewModelReportError = null;
                if (viewModel != null) {
                    // read viewModel.reportError
                    viewModelReportError = viewModel.getReportError();
                }
                this.updateRegistration(0, viewModelReportError);


                // A null field or a null value unboxes to false.
                boolean reportErrorGet = ViewDataBinding.safeUnbox(viewModelReportError != null ? (Boolean) viewModelReportError.get() : null);

                if ((dirtyFlags & 25L) != 0) {
                    // True gives 0 (View.VISIBLE) and shows messageText; false gives 8
                    // (View.GONE).
                    if (reportErrorGet) {
                        dirtyFlags |= 1024L;
                        messageTextVisibility = 0;
                    } else {
                        dirtyFlags |= 512L;
                        messageTextVisibility = 8;
                    }
                }


            }
            if ((dirtyFlags & 26L) != 0L) {
                ObservableField viewModelReportReason = null;
                if (viewModel != null) {
                    // read viewModel.reportReason
                    viewModelReportReason = viewModel.getReportSuccess();
                }
                this.updateRegistration(1, viewModelReportReason);


                // The value comes from getReportSuccess. True selects the thank-you title and
                // false selects the question.
                boolean reportReasonGet = ViewDataBinding.safeUnbox(viewModelReportReason != null ? (Boolean) viewModelReportReason.get() : null);

                if ((dirtyFlags & 26L) != 0) {
                    if (reportReasonGet) {
                        dirtyFlags |= 64L;
                        titleTextValue = "Thanks for \nreporting this comment";
                    } else {
                        dirtyFlags |= 32L;
                        titleTextValue = "Do you want to \nreport this comment";
                    }
                }


            }
            if ((dirtyFlags & 28L) != 0L) {
                ObservableField viewModelReportError = null;
                if (viewModel != null) {
                    // read viewModel.reportError
                    viewModelReportError = viewModel.getReportError();
                }
                // This is the same field as slot 0, registered again so that bit 4 tracks it for
                // the button group.
                this.updateRegistration(2, viewModelReportError);


                boolean reportErrorGet = ViewDataBinding.safeUnbox(viewModelReportError != null ? (Boolean) viewModelReportError.get() : null);

                if ((dirtyFlags & 28L) != 0) {
                    // True labels the negative button SUBMIT and hides the positive button. False
                    // labels it YES and shows the positive button.
                    if (reportErrorGet) {
                        dirtyFlags |= 4352L;
                        negativeButtonTextValue = "SUBMIT";
                        positiveButtonVisibility = 8;
                    } else {
                        dirtyFlags |= 2176L;
                        negativeButtonTextValue = "YES";
                        positiveButtonVisibility = 0;
                    }
                }
            }
        }
        // Listeners are attached only on a full invalidate. onClick reads this.viewModel when
        // fired, so a new view model needs no reattaching.
        if ((dirtyFlags & 16L) != 0L) {
            this.positiveButton.setOnClickListener(this.mClickListenerOne);
            this.negativeButton.setOnClickListener(this.mClickListenerThree);
            this.iconImage.setOnClickListener(this.mClickListenerTwo);
        }
        if ((dirtyFlags & 28L) != 0L) {
            this.positiveButton.setVisibility(positiveButtonVisibility);
            TextViewBindingAdapter.setText(this.negativeButton, negativeButtonTextValue);
        }
        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 25L) != 0L) {
            this.messageText.setVisibility(messageTextVisibility);
        }
    }

    private ReportSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, kept as mRoot. Slots 1 to 5 hold iconImage,
        // titleText, messageText, negativeButton and positiveButton, and slot 6 is rootLayout
        // found through sViewIds. The 3 is the number of observable slots.
        super(bindingComponent, root, 3, (Button) bindings[5], (Button) bindings[4], (ConstraintLayout) bindings[6], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.iconImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.setRootTag(root);
        // The handler ids must match the cases in onClick: 3 goes on positiveButton, 1 on
        // iconImage and 2 on negativeButton. The numbering in the field names does not follow
        // these ids.
        this.mClickListenerOne = new callback.ClickHandler(this, 3);
        this.mClickListenerTwo = new callback.ClickHandler(this, 1);
        this.mClickListenerThree = new callback.ClickHandler(this, 2);
        this.invalidateAll();
    }
}
