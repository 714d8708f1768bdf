/*
 * Shows a full-screen dialog for reporting a comment and connects it to its view model.
 * newInstance packs the ids and text into the arguments bundle. onCreate reads them back into a
 * CommentReportPayload, hands that to the view model, and starts observing its event stream. When
 * a dismiss event arrives, the static listener is told about the report only if the view model's
 * success flag is true, and the dialog then closes. The injected fields must be set before
 * onCreate runs, because their getters throw while they are null.
 */
package app.report;

import analytics.ActivityUrlCallback;

import analytics.FirebaseAnalyticsTracker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ReportSheetBindingBase;

import app.base2.BaseBindingDialogFragment;

import app.base2.ScreenEvent;

import app.viewmodel.ViewModelFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ReportAlertDialogFragment extends BaseBindingDialogFragment<ReportSheetBindingBase, ReportAlertDialogViewModel> {

    /**
     * Static, so it is shared by every instance and outlives any one dialog. It is set through
     * Companion.setReportListener and read only in handleReportEvent.
     */
    private static ReportListener reportListener;

    public static final Companion Companion = new Companion(null);

    /** The navigators (Kotlin) open the dialog through this; Kotlin reads Companion as the nested class, not the field. */
    public static ReportAlertDialogFragment newInstance(int assetId, int assetTypeId, int reactionId, String comment_text, int parentCommentId, int commentId) { return Companion.newInstance(assetId, assetTypeId, reactionId, comment_text, parentCommentId, commentId); }

    /**
     * Created fresh in each onCreate. The view model keeps a reference to it through setPayload.
     */
    private CommentReportPayload reportPayload;

    /**
     * These public fields are assigned by ReportAlertDialogFragment_MembersInjector. Reading them
     * through their getters before injection throws UninitializedPropertyAccessException.
     */
    public ViewModelFactory viewModelFactory;

    public ReportAlertDialogViewModel reportAlertDialogViewModel;

    public FirebaseAnalyticsTracker screenTracker;

    public static final void storeReportListener(ReportListener reportListener) {
        ReportAlertDialogFragment.reportListener = reportListener;
    }

    @Override
    public int getBindingVariable() {
        return 38;
    }

    @Override
    public int getLayoutId() {
        return 2131427575;
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public ActivityUrlCallback getAnalyticsHelper() {
        return this.getScreenTracker();
    }

    public final ReportAlertDialogViewModel getReportAlertDialogViewModel() {
        ReportAlertDialogViewModel viewModel = this.reportAlertDialogViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reportAlertDialogViewModel");
        }

        return viewModel;
    }

    public final FirebaseAnalyticsTracker getScreenTracker() {
        FirebaseAnalyticsTracker tracker = this.screenTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screenTracker");
        }

        return tracker;
    }

    @Override
    public ReportAlertDialogViewModel createViewModel() {
        // The provider is scoped to this fragment, so the same view model instance is returned
        // while the fragment's store lives. Storing it in the field makes the later getter calls
        // in onCreate work.
        ViewModelProvider provider = new ViewModelProvider(this, this.getViewModelFactory());
        ReportAlertDialogViewModel viewModel = provider.get(ReportAlertDialogViewModel.class);
        this.setReportAlertDialogViewModel(viewModel);
        return this.getReportAlertDialogViewModel();
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        return factory;
    }

    public final void setReportAlertDialogViewModel(ReportAlertDialogViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.reportAlertDialogViewModel = viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportPayload = new CommentReportPayload();
        // If there are no arguments, null is stored. If the bundle lacks the key, getInt returns
        // -1. For example, a bundle built by newInstance with assetId 7 gives 7 here.
        this.reportPayload.setAssetId(getArguments() != null ? getArguments().getInt("asset_id", -1) : null);
        if (this.reportPayload != null) {
            this.reportPayload.setAssetTypeId(getArguments() != null ? getArguments().getInt("asset_type_id", -1) : null);
        }

        if (this.reportPayload != null) {
            this.reportPayload.setCommentId(getArguments() != null ? getArguments().getInt("comment_id", -1) : null);
        }

        if (this.reportPayload != null) {
            // The view model getter throws unless createViewModel has already run by this point.
            this.reportPayload.setReportReason(this.getReportAlertDialogViewModel().getReportReason());
        }

        if (this.reportPayload != null) {
            this.reportPayload.setCommentText(getArguments() != null ? getArguments().getString("comment_text", "") : null);
        }

        // The payload is handed over before observation starts. An event emitted in between would
        // otherwise reach a view model with no payload.
        this.getReportAlertDialogViewModel().setPayload(this.reportPayload);
        this.observeReportEvents();
    }

    private final void observeReportEvents() {
        // The fragment itself is the lifecycle owner, so events are delivered while the fragment
        // is at least started and the observer is removed when it is destroyed.
        this.getReportAlertDialogViewModel().getLiveEvent().observe(this, it -> handleReportEvent(this, (ScreenEvent) it));
    }

    /**
     * Only two event types are handled here: dismiss, and loading. Any other ScreenEvent is
     * ignored by this handler.
     */
    private static void handleReportEvent(ReportAlertDialogFragment fragment, ScreenEvent it) {
        if (it instanceof ScreenEvent.ClickedOnDialogDismiss) {
            // areEqual also covers a null value in the field. Only an exact true calls the
            // listener, so a dismiss after a failed report just closes the dialog.
            if (Intrinsics.areEqual(fragment.getReportAlertDialogViewModel().getReportSuccess().get(), true)) {
                ReportListener listener = reportListener;
                if (listener != null) {
                    listener.onReported();
                }
            }

            fragment.dismiss();
        } else {
            if (it instanceof ScreenEvent.LoadingState) {
                fragment.getReportAlertDialogViewModel().setLoading(((ScreenEvent.LoadingState) it).getState());
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created, which is why this is done in
        // onStart rather than onCreate.
        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Colour 0 has zero alpha, so the window background is fully transparent. -1 is
            // MATCH_PARENT, so the dialog fills both screen dimensions.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        if (window != null) {
            window.setLayout(-1, -1);
        }

    }


    public ReportAlertDialogFragment() {
    }

    public static final class Companion {
        public final void setReportListener(ReportListener reportListener) {
            ReportAlertDialogFragment.storeReportListener(reportListener);
        }

        /**
         * Values go into the arguments bundle rather than fields, so they survive the fragment
         * being recreated. A null comment_text throws before anything is built.
         */
        public final ReportAlertDialogFragment newInstance(int assetId, int assetTypeId, int reactionId, String comment_text, int parentCommentId, int commentId) {
            Intrinsics.checkNotNullParameter(comment_text, "comment_text");
            new ReportAlertDialogFragment();
            Bundle args = new Bundle();
            ReportAlertDialogFragment fragment = new ReportAlertDialogFragment();
            args.putInt("asset_id", assetId);
            args.putInt("asset_type_id", assetTypeId);
            args.putInt("reaction_id", reactionId);
            args.putString("comment_text", comment_text);
            args.putInt("parent_comment_id", parentCommentId);
            args.putInt("comment_id", commentId);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        /**
         * This is the constructor the static Companion field calls, passing null for the marker.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
