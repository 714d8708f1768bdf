/*
 * Runs the login screen: it reads launch options from the argument bundle, wires the views to a
 * LoginViewModel, and reacts to the events that view model emits. Google sign-in starts through
 * startActivityForResult with request code 1, and its result comes back through onActivityResult
 * into loginWithSocial. Login outcomes arrive as ScreenEvent values in handleLoginEvent, which
 * logs analytics and then goes back, opens the membership form or calls navigateAfterLogin. The
 * OTP resend countdown is run by OtpTimer, which reaches this fragment's private binding and view
 * model through bindingOf and viewModelOf.
 */
package app.login;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.di.main.MainNavigator;
import app.injection.login.GluedMode;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.telvora.R;
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse;
import com.telvora.repository.models.api.membership.DiscountItem;
import com.telvora.repository.models.mapped.MembershipItem;
import com.telvora.repository.models.mapped.ToolbarProperty;
import com.telvora.ui.main.MainActivity;
import com.telvora.ui.membership.FillMembershipFormActivity;
import com.telvora.ui.playerOfWeek.PlayerOfWeekActivity;
import com.telvora.ui.predictor.PredictorActivity;

import app.databinding.LoginFormBinding3;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import app.base2.BaseBindingFragment;
import app.base2.ScreenEvent;

import profile.di.MessageDialogFragment;

import app.viewmodel.ViewModelFactory;

import analytics.CardType;
import analytics.FirebaseAnalyticsTracker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import analytics.Analytics;
import tracking.AnalyticsProvider;

import events.EventLogger;

public final class LoginFragment extends BaseBindingFragment<LoginFormBinding3,LoginViewModel> {
    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public FirebaseAnalyticsTracker screenTracker;
    @Inject
    public Intent googleSignIntent;

    @Inject
    public MainNavigator mainNavigator;
    @Inject
    public FirebaseRemoteConfig remoteConfig;
    private MembershipItem membershipItem;
    /**
     * Boxed flags filled in onCreate from the arguments, and set to null when there are no
     * arguments. Every read compares them with Boolean.TRUE, so null behaves as false.
     */
    private Boolean fromMembership;
    private Boolean openPredictorPage;
    private String source;
    /**
     * Passed as the last argument to loginWithSocial, as the string "4".
     */
    private final int otpLength = 4;
    private Boolean isFinishOnDone;
    private Boolean openPlayerOfWeek;
    private final int resendCount = 2;
    private GluedMode redirectionType;
    private Analytics analyticsInstance;
    private LoginViewModel loginViewModel;
    private LoginFormBinding3 binding;
    private final int retryCount = 3;
    private final int defaultStep = 1;
    private final int nextStep = 2;
    /**
     * retryPendingLogin acts only when this is false.
     */
    private boolean isFirstLoad = true;
    /**
     * retryPendingLogin sends nothing while this is empty.
     */
    private String currentMobileNumber = "";
    /**
     * Although it starts as false, onCreate overwrites it with null when the fragment has no
     * arguments.
     */
    private Boolean needToGoBack = false;
    /**
     * Forwarded as the "deep_link_type" extra when navigateAfterLogin opens MainActivity.
     */
    private String deepLinkType = "";
    /**
     * At most one timer is tracked: startResendTimer cancels the previous one before replacing it,
     * and onDestroyView cancels it and clears the field.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getBindingVariable() {
        return 18;
    }

    /**
     * Static accessors that let OtpTimer reach private state. The binding is null until
     * onViewCreated assigns it, so callers must null-check it.
     */
    public static LoginFormBinding3 bindingOf(LoginFragment loginFragment) {
        return loginFragment.binding;
    }

    public static LoginViewModel viewModelOf(LoginFragment loginFragment) {
        return loginFragment.loginViewModel;
    }

