/*
 * Shows a web page for a SizeChartViewModel, with a progress bar and a dismiss icon.
 * executeBindings registers the model's loading flag and page URL under local ids 0 and 1, so
 * their changes return through onFieldChange as bits 0x1 and 0x2. Bit 0x4 marks a new model and
 * 0x8 a full invalidation. The web view client is not an observable, so it is reapplied only when
 * the model changes or on a full invalidation. The icon's click goes through ClickHandler to
 * onClick, which asks the model to dismiss.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import sizechart.SizeChartViewModel;
import app.webview.WebViewUtilsKt;
import callback.ClickHandler;

public class WebPageActionBinding extends WebPageBinding2 implements ClickHandler.ClickCallback {

	/**
	 * A null map means all four views come from binding tags.
	 */
	private static final SparseIntArray viewIdMap = null;

	private final ConstraintLayout rootLayout;
	private final View.OnClickListener clickListener;

	private long dirtyFlags = -1;

	public WebPageActionBinding(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
	}

	private WebPageActionBinding(DataBindingComponent component, View root, Object[] bindings) {
		// Two observable slots, matching local ids 0 and 1.
		super(component, root, 2
			, (ImageView) bindings[2]
			, (ContentLoadingProgressBar) bindings[3]
			, (WebView) bindings[1]
		);
		icon.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		progressBar.setTag(null);
		webView.setTag(null);

		setRootTag(root);

		clickListener = new ClickHandler(this, 1);

		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object viewModel) {
		boolean isModelSet = false;
		// Only variable id 41 is the view model; other ids return false.
		if (41 == variableId) {
			isModelSet = true;
			setViewModel((SizeChartViewModel) viewModel);
		}
		return isModelSet;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 8;
		}
		requestRebind();
	}

	public void setViewModel(SizeChartViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 4;
		}
		notifyPropertyChanged(41);
		super.requestRebind();
	}

	/**
	 * Local id 0 is the loading flag; fieldId 0 marks bit 0x1.
	 */
	private boolean onChangeEnabledFlag(ObservableBoolean showProgress, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local id 1 is the page URL field; fieldId 0 marks bit 0x2.
	 */
	private boolean onChangeTitleText(ObservableField urlField, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		final SizeChartViewModel viewModel = this.viewModel;

		// Any source id dismisses, since the only ClickHandler here uses id 1.
		if (viewModel != null) {
			viewModel.requestDismiss();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		ObservableBoolean viewModelPageUrlEnabledFlagGet = null;
		SizeChartViewModel viewModel = this.viewModel;
		ObservableField viewModelPageUrl = null;
		SizeChartViewModel.PageLoadClient viewModelWebViewClient = null;
		String viewModelPageUrlTitleText = null;
		int progressBarViewVISIBLEViewGONE = 0;

		if ((dirtyFlags & 0xfL) != 0) {
			// Mask 0xd is loading, model or full invalidation; a null model leaves the flag false,
			// so the bar is hidden with GONE.
			if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					viewModelPageUrlEnabledFlagGet = viewModel.getLoading();
				}
				updateRegistration(0, viewModelPageUrlEnabledFlagGet);

				boolean viewModelPageUrlEnabledFlagInternalValue = false;
				if (viewModelPageUrlEnabledFlagGet != null) {
					viewModelPageUrlEnabledFlagInternalValue = viewModelPageUrlEnabledFlagGet.get();
				}
				if ((dirtyFlags & 0xdL) != 0) {
					if (viewModelPageUrlEnabledFlagInternalValue) {
						dirtyFlags |= 0x20L;
					} else {
						dirtyFlags |= 0x10L;
					}
				}
				progressBarViewVISIBLEViewGONE = (viewModelPageUrlEnabledFlagInternalValue) ? View.VISIBLE : View.GONE;
			}
			// Mask 0xe covers the URL, model and full bits. For example, pageUrl.set marks only
			// 0x2, and both 0x2 & 0xd and 0x2 & 0xc are 0. The next pass therefore reloads the URL
			// but leaves the progress bar and the client alone.
			if ((dirtyFlags & 0xeL) != 0) {
				if (viewModel != null) {
					viewModelPageUrl = viewModel.getPageUrl();
				}
				updateRegistration(1, viewModelPageUrl);

				if (viewModelPageUrl != null) {
					viewModelPageUrlTitleText = (String) viewModelPageUrl.get();
				}
			}
			// Mask 0xc leaves out the observable bits, and no registration is made here, so the
			// client changes only with the model or on a full invalidation.
			if ((dirtyFlags & 0xcL) != 0) {
				if (viewModel != null) {
					viewModelWebViewClient = viewModel.getWebViewClient();
				}
			}
		}
		// Bit 0x8 is only set by a full invalidation, so the listener is attached once
		if ((dirtyFlags & 0x8L) != 0) {
			this.icon.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			this.progressBar.setVisibility(progressBarViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			// Runs on every URL, model or full pass and passes the string, null included, to
			// WebViewUtilsKt.loadUrl.
			WebViewUtilsKt.loadUrl(this.webView, viewModelPageUrlTitleText);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			WebViewUtilsKt.setWebViewClient(this.webView, viewModelWebViewClient);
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
		switch (localFieldId) {
			case 0:
				return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
			case 1:
				return onChangeTitleText((ObservableField) object, fieldId);
		}
		return false;
	}

}
