/*
 * Binds a password-change form in both directions. Going forward, executeBindings reads the view
 * model's loading flag and three text fields and writes the values into the inputs and the
 * progress bar. It registers each observable under local ids 0 to 3, so later changes come back
 * through onFieldChange as dirty bits. Going backward, three InverseBindingListeners attached as
 * text watchers copy each input's text into its ObservableField. Clicks travel through two
 * ClickHandler objects into onClick, which calls the current view model; all listeners are
 * attached on the full invalidation pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import changepassword.ChangePasswordViewModel;
import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
/**
 * Binds a ChangePasswordViewModel to three text inputs, two click targets and a progress bar.
 * Dirty bits: 0x1 loading flag, 0x2 confirm text, 0x4 new text, 0x8 old text, 0x10 view
 * model, 0x20 full invalidation.
 */
public class ProfileFormBinding2 extends AuthFormBinding implements ClickHandler.ClickCallback {

	private static final SparseIntArray viewIdMap;

	static {
		viewIdMap = new SparseIntArray();
		// Four views without binding tags are found by id and placed in slots 7 to 10 of the
		// eleven-slot array.
		viewIdMap.put(2131231587, 7);
		viewIdMap.put(2131231659, 8);
		viewIdMap.put(2131231669, 9);
		viewIdMap.put(2131231658, 10);
	}