    /**
     * Picks one destination in priority order: predictor, then player of week, then MainActivity
     * when needToGoBack is set, and otherwise it finishes the host activity. For example, if
     * openPredictorPage and needToGoBack are both true, only PredictorActivity opens, carrying
     * source. Each branch that starts an activity clears the task, so back does not return to
     * login.
     */
    private void navigateAfterLogin(){
        if (openPredictorPage == Boolean.TRUE) {
            Intent intent = new Intent(getContext(), PredictorActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("is_from_login_page", true);
            intent.putExtra("source", source);
            startActivity(intent);
        } else if (openPlayerOfWeek == Boolean.TRUE) {
            Intent intent = new Intent(getContext(), PlayerOfWeekActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("is_from_login_page", true);
            startActivity(intent);
        }else if (needToGoBack == Boolean.TRUE) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("deep_link_type",deepLinkType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            requireActivity().finish();
        }
    }

    /**
     * The form opens only when the product id from login parses to the blue-card id and the
     * selected item's product id is larger. Otherwise control falls back to navigateAfterLogin.
     * Integer.parseInt throws if getProductId is not numeric. Login details are copied into
     * membershipItem before it is sent as an extra.
     */
    private void navigateToMembershipForm(@NonNull ScreenEvent.OnLoginSuccess onLoginSuccess) {
        if (membershipItem != null) {
            if (Integer.parseInt(onLoginSuccess.getProductId()) == CardType.BLUE_CARD_ID.getCardId() && membershipItem.getMembershipProductId() > CardType.BLUE_CARD_ID.getCardId()) {
                Intent intent = new Intent(getContext(), FillMembershipFormActivity.class);
                membershipItem.setUserMobileNumber(onLoginSuccess.getMobileNumber());
                membershipItem.setUserEmailId(onLoginSuccess.getEmailId());
                membershipItem.setUserFullName(onLoginSuccess.getFullName());
                DiscountItem item = onLoginSuccess.getDiscountItem();
                if (item != null) {
                    // A null discount percent leaves the percent string null and marks the
                    // membership as not discounted. Only a percent above zero counts as
                    // discounted.
                    membershipItem.setMembershipDiscountPercent(item.getDiscountPercent() != null ? item.getDiscountPercent().toString() : null);
                    membershipItem.setDiscountedMembership(item.getDiscountPercent() != null ? item.getDiscountPercent() > 0 : false);
                    membershipItem.setMembershipDisplayPrice(item.getActualPrice() != null ? item.getActualPrice().toString() : null);
                    membershipItem.setMembershipDiscountedPrice(item.getTotalAmount() != null ? item.getTotalAmount().toString() : null);
                    // totalAmount fills both the discounted price and the card price.
                    membershipItem.setMembershipCardPrice(item.getTotalAmount() != null ? item.getTotalAmount().toString() : null);
                }
                intent.putExtra("from_membership", true);
                intent.putExtra("membership_item", membershipItem);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }else {
                navigateAfterLogin();
            }
        } else {
            navigateAfterLogin();
        }
    }

    private void openMembershipPage(ScreenEvent.OnTermsAndConditionEventReceived onLoginSuccess) {
        mainNavigator.showTermsAndConditions(onLoginSuccess.getEmailId());
    }

    private void onPageReady() {
    }

    @Override
    public String getScreenName() {
        return "Login Page";
    }

    /**
     * Builds a LoginFragment whose options are stored in its arguments bundle, which onCreate
     * reads back. Null Boolean inputs are stored as false. isFinishOnDone goes under
     * "is_finish_on_done", while isFinishOnDoneValue goes under "need_to_go_back".
     */
    public static final class Factory {
        private Factory() {
        }
        public LoginFragment create(
                @Nullable Boolean fromMembership,
                @Nullable MembershipItem membershipItem,
                @Nullable Boolean openPredictorPage,
                @Nullable String source,
                @Nullable Boolean isFinishOnDone,
                @Nullable Boolean openPlayerOfWeek,
                @Nullable GluedMode redirectionType,
                boolean isFinishOnDoneValue,
                @NonNull String deeplinkType
        ) {

            Bundle bundle = new Bundle();
            bundle.putBoolean("from_membership", fromMembership != null ? fromMembership : false);
            bundle.putParcelable("membership_item", membershipItem);
            bundle.putBoolean("open_predictor_page", openPredictorPage != null ? openPredictorPage : false);
            bundle.putString("source", source);
            bundle.putBoolean("is_finish_on_done", isFinishOnDone != null ? isFinishOnDone : false);
            bundle.putBoolean("open_player_of_week_page", openPlayerOfWeek != null ? openPlayerOfWeek : false);
            bundle.putParcelable("redirection_enum",redirectionType);
            bundle.putBoolean("need_to_go_back", isFinishOnDoneValue);
            bundle.putString("deep_link_type",deeplinkType);

            LoginFragment fragment = new LoginFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

    }

    /**
     * The only Factory instance, since its constructor is private.
     */
    public static final Factory Companion = new Factory();
    @Override
    public int getLayoutId() {
        return R.layout.login_page;
    }
    @Override
    public ToolbarProperty getToolbarProperty() {
        return new ToolbarProperty("Login",true,false);
    }
    @Nullable
    @Override
    public FirebaseAnalyticsTracker getAnalyticsHelper() {
        return getScreenTracker();
    }

    @NonNull
    @Override
    public LoginViewModel createViewModel() {
        // The provider is scoped to this fragment, so the same view model instance comes back
        // while the fragment's store lives. The field is assigned here because every other method
        // uses it directly.
        loginViewModel = new ViewModelProvider(this, getViewModelFactory()).get(LoginViewModel.class);
        return loginViewModel;
    }

    public Intent getGoogleSignInIntent() {
        return googleSignIntent;
    }

    public MainNavigator getMainNavigator() {
        return mainNavigator;
    }

    public FirebaseAnalyticsTracker getScreenTracker() {
        return screenTracker;
    }

    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, which is the code launchGoogleSignIn uses. Results for
        // any other code are ignored.
        switch (requestCode) {
            case 1:
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                Objects.requireNonNull(task);
                handleGoogleSignInResult(task);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call relies on loginViewModel already being assigned through createViewModel before
        // this line runs.
        loginViewModel.updateLoginState();
        Bundle bundle = getArguments();
        // With no arguments, the Boolean fields and membershipItem become null and the two strings
        // become "".
        membershipItem = bundle != null ? bundle.getParcelable("membership_item") : null;
        fromMembership = bundle != null ? bundle.getBoolean("from_membership", false) : null;
        openPredictorPage = bundle != null ? bundle.getBoolean("open_predictor_page", false) : null;
        source = bundle != null ? bundle.getString("source", "") : "";
        deepLinkType = bundle != null ? bundle.getString("deep_link_type", "") : "";
        isFinishOnDone = bundle != null ? bundle.getBoolean("is_finish_on_done", false) : null;
        needToGoBack=bundle != null ? bundle.getBoolean("need_to_go_back",false):null;
        openPlayerOfWeek = bundle != null ? bundle.getBoolean("open_player_of_week_page", false) : null;
        redirectionType= bundle != null ? bundle.getParcelable("redirection_enum"):null;
        // Membership state is pushed to the view model before the observers are attached.
        syncMembershipState();
        observeViewModel();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A PAGEVIEW event is tracked on every resume, not only the first. The submit button is
        // also re-enabled on every resume.
        Analytics analytics = AnalyticsProvider.getInstance(getActivity());
        Map<String, String> track = new LinkedHashMap<>();
        track.put("screenName", "Login");
        analytics.trackEvent("PAGEVIEW", track, getActivity());
        loginViewModel.getSubmitEnabled().set(true);

    }



    private void syncMembershipState() {
        loginViewModel.setCampaignEnabled(fromMembership != null ? fromMembership : false);
        // When there is no membershipItem, String.valueOf receives null, so the campaign id
        // becomes the text "null".
        loginViewModel.setCampaignId(String.valueOf(membershipItem != null ? membershipItem.getMembershipProductId() : null));
    }

    /**
     * Shows the countdown text, disables mobile input and starts a fresh OtpTimer. Any running
     * timer is cancelled first, so only one timer updates termsText at a time.
     */
    private void startResendTimer(long millisInFuture, long interval) {
        if (binding != null) {
            View view = binding.termsText;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        // Mobile input stays disabled until OtpTimer.onFinish re-enables it, or until the timer is
        // cancelled when the view is destroyed.
        loginViewModel.getMobileInputEnabled().set(false);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new OtpTimer(millisInFuture, interval, this);

        countDownTimer.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is cached here, so the view helpers called below can use it. Before this
        // point it is null, which is why they guard every access.
        binding = (LoginFormBinding3) getBinding();
        // Seeds the date-of-birth fields with their placeholder texts.
        loginViewModel.setDateOfBirth("DD", "MM", "YYYY");
        showTermsText();
        onPageReady();
        bindClickListeners();
        showNoteText();
        setupTextWatchers();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled so that its callbacks stop writing to a view that is going away.
        // Because onFinish will then never run, mobile input is re-enabled here instead.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            loginViewModel.getMobileInputEnabled().set(true);
        }
        super.onDestroyView();
    }
    /**
     * Attaches three listeners: one on the password field that requests an OTP, one on the link
     * text that restarts the OTP request, and one on the OTP field that toggles social login
     * visibility.
     */
    private void setupTextWatchers() {
        if (binding != null) {
            TextView passwordField = binding.passwordField;
            if (passwordField != null) {
                passwordField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                    }

                    @Override
                    public void afterTextChanged(Editable text) {
                        // Fires on every edit that leaves the text exactly 10 characters long. For
                        // example, typing the 10th digit calls resendOtp, and deleting one
                        // character then retyping it calls resendOtp again.
                        if (String.valueOf(text).length() == 10) {
                            refreshHost();
                            loginViewModel.resendOtp();
                        }
                    }
                });
            }
        }

        if (binding != null) {
            View linkText = binding.linkText;
            if (linkText != null) {
                // The OTP is cleared in both the view and the view model before a new one is
                // requested, so a stale code is not submitted.
                linkText.setOnClickListener(it -> {
                    if (binding!=null) {
                        TextView otpField = binding.otpField;
                        if (otpField != null) {
                            otpField.setText("");
                        }
                    }
                    loginViewModel.getOtp().set("");
                    loginViewModel.validatePhoneAndRequestOtp();
                });
            }
        }

        if (binding != null) {
            TextView otpField = binding.otpField;
            if (otpField != null) {
                otpField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence text, int p1, int p2, int p3) {
                        // When the OTP field becomes empty, social login is hidden.
                        if (String.valueOf(text).length() == 0) {
                            refreshHost();
                            loginViewModel.getSocialLoginVisible().set(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable text) {
                        // When the OTP field reaches exactly 6 characters, social login is shown.
                        if (String.valueOf(text).length() == 6) {
                            refreshHost();
                            loginViewModel.getSocialLoginVisible().set(true);
                        }
                    }
                });
            }
        }
    }

    private Spanned toHtmlSpanned(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The replacement ignores case and applies to every occurrence. Each match, such as "click
     * here", is swapped for a font-colored "Click here" before toHtmlSpanned parses the result.
     */
    private String linkifyClickHere(String text) {
        return StringsKt.replace(text, "Click here",
                "<font color='#d1ab3e'>Click here</font>", true);
    }

    /**
     * The HTML comes from the view model's getAppVersion field and is shown in hintText. When that
     * value is null, the hint is left untouched.
     */
    private void showTermsText() {
        String html = loginViewModel.getAppVersion().get();
        if (html != null) {
            String updatedHtml = linkifyClickHere(html);
            Spanned spannedHtml = toHtmlSpanned(updatedHtml);
            if (binding != null) {
                TextView textView = binding.hintText;
                if (textView != null) {
                    textView.setText(spannedHtml, TextView.BufferType.SPANNABLE);
                }
            }
        }
    }

    private void showNoteText() {
        String text = "Note : Facebook and Twitter logins have been disabled. Please sign up to join Example Club";
        SpannableString spannableString = new SpannableString(text);
        Context context = getActivity();
        ForegroundColorSpan color = null;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                color=new ForegroundColorSpan(resources.getColor(R.color.base_dark));
            }
        }
        // The span covers characters 0 to 4, which is the word "Note".
        spannableString.setSpan(color, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (binding != null) {
            TextView textView = binding.errorText;
            if (textView != null) {
                textView.setText(spannableString, TextView.BufferType.SPANNABLE);
            }
        }
    }

    /**
     * The footer icon gets a listener that does nothing. The logo image and the Google button both
     * start Google sign-in. The container opens the register page with the current password field
     * text, which becomes "null" when the field is missing.
     */
    private void bindClickListeners() {
        if (binding != null) {
            View view = binding.footerIcon;
            if (view != null) {
                view.setOnClickListener(v -> {

                });
            }
        }

        if (binding != null) {
            View view = binding.logoImage;
            if (view != null) {
                view.setOnClickListener(v -> launchGoogleSignIn());
            }
        }
        if (getBinding() != null) {
            View view = ((LoginFormBinding3) getBinding()).container;
            if (view != null) {
                view.setOnClickListener(v ->
                                mainNavigator.showRegisterUserPage(true, R.id.fragmentContainer, fromMembership, membershipItem, String.valueOf(binding != null && binding.passwordField!=null?binding.passwordField.getText():null))
                );
            }
        }
        if (getBinding() != null) {
            SignInButton signInButton = ((LoginFormBinding3) getBinding()).googleSignInButton;
            if (signInButton != null) {
                signInButton.setOnClickListener(v -> launchGoogleSignIn());
            }
        }
    }

    private void launchGoogleSignIn() {
        // Request code 1 is matched in onActivityResult.
        startActivityForResult(getGoogleSignInIntent(), 1);
    }

    private void handleGoogleSignInResult(@NonNull Task<GoogleSignInAccount> recaptchaTask) {
        try {
            // getResult throws ApiException when the Google sign-in did not succeed. In that case
            // the exception is printed, a message is shown, and no social login is attempted.
            GoogleSignInAccount googleSignInAccount = recaptchaTask.getResult(ApiException.class);
            // If the account is null, each of the first three arguments becomes the text "null".
            loginViewModel.loginWithSocial(String.valueOf(googleSignInAccount != null ? googleSignInAccount.getDisplayName() : null),
                    String.valueOf(googleSignInAccount != null ? googleSignInAccount.getEmail() : null),
                    String.valueOf(googleSignInAccount != null ? googleSignInAccount.getId() : null),
                    String.valueOf(otpLength));
        } catch (ApiException apiException) {
            PrintStream printStream = System.out;
            printStream.print(apiException);
            if (binding != null && binding.contentFrame != null) {
                showToast(binding.contentFrame, "Google sign-in was not completed");
            }
        }
    }

    private void observeViewModel() {
        // The fragment itself is the lifecycle owner, so these observers, registered in onCreate,
        // stay tied to the fragment rather than to its view.
        loginViewModel.getLiveEvent().observe(this, onLoginEvent -> handleLoginEvent(this, (ScreenEvent) onLoginEvent));
        loginViewModel.getEmailEvents().observe(this, msg -> showErrorMessage(this, (String) msg));
        loginViewModel.getOtherEvents().observe(this, shouldStartTimer -> startResendIfRequested(this, (Boolean) shouldStartTimer));
        loginViewModel.getSnackEvents().observe(this, shouldRetryLogin -> retryPendingLogin(this, (Boolean) shouldRetryLogin));
        loginViewModel.getDelayedEvents().observe(this, b -> onSilentEvent((Boolean) b));
        loginViewModel.getMessageEvents().observe(this, b -> onSilentEventAlt((Boolean) b));
    }

    private static void showErrorMessage(LoginFragment loginFragment, String string) {
        loginFragment.getMainNavigator().showResendEmailPage(true, R.id.fragmentContainer, string);
    }

    private static void startResendIfRequested(LoginFragment loginFragment, boolean shouldStartTimer) {
        if (shouldStartTimer) {
            // A 30000 ms countdown with 1000 ms steps produces about 30 updates to the remaining
            // seconds.
            loginFragment.startResendTimer(30000L, 1000L);
        }
    }

    private static void retryPendingLogin(LoginFragment loginFragment, boolean shouldRetryLogin) {
        // The forgot-password request is sent only when the flag is true, isFirstLoad is false and
        // a mobile number has been recorded.
        if (shouldRetryLogin && !loginFragment.isFirstLoad && loginFragment.currentMobileNumber.length() > 0) {
            loginFragment.loginViewModel.sendForgotPassword(loginFragment.currentMobileNumber);
        }
    }

    private static void onSilentEvent(boolean b) {
    }

    private static void onSilentEventAlt(boolean b) {
    }

    private static void handleLoginEvent(LoginFragment loginFragment, ScreenEvent screenEvent) {
        // Dispatches on the event subtype. Any event type not listed here is ignored.
        if (screenEvent instanceof ScreenEvent.LoadingState) {
            loginFragment.loginViewModel.setLoading(((ScreenEvent.LoadingState) screenEvent).getState());
        } else if (screenEvent instanceof ScreenEvent.DisplayMessages) {
            // When the view is gone, the message is dropped without being shown.
            if (loginFragment.binding != null) {
                FrameLayout contentFrame = loginFragment.binding.contentFrame;
                if (contentFrame != null) {
                    loginFragment.showToast(contentFrame, ((ScreenEvent.DisplayMessages) screenEvent).getMessage());
                    return;
                }
                return;
            }
            return;
        } else if (screenEvent instanceof ScreenEvent.OnLoginSuccess) {
            // The analytics instance is kept on the fragment, and the phone property is set only
            // when one is available.
            Analytics analytics = AnalyticsProvider.getInstance(loginFragment.requireActivity());
            loginFragment.analyticsInstance = analytics;
            if (analytics != null) {
                analytics.setUserProperty("phone", ((ScreenEvent.OnLoginSuccess) screenEvent).getMobileNumber());
            }
            EventLogger.Companion eventLoggerCompanion = EventLogger.Companion;
            FragmentActivity requireActivity = loginFragment.requireActivity();
            EventLogger companion = eventLoggerCompanion.newLogger(requireActivity);
            Bundle bundle = new Bundle();
            companion.logEvent("login");
            loginFragment.getScreenTracker().logEvent("login", null);
            ScreenEvent.OnLoginSuccess onLoginSuccess = (ScreenEvent.OnLoginSuccess) screenEvent;
            String mobileNumber = onLoginSuccess.getMobileNumber();
            // A null mobile number gives just "91". The combined value is trimmed before being
            // used as the analytics user id.
            String phone = "91" + (mobileNumber == null ? "" : mobileNumber);
            FirebaseAnalyticsTracker screenTracker = loginFragment.getScreenTracker();
            Context context = loginFragment.requireContext();
            screenTracker.setUserId(context, StringsKt.trim(phone).toString());
            if (loginFragment.binding != null) {
                FrameLayout toastHost = loginFragment.binding.contentFrame;
                if (toastHost != null) {
                    loginFragment.showToast(toastHost, "Login Successful");
                }
            }
            // When finishOnDone is set, the fragment simulates a back press and returns, so the
            // membership checks and the other navigation are skipped.
            boolean finishOnDone = loginFragment.isFinishOnDone == Boolean.TRUE;
            if (finishOnDone) {
                FragmentActivity activity = loginFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            // The membership form path requires the fragment to have been opened from membership
            // and the status to be exactly "1" or "1000". Any other case goes to
            // navigateAfterLogin.
            boolean isFromMembershipAndValidStatus = (loginFragment.fromMembership == Boolean.TRUE) && (Objects.equals(onLoginSuccess.getStatus(), "1") || Objects.equals(onLoginSuccess.getStatus(), "1000"));
            if (isFromMembershipAndValidStatus) {
                loginFragment.navigateToMembershipForm(onLoginSuccess);
                return;
            } else {
                loginFragment.navigateAfterLogin();
                return;
            }
        } else if (screenEvent instanceof ScreenEvent.OnTermsAndConditionEventReceived) {
            // The terms page opens unless the fragment came from membership with a non-blue-card
            // item. In that case FillMembershipFormActivity opens directly with the email and name
            // from the event.
            if (loginFragment.fromMembership == Boolean.TRUE) {
                MembershipItem item = loginFragment.membershipItem;
                if (item != null) {
                    if (item.getMembershipProductId() == CardType.BLUE_CARD_ID.getCardId()) {
                        loginFragment.openMembershipPage((ScreenEvent.OnTermsAndConditionEventReceived) screenEvent);
                        return;
                    } else {
                        Intent intent = new Intent(loginFragment.getContext(), FillMembershipFormActivity.class);
                        item.setUserEmailId(((ScreenEvent.OnTermsAndConditionEventReceived) screenEvent).getEmailId());
                        item.setUserFullName(((ScreenEvent.OnTermsAndConditionEventReceived) screenEvent).getFullName());
                        intent.putExtra("from_membership", true);
                        intent.putExtra("membership_item", item);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        loginFragment.startActivity(intent);
                        return;
                    }
                } else {
                    loginFragment.openMembershipPage((ScreenEvent.OnTermsAndConditionEventReceived) screenEvent);
                    return;
                }
            } else {
                loginFragment.openMembershipPage((ScreenEvent.OnTermsAndConditionEventReceived) screenEvent);
                return;
            }
        } else if (screenEvent instanceof ScreenEvent.OpenRestoreUserAccountDialog) {
            // The dialog cannot be dismissed by the user. It is shown only when an activity
            // exists, but its callback and message are set either way. The callback passes the
            // user's response to onSocialLoginResponse.
            MessageDialogFragment dialogFragment = MessageDialogFragment.companion.newInstance();
            dialogFragment.setCancelable(false);
            FragmentActivity activity = loginFragment.getActivity();
            if (activity != null) {
                dialogFragment.show(activity.getSupportFragmentManager(), "restore user");
            }
            dialogFragment.onCallBack(response -> {
                loginFragment.loginViewModel.onSocialLoginResponse((SocialLoginResponse) response);
                return Unit.INSTANCE;
            });
            dialogFragment.showMessage(((ScreenEvent.OpenRestoreUserAccountDialog) screenEvent).getMessage());
            return;
        } else {
            return;
        }
    }

}
