/*
 * A full-screen dialog that shows a product's know-more cards and opens a link when a card is
 * clicked. newInstance stores the product id in the arguments, and onCreate reads it back and
 * starts observing the view model's events. onViewCreated then asks the view model to load that
 * product and wires up the RecyclerView and adapter. A ClickedOnDialogDismiss event closes the
 * dialog. Dependencies arrive through public fields, and each getter throws if its field was never
 * set.
 */
package app.membership.ui;

import analytics.ActivityUrlCallback;
import analytics.ChromeLauncher;
import analytics.CommentHelper;
import analytics.FirebaseAnalyticsTracker;

import app.base2.BaseBindingDialogFragment;
import app.base2.ClickListener;
import app.base2.ScreenEvent;
import app.databinding.BaseCardListBinding;
import app.viewmodel.ViewModelFactory;
import app.membership.adapters.KnowMoreAdapter;
import app.viewmodel2.KnowMoreProductViewModel;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KnowMoreDialogFragment extends BaseBindingDialogFragment<BaseCardListBinding, KnowMoreProductViewModel> {
    public static final Companion companion = new Companion(null);

    public ViewModelFactory viewModelFactory;

    public FirebaseAnalyticsTracker screenTracker;

    public KnowMoreAdapter knowMoreAdapter;

    public ChromeLauncher chromeUtil;

    private KnowMoreProductViewModel knowMoreViewModel;

    private BaseCardListBinding binding;

    /**
     * Null when the fragment has no arguments, in which case no product is loaded.
     */
    private Integer productId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_know_more_dialog;
    }

    @Override
    public int getBindingVariable() {
        return 16;
    }

    @Override
    public KnowMoreProductViewModel createViewModel() {
        // The view model is scoped to this fragment. It is also kept in knowMoreViewModel, which
        // the event observer, the product load and the click handler all read.
        KnowMoreProductViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(KnowMoreProductViewModel.class);
        this.knowMoreViewModel = viewModel;
        return viewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // If arguments are present but have no product_id key, Bundle.getInt yields 0, so product
        // 0 is loaded; only missing arguments give null.
        this.productId = arguments != null ? Integer.valueOf(arguments.getInt("product_id")) : null;

        // knowMoreViewModel must already have been set by createViewModel at this point, or this
        // call fails with a NullPointerException.
        observeKnowMoreState();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        // Stretch the dialog to fill the screen
        if (window != null) {
            window.setLayout(-1, -1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The cached binding is kept so that setupRecyclerView can reach its recyclerView.
        this.binding = (BaseCardListBinding) getBindingFromCache();
        Number productIdValue = this.productId;
        if (productIdValue != null) {
            this.knowMoreViewModel.loadProduct(productIdValue.intValue());
        }
        setupRecyclerView();
    }

    private final void observeKnowMoreState() {
        // The fragment itself is the lifecycle owner, so events stop being delivered once it is
        // destroyed.
        this.knowMoreViewModel.getLiveEvent().observe(this, event -> handleDismissEvent(this, (ScreenEvent) event));
    }

    private static final void handleDismissEvent(KnowMoreDialogFragment fragment, ScreenEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the dismiss event is acted on; every other ScreenEvent is ignored.
        if (it instanceof ScreenEvent.ClickedOnDialogDismiss) {
            fragment.dismiss();
        }
    }

    /**
     * With no binding, neither the divider nor the adapter is attached, yet the click listener
     * below is still installed on the adapter.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView = null;
        RecyclerView recyclerView2;
        BaseCardListBinding baseCardListBinding = this.binding;
        if (baseCardListBinding != null) {
            recyclerView2 = baseCardListBinding.recyclerView;
        } else {
            recyclerView2 = null;
        }
        if (recyclerView2 != null) {
            // A vertical divider is drawn between stacked cards.
            recyclerView2.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        BaseCardListBinding baseCardListBinding2 = this.binding;
        if (baseCardListBinding2 != null) {
            recyclerView = baseCardListBinding2.recyclerView;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(getKnowMoreAdapter());
        }
        // The click listener is handed to the adapter through setViewModel.
        getKnowMoreAdapter().setViewModel(new ClickListener() {
            @Override
            public void onClick(String value) {
                Intrinsics.checkNotNullParameter(value, "value");
                // The string opened is the view model's getProductId(), not the clicked value.
                String link = KnowMoreDialogFragment.this.knowMoreViewModel.getProductId();
                FragmentActivity it = KnowMoreDialogFragment.this.getActivity();
                // Fall back to any app that can view the link when Chrome can't open it
                if (it != null && !KnowMoreDialogFragment.this.getChromeUtil().openInChrome(it, link)) {
                    Intent openLinkIntent = new Intent("android.intent.action.VIEW");
                    openLinkIntent.setData(Uri.parse(link));
                    CommentHelper.startActivitySafely(KnowMoreDialogFragment.this.getContext(), openLinkIntent, "No Activity Found to Open Link");
                }
            }
        });
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public ActivityUrlCallback getAnalyticsHelper() {
        // The screen tracker doubles as the analytics helper, which means FirebaseAnalyticsTracker
        // is an ActivityUrlCallback.
        return getScreenTracker();
    }

    /**
     * Follows Kotlin's lateinit pattern: the helper always throws
     * UninitializedPropertyAccessException naming the field, so the null return is never reached.
     */
    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final FirebaseAnalyticsTracker getScreenTracker() {
        FirebaseAnalyticsTracker firebaseAnalyticsTracker = this.screenTracker;
        if (firebaseAnalyticsTracker != null) {
            return firebaseAnalyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        return null;
    }

    public final KnowMoreAdapter getKnowMoreAdapter() {
        KnowMoreAdapter adapter = this.knowMoreAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("knowMoreAdapter");
        return null;
    }

    public final ChromeLauncher getChromeUtil() {
        ChromeLauncher chromeLauncher = this.chromeUtil;
        if (chromeLauncher != null) {
            return chromeLauncher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chromeUtil");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The static companion field calls this with a null marker; it only forwards to the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The id is stored under product_id, the key that onCreate reads back.
         */
        public final KnowMoreDialogFragment newInstance(int productId) {
            Bundle bundle = new Bundle();
            KnowMoreDialogFragment knowMoreDialogFragment = new KnowMoreDialogFragment();
            bundle.putInt("product_id", productId);
            knowMoreDialogFragment.setArguments(bundle);
            return knowMoreDialogFragment;
        }
    }
}
