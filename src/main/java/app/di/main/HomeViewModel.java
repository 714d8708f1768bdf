/*
 * Backs the main screen by exposing data-binding fields and LiveData for the toolbar, profile
 * card, notification badge and banners. Each of these is loaded from the repository with RxJava,
 * subscribing on the io scheduler and observing on ui. fetchUserProfile fills the name, expiry
 * date and email, then emits the product id. When that id is zero, a blue-membership lookup runs
 * and may replace it with the blue card id. Banner and notification-setting fetches feed their own
 * LiveData, and a NotificationListHandler count listener keeps the badge current. Subscriptions go
 * either to the base class's disposables or to stored handles that onCleared disposes.
 */
package app.di.main;

import analytics.CardType;
import analytics.DateUtils;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import app.content.NotificationSettingsRepository;
import logging.Logger;
import app.notifications.NotificationListHandler;
import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.telvora.repository.models.api.banners.Campaign;
import com.telvora.repository.models.api.login.userprofile.CampaignJson;
import com.telvora.repository.models.api.login.userprofile.Data;
import com.telvora.repository.models.api.login.userprofile.User;
import com.telvora.repository.models.api.login.userprofile.UserProfileResponse;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HomeViewModel extends BaseViewModel {

    private final SingleLiveEvent menuEvent;
    private final ObservableList menuItems;
    private final ObservableField menuItemsData;
    /**
     * Like productIdEvent, emailData and notificationsLiveData, this holder is built by
     * LazyKt.lazy only when its getter first runs. Kotlin's default lazy mode is synchronized, so
     * concurrent first reads still share one instance.
     */
    private final Lazy bannerLiveData;
    /**
     * Badge text: an empty string for a zero count, otherwise the count in decimal, written by the
     * listener set in registerNotificationListener.
     */
    private ObservableField notificationCount;
    private final ObservableBoolean notificationBadgeVisible;
    private final ObservableBoolean isSubscriber;
    private final ObservableBoolean progressVisible;
    private final ObservableBoolean notificationsEmpty;
    private final ObservableBoolean userOptedIn;
    private final ObservableField userName;
    private final ObservableField expiryDate;
    private final ObservableField loggedIn;
    private final Lazy productIdEvent;
    private final Lazy emailData;
    private final ObservableField avatarUrl;
    private final Lazy notificationsLiveData;
    private final NotificationSettingsRepository notificationHandlingManager;
    private final NotificationListHandler notificationListHandlingManager;
    /**
     * Subscription handles that onCleared disposes when non-null; fetchUserProfile stores its
     * subscription in profileDisposable.
     */
    private Disposable menuDisposable;
    private Disposable notificationsDisposable;
    private Disposable campaignDisposable;
    private Disposable profileDisposable;
    private final Gson gson;
    /**
     * Counts onRefreshTick calls; it runs from 0 up to 10 and is reset to 0 on the tenth call.
     */
    private int refreshCounter;
    // The toolbar and drawer state the main screen sets and its layout binds.
    private final ObservableField toolbarTitleText = new ObservableField("");
    private final ObservableBoolean showBackButton = new ObservableBoolean(false);
    private final ObservableBoolean titleVisible = new ObservableBoolean(false);
    private final ObservableBoolean logoVisible = new ObservableBoolean(true);
    private final ObservableBoolean cardVisible = new ObservableBoolean(false);
    private final ObservableBoolean profileVisible = new ObservableBoolean(false);
    private final ObservableBoolean notificationIconVisible = new ObservableBoolean(false);
    private final MutableLiveData notificationToggleEvent = new MutableLiveData();
    // The blue-card congratulation shows once per view model.
    private boolean showCardPopup = true;

    /**
     * @noinspection unchecked
     */
    public HomeViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider, NotificationSettingsRepository notificationHandlingManager, NotificationListHandler notificationListHandlingManager, Gson gson) {
        // Java requires the super call first, so the Kotlin-style null checks follow it; a null
        // argument makes checkNotNullParameter throw.
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(notificationHandlingManager, "notificationHandlingManager");
        Intrinsics.checkNotNullParameter(notificationListHandlingManager, "notificationListHandlingManager");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.notificationHandlingManager = notificationHandlingManager;
        this.notificationListHandlingManager = notificationListHandlingManager;
        this.gson = gson;
        this.loadMenu();
        this.productIdEvent = LazyKt.lazy(() -> new SingleLiveEvent());
        this.notificationsLiveData = LazyKt.lazy(() -> new MutableLiveData());
        this.bannerLiveData = LazyKt.lazy(() -> new MutableLiveData());
        this.emailData = LazyKt.lazy(() -> new ObservableField(""));
        this.menuEvent = new SingleLiveEvent();
        // A snapshot of isLoggedIn taken at construction; nothing in this class sets it again, so
        // later login changes are not reflected here.
        this.loggedIn = new ObservableField(this.isLoggedIn());
        this.menuItems = new ObservableArrayList();
        this.expiryDate = new ObservableField("");
        this.menuItemsData = new ObservableField();
        this.notificationCount = new ObservableField();
        this.notificationBadgeVisible = new ObservableBoolean(false);
        this.isSubscriber = new ObservableBoolean(false);
        this.progressVisible = new ObservableBoolean(false);
        this.notificationsEmpty = new ObservableBoolean(false);
        this.userOptedIn = new ObservableBoolean(false);
        this.userName = new ObservableField("");
        this.avatarUrl = new ObservableField("");
    }

    /**
     * These adapters let a Kotlin Function1 serve as an RxJava Consumer; each invokes the callback
     * and drops its Unit result.
     */
    private static void invokeSuccess(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static void invokeError(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public final ObservableField getToolbarTitleText() {
        return this.toolbarTitleText;
    }

    public final ObservableBoolean getShowBackButton() {
        return this.showBackButton;
    }

    public final ObservableBoolean getTitleVisible() {
        return this.titleVisible;
    }

    public final ObservableBoolean getLogoVisible() {
        return this.logoVisible;
    }

    public final ObservableBoolean getCardVisible() {
        return this.cardVisible;
    }

    public final ObservableBoolean getProfileVisible() {
        return this.profileVisible;
    }

    public final ObservableBoolean getNotificationIconVisible() {
        return this.notificationIconVisible;
    }

    public final MutableLiveData getNotificationToggleEvent() {
        return this.notificationToggleEvent;
    }

    // The blue-card pop-up greets the profile's name and shows its card's expiry date.
    public final ObservableField getCardPopupTitle() {
        return this.userName;
    }

    public final ObservableField getCardPopupMessage() {
        return this.expiryDate;
    }

    public final boolean shouldShowCardPopup() {
        return this.showCardPopup;
    }

    /**
     * Nothing in this class resets the flag, so once it is set false it stays false for this view
     * model's lifetime.
     */
    public final void setShowCardPopup(boolean show) {
        this.showCardPopup = show;
    }

    /** The toolbar's back arrow: back to the previous screen. */
    public final void onBackClicked() {
        this.getLiveEvent().setValue(new ScreenEvent.GoBackToPreviousScreen(true));
    }

    public final String getSessionId() {
        return this.getDataManager().getShopUrl();
    }

    public final SingleLiveEvent getProductIdEvent() {
        return (SingleLiveEvent) this.productIdEvent.getValue();
    }

    public final String getUserToken() {
        return this.getDataManager().getUnifiedLoginUrl();
    }

    public final MutableLiveData getNotificationsLiveData() {
        return (MutableLiveData) this.notificationsLiveData.getValue();
    }

    public final MutableLiveData getBannerLiveData() {
        return (MutableLiveData) this.bannerLiveData.getValue();
    }

    public final ObservableField getEmailData() {
        return (ObservableField) this.emailData.getValue();
    }

    public final ObservableBoolean getProgressVisible() {
        return this.progressVisible;
    }

    public final ObservableList getMenuItems() {
        return this.menuItems;
    }

    /**
     * Replaces the contents in place rather than swapping the list, so views bound to this
     * ObservableArrayList receive clear and insert notifications. An empty argument leaves the
     * list empty.
     */
    public final void setMenuItems(List menuItems) {
        Intrinsics.checkNotNullParameter(menuItems, "menuItems");
        this.menuItems.clear();
        this.menuItems.addAll(menuItems);
    }

    public final ObservableField getMenuItemsData() {
        return this.menuItemsData;
    }

    public final ObservableBoolean getNotificationsEmpty() {
        return this.notificationsEmpty;
    }

    public final ObservableField getNotificationCount() {
        return this.notificationCount;
    }

    public final ObservableBoolean getNotificationBadgeVisible() {
        return this.notificationBadgeVisible;
    }

    public final ObservableBoolean getSubscriberFlag() {
        return this.isSubscriber;
    }

    public final ObservableField getLoggedInData() {
        return this.loggedIn;
    }

    public final ObservableField getExpiryDate() {
        return this.expiryDate;
    }

    public final ObservableField getUserName() {
        return this.userName;
    }

    public final ObservableField getAvatarUrl() {
        return this.avatarUrl;
    }

    public final void updateOptedIn() {
        this.userOptedIn.set(this.getDataManager().isNotificationsEnabled());
    }

    public final void updateSubscriptionStatus() {
        // Only the exact string "1" marks a subscriber. Null, "0" or any other value clears the
        // flag, because Intrinsics.areEqual tolerates null.
        if (Intrinsics.areEqual(this.getDataManager().isMiriRiaEnabled(), "1")) {
            this.isSubscriber.set(true);
        } else {
            this.isSubscriber.set(false);
        }
    }

    public final void setNotificationsEnabled(boolean isEnabled) {
        this.getDataManager().setBiometricEnabled(isEnabled);
    }

    public final boolean isLoggedIn() {
        return this.getDataManager().isAnalyticsEnabled();
    }

    public final boolean isRegisteredForPush() {
        return this.getDataManager().isPushEnabled();
    }

    public final void updateAvatarUrl() {
        this.avatarUrl.set(this.getDataManager().getUserName());
    }

    public final void sendTrackingEvent() {
        // The profile-click event carries the repository's isAnalyticsEnabled flag along with it.
        this.getLiveEvent().setValue(new ScreenEvent.ClickedOnUserProfile(true, this.getDataManager().isAnalyticsEnabled()));
    }

    public final void sendLoadingEvent() {
        this.getLiveEvent().setValue(new ScreenEvent.ClickedOnNotificationIcon(true));
    }

    public final void sendCloseEvent() {
        this.getLiveEvent().setValue(new ScreenEvent.ClickedOnDialogDismiss(true));
    }

    public final SingleLiveEvent getMenuEvent() {
        return this.menuEvent;
    }

    public final void fetchUserProfile() {
        // Loading is shown before subscribing. The success and error callbacks both switch it off
        // as their first step, so the indicator ends whichever callback runs.
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
        Observable observable = this.getDataManager().fetchProfile().subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
        Function1<UserProfileResponse, Unit> onSuccess = new Function1<UserProfileResponse, Unit>() {
            @NotNull
            @Override
            public Unit invoke(@NotNull UserProfileResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");

                getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                // pId stays -1 unless data, user and productId are all present. For example,
                // productId "0" gives 0, which later starts the blue-membership lookup. A
                // non-numeric id makes Integer.parseInt throw NumberFormatException.
                int pId = -1;
                Data data = response.getData();
                if (data != null) {
                    User user = data.getUser();
                    if (user != null) {
                        String productId = user.getProductId();
                        if (productId != null) {
                            pId = Integer.parseInt(productId);
                        }
                    }
                }

                // A missing data, user or name falls back to an empty string, so the popup title
                // is cleared rather than left holding an earlier value.
                String name = "";
                if (response.getData() != null) {
                    User user = response.getData().getUser();
                    if (user != null && user.getName() != null) {
                        name = user.getName();
                    }
                }
                userName.set(name);
                // The expiry date comes from the user's campaign JSON; any missing link in that
                // chain yields an empty string.
                String expiryDate = "";
                if (response.getData() != null && response.getData().getUser() != null) {
                    CampaignJson campaignJson = response.getData().getUser().getCampaignJson();
                    if (campaignJson != null) {
                        String replace = campaignJson.getExpiryDate();
                        if (replace != null) {
                            expiryDate = replace;
                        }
                    }
                }
                HomeViewModel.this.expiryDate.set(expiryDate);
                // A non-null status can only come from a non-null getData(), which the 403/401
                // branch relies on when it reads the message.
                String status = response.getData() != null ? response.getData().getStatus() : null;
                if (Intrinsics.areEqual(status, "403") || Intrinsics.areEqual(
                        status, "401"
                )) {
                    // On 401 or 403, the server message is shown, every stored session value below
                    // is blanked and the logged-in flag is cleared. The email branch is skipped in
                    // this case.
                    getLiveEvent().setValue(new ScreenEvent.DisplayMessages(String.valueOf(response.getData().getMessage())));
                    HomeViewModel.this
                            .getDataManager()
                            .setUserToken("");
                    HomeViewModel.this
                            .getDataManager()
                            .setJwtToken("");
                    HomeViewModel.this
                            .getDataManager()
                            .setUserGuid("");
                    HomeViewModel.this.getDataManager().setLoggedIn(false);
                    HomeViewModel.this
                            .getDataManager()
                            .setImageUrl("");
                    HomeViewModel.this
                            .getDataManager()
                            .setWafUserGuid("");
                    HomeViewModel.this
                            .getDataManager()
                            .setUserName("");
                    HomeViewModel.this
                            .getDataManager()
                            .setEmailId("");
                } else {
                    // Otherwise a non-null email is saved to the repository and mirrored into
                    // emailData; a null email leaves both unchanged.
                    Data profileData = response.getData();
                    if (profileData != null) {
                        String emailId = profileData.getEmailId();
                        if (emailId != null) {
                            HomeViewModel.this
                                    .getDataManager()
                                    .setEmailId(emailId);
                            getEmailData().set(emailId);
                        }
                    }
                }

                // The product id is emitted on every response, including after the 401/403
                // handling. A value of 0 also starts subscribeBlueCardId, whose success later
                // overwrites the event with the blue card id.
                HomeViewModel.this.getProductIdEvent().setValue(pId);
                if (pId == 0)
                    subscribeBlueCardId();
                return Unit.INSTANCE;
            }
        };
        Consumer onSuccessConsumer = value -> invokeSuccess(onSuccess, value);
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @NotNull
            @Override
            public Unit invoke(@NotNull Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");

                // On failure the product id event gets -1, the same value as a response without a
                // product id, before the base class handles the error.
                getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
                getProductIdEvent().setValue(-1);
                HomeViewModel.this.handleError(throwable);

                return Unit.INSTANCE;
            }
        };
        // The subscription is kept in profileDisposable rather than in getDisposables(), and
        // onCleared disposes it from there.
        this.profileDisposable = observable.subscribe(onSuccessConsumer, value -> invokeError(onError, value));
    }

    private void subscribeBlueCardId() {
        CompositeDisposable disposables = this.getDisposables();
        // Any emitted value, whatever its content, sets the product id event to
        // CardType.BLUE_CARD_ID's id. The subscription joins the base class's disposables.
        Observable observable = this.getDataManager()
                .fetchBlueMembership()
                .subscribeOn(
                        this.getSchedulerProvider().io()
                )
                .observeOn(
                        this.getSchedulerProvider().ui()
                );
        Consumer consumer = value -> invokeSuccess(new Function1<Object, Unit>() {
            @NotNull
            @Override
            public Unit invoke(Object it) {
                getProductIdEvent().setValue(CardType.BLUE_CARD_ID.getCardId());
                return Unit.INSTANCE;
            }
        }, value);
        // Errors are ignored here.
        Function1<Throwable, Unit> onError = throwable -> Unit.INSTANCE;
        disposables.add(
                observable.subscribe(
                        consumer,
                        value -> invokeError(onError, value)
                )
        );
    }

    public final void fetchNotifications() {
        CompositeDisposable disposables = this.getDisposables();
        // Each result goes unchanged to notificationsLiveData through setValue, which is allowed
        // because observeOn delivers on the ui scheduler. Failures go to handleError and are also
        // logged.
        Observable observable = this.getDataManager()
                .fetchNotificationSettings()
                .subscribeOn(
                        this.getSchedulerProvider().io()
                )
                .observeOn(
                        this.getSchedulerProvider().ui()
                );
        Consumer consumer = value -> invokeSuccess(new Function1<Object, Unit>() {
            @NotNull
            @Override
            public Unit invoke(Object responseSettings) {
                getNotificationsLiveData().setValue(responseSettings);
                return Unit.INSTANCE;
            }
        }, value);
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @NotNull
            @Override
            public Unit invoke(Throwable throwable) {
                Intrinsics.checkNotNull(throwable);
                HomeViewModel.this.handleError(throwable);
                Logger.log(throwable);
                return Unit.INSTANCE;
            }
        };
        disposables.add(
                observable.subscribe(consumer,
                        value -> invokeError(onError, value)
                )
        );
    }

    public final void fetchBanners() {
        CompositeDisposable disposables = this.getDisposables();
        // The operator order matters here. delay comes after observeOn, and RxJava's delay(long,
        // TimeUnit) emits on its computation scheduler. Results therefore arrive after a 4000 ms
        // pause and off the ui scheduler, which is why the banner is published with postValue.
        // subscribeOn still starts the request on io.
        Observable observable = this.getDataManager()
                .fetchCampaign()
                .observeOn(
                        this.getSchedulerProvider().ui()
                )
                .delay(
                        4000,
                        TimeUnit.MILLISECONDS
                )
                .subscribeOn(
                        this.getSchedulerProvider().io()
                );
        Consumer consumer = value -> invokeSuccess(new Function1<Object, Unit>() {
            @NotNull
            @Override
            public Unit invoke(Object results) {
                if (getDataManager().isAuthenticated()) {
                    // Only the first campaign is considered, and only for an authenticated user
                    // whose current date falls within that banner's start-to-end range. An empty
                    // getDeviceToken() value then posts the banner immediately and stores the
                    // current date-time through setEmail.
                    if (DateUtils.companion
                            .isWithinRange(
                                    ((Campaign) ((List) results).get(0)).getBanner_start_date(),
                                    ((Campaign) ((List) results).get(0)).getBanner_end_date()
                            ))
                        if (Intrinsics.areEqual(getDataManager().getDeviceToken(), "")) {
                            getDataManager().setEmail(
                                    DateUtils
                                            .companion
                                            .currentDateTime()
                            );
                            getBannerLiveData().postValue(((List) results).get(0));
                        } else if (
                                DateUtils
                                        .companion
                                        .minutesBetween(
                                                DateUtils
                                                        .companion
                                                        .currentDateTime(),
                                                getDataManager().getDeviceToken()
                                        ) > ((Campaign) ((List) results).get(0)).getBanner_frequency()
                        ) {
                            // This branch posts the banner only when minutesBetween(now,
                            // getDeviceToken()) exceeds the campaign's banner_frequency. For
                            // example, 61 against a frequency of 60 posts the banner, while
                            // exactly 60 does not. The current date-time is stored again after
                            // posting.
                            getBannerLiveData().postValue(((List) results).get(0));
                            getDataManager().setEmail(
                                    DateUtils
                                            .companion
                                            .currentDateTime()
                            );
                        }
                }
                return Unit.INSTANCE;
            }
        }, value);
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @NotNull
            @Override
            public Unit invoke(@NotNull Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                HomeViewModel.this.handleError(throwable);
                Logger.log(throwable);

                return Unit.INSTANCE;

            }
        };
        disposables.add(
                observable.subscribe(
                        consumer,
                        value -> invokeError(onError, value)
                )
        );
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The base class's onCleared runs first. The notification handler's disposables are
        // cleared as well, so subscriptions it holds end along with this view model.
        this.notificationListHandlingManager.getDisposables().clear();
        // Each stored handle may still be null if its request never started, hence the null
        // checks.
        Disposable menuDisposable = this.menuDisposable;
        if (menuDisposable != null) {
            menuDisposable.dispose();
        }

        Disposable disposable = this.notificationsDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = this.campaignDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = this.profileDisposable;
        if (disposable != null) {
            disposable.dispose();
        }


    }

    public final void onRefreshTick() {
        // The counter is pre-incremented, so calls 1 to 9 do nothing. The tenth call resets it to
        // 0 and sends ClickedOnDeviceToken with getUserIdToken(), and the next event fires on the
        // twentieth call.
        if (++this.refreshCounter == 10) {
            this.refreshCounter = 0;
            String stateName = this.getDataManager().getUserIdToken();
            this.getLiveEvent().setValue(new ScreenEvent.ClickedOnDeviceToken(stateName));
        }
    }

    public final void clearNotifications() {
        // Stops the handler's subscriptions and detaches both of its listeners. The badge stops
        // updating until registerNotificationListener sets a count listener again.
        this.notificationListHandlingManager.getDisposables().clear();
        this.notificationListHandlingManager.clearCountListener();
        this.notificationListHandlingManager.clearDataListener();
    }

    public final void registerNotificationListener() {
        this.notificationListHandlingManager.setCountListener(new NotificationListHandler.CountListener() {
            @Override
            public void onError(@NotNull Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // Handler errors go through the same handleError path as the view model's own
                // requests.
                HomeViewModel.this.handleError(throwable);
            }

            @Override
            public void onCountChanged(int count) {
                // A count of 0 blanks the text and hides the badge; for example, a count of 3
                // shows "3" with the badge visible.
                if (count == 0) {
                    HomeViewModel.this.getNotificationCount().set("");
                    HomeViewModel.this.getNotificationBadgeVisible().set(false);
                } else {
                    HomeViewModel.this.getNotificationCount().set(String.valueOf(count));
                    HomeViewModel.this.getNotificationBadgeVisible().set(true);
                }
            }
        });
    }
}
