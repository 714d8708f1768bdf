/*
 * Hosts the login flow: onCreate copies launch options from the intent into fields and passes them
 * all, with the fragmentContainer id, to the injected MainNavigator's openLoginPage. It turns off
 * the base inset handling and pads loginView by the system bar insets itself. Back presses and
 * activity results depend on the navigator's isLoginPage, unless a pending CommentSession loading
 * flag sends the user to MainActivity. Injected fields are public, and their getters throw if a
 * field was never set.
 */
package com.telvora.ui.login;

import analytics.CommentSession;
import analytics.EdgeToEdgeKt;

import app.base2.BaseDeepLinkActivity;
import app.databinding.FrameBinding;
import app.di.main.MainNavigator;
import app.di.providers.LandingPageNavigator;
import app.injection.login.GluedMode;
import app.login.LoginViewModel;
import app.viewmodel.ViewModelFactory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.lifecycle.ViewModelProvider;

import com.telvora.R;
import com.telvora.repository.models.mapped.MembershipItem;
import com.telvora.ui.main.MainActivity;

import dagger.android.DispatchingAndroidInjector;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginActivity extends BaseDeepLinkActivity {
    public DispatchingAndroidInjector androidInjector;
    public LandingPageNavigator loginRedirector;
    public ViewModelFactory viewModelFactory;
    public MainNavigator mainNavigator;
    private FrameBinding binding;
    private LoginViewModel loginViewModel;
    /**
     * The Boolean fields are null only when there is no launching intent; otherwise they hold the
     * extra, or false when it is absent.
     */
    private Boolean fromMembership;
    private MembershipItem membershipItem;
    private Boolean openPredictorPage;
    /**
     * source and deepLinkType are never null after onCreate: a missing intent or extra gives an
     * empty string.
     */
    private String source;
    private Boolean isFinishOnDone;
    private String deepLinkType;
    private boolean needToGoBack;
    private Boolean openPlayerOfWeekPage;
    private GluedMode redirection;


    @Override
    public int getVariableId() {
        return 18;
    }

    @Override
    public int getLayoutId() {
        return 2131427441;
    }

    /**
     * Throws an uninitialized-property exception if the field was never set, so the trailing
     * return is never reached.
     */
    public final MainNavigator getMainNavigator() {
        MainNavigator mainNavigator = this.mainNavigator;
        if (mainNavigator != null) {
            return mainNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainNavigator");
        return null;
    }

    @Override
    public LoginViewModel getViewModel() {
        // ViewModelProvider returns the same LoginViewModel for this activity on every call, and
        // that instance is stored in loginViewModel.
        LoginViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(LoginViewModel.class);
        this.loginViewModel = viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
        return null;
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    @Override
    public boolean shouldApplyInsets() {
        // Returns false because insets are applied here through applyEdgeToEdge and
        // applyInsetPadding in onCreate.
        return false;
    }

    // Pads the container by the top and bottom system insets.
    private static final Unit applyInsetPadding(LoginActivity activity, Insets insets) {
        Intrinsics.checkNotNullParameter(insets, "it");
        // Top and bottom padding are set in two steps, each keeping the other sides; with insets
        // top 24 and bottom 48, loginView ends with top 24, bottom 48, and left and right
        // unchanged. Nothing happens if binding or loginView is null.
        int top = insets.top;
        FrameBinding frameBinding = activity.binding;
        if (frameBinding != null) {
            View view = frameBinding.loginView;
            if (view != null) {
                view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
            }
        }
        FrameBinding frameBinding2 = activity.binding;
        if (frameBinding2 != null) {
            View view = frameBinding2.loginView;
            if (view != null) {
                int bottom = insets.bottom;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the navigator only while it reports the login page; on other pages only
        // the superclass handles them.
        if (getMainNavigator().isLoginPage()) {
            getMainNavigator().forwardActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // When the loading flag is set, back clears it and opens MainActivity without finishing
        // this activity, and the navigator is not consulted.
        if (CommentSession.getLoading()) {
            CommentSession.setLoading(false);
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtras(Bundle.EMPTY);
            startActivity(mainIntent);
        } else {
            // Otherwise back finishes on the login page and calls popAll on any other page.
            if (getMainNavigator().isLoginPage()) {
                finish();
            } else {
                getMainNavigator().popAll();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before applyEdgeToEdge so that applyInsetPadding can find loginView
        // when insets arrive.
        FrameBinding frameBinding = (FrameBinding) getViewDataBinding();
        this.binding = frameBinding;
        EdgeToEdgeKt.applyEdgeToEdge(this, insets -> applyInsetPadding(this, (Insets) insets));
        Intent intent = getIntent();
        // Every extra read first checks for a null intent; an absent parcelable extra gives null.
        this.membershipItem = intent != null ? (MembershipItem) intent.getParcelableExtra("membership_item") : null;
        Intent intent2 = getIntent();
        this.fromMembership = intent2 != null ? Boolean.valueOf(intent2.getBooleanExtra("from_membership", false)) : null;
        Intent intent3 = getIntent();
        this.openPredictorPage = intent3 != null ? Boolean.valueOf(intent3.getBooleanExtra("open_predictor_page", false)) : null;
        Intent intent4 = getIntent();
        String stringExtra2;
        this.source = (intent4 == null || (stringExtra2 = intent4.getStringExtra("source")) == null) ? "" : stringExtra2;

        Intent intent5 = getIntent();
        String stringExtra;
        this.deepLinkType = (intent5 != null && (stringExtra = intent5.getStringExtra("deep_link_type")) != null) ? stringExtra : "";

        Intent intent6 = getIntent();
        this.needToGoBack = intent6 != null ? intent6.getBooleanExtra("need_to_go_back", false) : false;

        Intent intent7 = getIntent();
        this.isFinishOnDone = intent7 != null ? Boolean.valueOf(intent7.getBooleanExtra("is_finish_on_done", false)) : null;

        Intent intent8 = getIntent();
        this.openPlayerOfWeekPage = intent8 != null ? Boolean.valueOf(intent8.getBooleanExtra("open_player_of_week_page", false)) : null;

        Intent intent9 = getIntent();
        this.redirection = intent9 != null ? (GluedMode) intent9.getParcelableExtra("redirection_enum") : null;

        MainNavigator mainNavigator = getMainNavigator();
        // deepLinkType was set above to the extra or an empty string, so this check cannot fail.
        Intrinsics.checkNotNull(this.deepLinkType);
        // Runs only after every field above has been read, because each value is passed by
        // position to openLoginPage together with true and the fragmentContainer id.
        mainNavigator.openLoginPage(true, R.id.fragmentContainer, this.fromMembership, this.membershipItem, this.openPredictorPage,
                this.source, this.isFinishOnDone, this.openPlayerOfWeekPage, this.redirection, this.needToGoBack, this.deepLinkType);
    }
}