	/**
	 * Copies firstInput's text into confirmPassword; if the model or the field is null, the edit
	 * is dropped and the model keeps its old value.
	 */
	private InverseBindingListener firstFieldListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String internalValue = TextViewBindingAdapter.getTextString(ProfileFormBinding2.this.firstInput);
			ChangePasswordViewModel viewModelCast = ProfileFormBinding2.this.formViewModel;
			if (viewModelCast != null) {
				ObservableField cast = viewModelCast.getConfirmPassword();
				if (cast != null) {
					cast.set(internalValue);
				}
			}
		}
	};
	/**
	 * Same copy, from secondInput into oldPassword.
	 */
	private InverseBindingListener secondFieldListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String internalValue = TextViewBindingAdapter.getTextString(ProfileFormBinding2.this.secondInput);
			ChangePasswordViewModel viewModelCast = ProfileFormBinding2.this.formViewModel;
			if (viewModelCast != null) {
				ObservableField cast = viewModelCast.getOldPassword();
				if (cast != null) {
					cast.set(internalValue);
				}
			}
		}
	};
	/**
	 * Same copy, from thirdInput into newPassword.
	 */
	private InverseBindingListener thirdFieldListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String internalValue = TextViewBindingAdapter.getTextString(ProfileFormBinding2.this.thirdInput);
			ChangePasswordViewModel viewModelCast = ProfileFormBinding2.this.formViewModel;
			if (viewModelCast != null) {
				ObservableField cast = viewModelCast.getNewPassword();
				if (cast != null) {
					cast.set(internalValue);
				}
			}
		}
	};

	/**
	 * All bits stay set until the constructor's invalidateAll replaces them with 0x20.
	 */
	private long dirtyFlags = -1;
	private final ConstraintLayout rootLayout;

	private final View.OnClickListener closeClickListener;
	private final View.OnClickListener saveClickListener;

	public ProfileFormBinding2(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, viewIdMap));
	}

	private ProfileFormBinding2(DataBindingComponent component, View root, Object[] bindings) {
		// Four is the number of observables this binding can register, matching local ids 0 to 3
		// used in executeBindings.
		super(component, root, 4
			, (Button) bindings[5]
			, (EditText) bindings[4]
			, (EditText) bindings[2]
			, (EditText) bindings[3]
			, (ImageView) bindings[1]
			, (ContentLoadingProgressBar) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (com.google.android.material.textfield.TextInputLayout) bindings[10]
			, (com.google.android.material.textfield.TextInputLayout) bindings[8]
			, (com.google.android.material.textfield.TextInputLayout) bindings[9]
		);

		submitButton.setTag(null);
		firstInput.setTag(null);
		secondInput.setTag(null);
		thirdInput.setTag(null);
		toggleIcon.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		progressBar.setTag(null);

		setRootTag(root);

		// Source id 2 reaches notifyPasswordChanged and id 1 reaches submitPasswordChange;
		// executeBindings puts the first on submitButton and the second on toggleIcon.
		closeClickListener = new ClickHandler(this, 2);
		saveClickListener = new ClickHandler(this, 1);

		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object viewModel) {
		boolean isModelSet = false;
		// Only variable id 4 is the view model; other ids return false.
		if (4 == variableId) {
			isModelSet = true;
			setViewModel((ChangePasswordViewModel) viewModel);
		}
		return isModelSet;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 32;
		}
		requestRebind();
	}

	public void setViewModel(ChangePasswordViewModel viewModel) {
		this.formViewModel = viewModel;
		synchronized (this) {
			// Bit 0x10 is part of every read mask. A new model therefore refreshes all four bound
			// values and re-registers their observables on the next pass, while the listeners stay
			// as they are.
			dirtyFlags |= 16;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	/**
	 * Called for local id 1, the confirm-password field; only fieldId 0 marks bit 0x2, and
	 * returning true asks for a rebind.
	 */
	private boolean onChangeSecondText(ObservableField viewModelField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local id 0, the loading flag, maps to bit 0x1.
	 */
	private boolean onChangeBooleanField(ObservableBoolean showPasswords, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local id 2, the new-password field, maps to bit 0x4.
	 */
	private boolean onChangeThirdText(ObservableField viewModelField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local id 3, the old-password field, maps to bit 0x8.
	 */
	private boolean onChangeFirstText(ObservableField viewModelField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		// The model is read once, so the null check and the call see the same reference.
		final ChangePasswordViewModel viewModel = this.formViewModel;

		switch (sourceId) {
			case 1:
				if (viewModel != null) {
					viewModel.submitPasswordChange();
				}
				break;
			case 2:
				if (viewModel != null) {
					viewModel.notifyPasswordChanged();
				}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and zeroing the flags under the lock means a change arriving mid-pass sets fresh
		// bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		ObservableField viewModelConfirmPasswordGet = null;
		ObservableBoolean viewModelOldPasswordGet = null;
		ObservableField viewModelNewPasswordGet = null;
		ChangePasswordViewModel viewModel = this.formViewModel;
		boolean internalValue = false;
		ObservableField viewModelOldPasswordGet1 = null;

		String viewModelConfirmPasswordGetInternalValue = null;
		int progressBarViewVISIBLEViewGONE = 0;
		String viewModelNewPasswordGetInternalValue = null;
		String viewModelOldPasswordGet1InternalValue = null;

		if ((dirtyFlags & 0x3fL) != 0) {
			// Mask 0x31 is loading, model or full invalidation. With a null model, the
			// registration at slot 0 is updated to null, internalValue stays false and the bar
			// ends up GONE.
			if ((dirtyFlags & 0x31L) != 0) {
				if (viewModel != null) {
					viewModelOldPasswordGet = viewModel.getLoading();
				}
				// Registering before reading means the next set on this observable reaches
				// onFieldChange with local id 0.
				updateRegistration(0, viewModelOldPasswordGet);

				if (viewModelOldPasswordGet != null) {
					internalValue = viewModelOldPasswordGet.get();
				}
				if ((dirtyFlags & 0x31L) != 0) {
					if (internalValue) {
						dirtyFlags |= 0x80L;
					} else {
						dirtyFlags |= 0x40L;
					}
				}
				progressBarViewVISIBLEViewGONE = (internalValue) ? View.VISIBLE : View.GONE;
			}
			// Mask 0x32 covers confirm text, model or full invalidation. For example, typing in
			// firstInput sets confirmPassword, onChangeSecondText adds 0x2, and only this branch
			// and the matching setText run.
			if ((dirtyFlags & 0x32L) != 0) {
				if (viewModel != null) {
					viewModelConfirmPasswordGet = viewModel.getConfirmPassword();
				}
				updateRegistration(1, viewModelConfirmPasswordGet);

				if (viewModelConfirmPasswordGet != null) {
					viewModelConfirmPasswordGetInternalValue = (String) viewModelConfirmPasswordGet.get();
				}
			}
			if ((dirtyFlags & 0x34L) != 0) {
				if (viewModel != null) {
					viewModelNewPasswordGet = viewModel.getNewPassword();
				}
				updateRegistration(2, viewModelNewPasswordGet);

				if (viewModelNewPasswordGet != null) {
					viewModelNewPasswordGetInternalValue = (String) viewModelNewPasswordGet.get();
				}
			}
			if ((dirtyFlags & 0x38L) != 0) {
				if (viewModel != null) {
					viewModelOldPasswordGet1 = viewModel.getOldPassword();
				}
				updateRegistration(3, viewModelOldPasswordGet1);

				if (viewModelOldPasswordGet1 != null) {
					viewModelOldPasswordGet1InternalValue = (String) viewModelOldPasswordGet1.get();
				}
			}
		}
		// Bit 0x20 is only set by a full invalidation, so listeners are attached once
		if ((dirtyFlags & 0x20L) != 0) {
			this.submitButton.setOnClickListener(closeClickListener);
			TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstFieldListener);
			TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondFieldListener);
			TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, thirdFieldListener);
			this.toggleIcon.setOnClickListener(saveClickListener);
		}
		// TextViewBindingAdapter.setText skips the view when its contents already match, so the
		// value echoed back from an inverse listener does not rewrite the text being typed.
		if ((dirtyFlags & 0x32L) != 0) {
			TextViewBindingAdapter.setText(this.firstInput, viewModelConfirmPasswordGetInternalValue);
		}
		if ((dirtyFlags & 0x38L) != 0) {
			TextViewBindingAdapter.setText(this.secondInput, viewModelOldPasswordGet1InternalValue);
		}
		if ((dirtyFlags & 0x34L) != 0) {
			TextViewBindingAdapter.setText(this.thirdInput, viewModelNewPasswordGetInternalValue);
		}
		// This uses the same 0x31 mask as the read above, so the visibility applied here is always
		// the one computed there.
		if ((dirtyFlags & 0x31) != 0) {

			this.progressBar.setVisibility(progressBarViewVISIBLEViewGONE);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each case routes to the handler for the observable registered under that local id in
		// executeBindings.
		switch (localFieldId) {
			case 0:
				return onChangeBooleanField((ObservableBoolean) object, fieldId);
			case 1:
				return onChangeSecondText((ObservableField) object, fieldId);
			case 2:
				return onChangeThirdText((ObservableField) object, fieldId);
			case 3:
				return onChangeFirstText((ObservableField) object, fieldId);
		}
		return false;
	}

}
