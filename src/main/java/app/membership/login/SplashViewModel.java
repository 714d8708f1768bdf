/*
 * Drives the splash screen's session and deep-link work: it clears stored login fields, reads and
 * writes a few stored flags, and verifies an emailed key. requestVerification sends the key on the
 * IO scheduler. With a product id it also fetches the membership listing and zips both replies
 * into a MembershipItem; without one it handles the verification reply alone. A verified reply
 * stores the token from the user_token header, the user ids and the image URL in the data manager.
 * Handlers then post a ScreenEvent to the shared live event on the UI scheduler. Both error
 * handlers post GoBackToNextScreen(true) before passing the error to handleError.
 */
package app.membership.login;

import androidx.lifecycle.MutableLiveData;

import com.telvora.repository.models.api.login.socialLogin.Data;
import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse;
import com.telvora.repository.models.api.login.userprofile.User;
import com.telvora.repository.models.api.membership.Content;
import com.telvora.repository.models.api.membership.CustomizejsonItem;
import com.telvora.repository.models.api.membership.DataItem;
import com.telvora.repository.models.api.membership.MembershipResponse;
import com.telvora.repository.models.api.membership.SkujsonItem;
import com.telvora.repository.models.mapped.JerseyDetailsItem;
import com.telvora.repository.models.mapped.MembershipItem;
import com.telvora.repository.models.mapped.payloads.VerificationEmailPayload;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.repository.RemoteRepositoryImpl;

import retrofit2.Response;

import okhttp3.Headers;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;

import schedulers.SchedulerProvider;

public final class SplashViewModel extends BaseViewModel {

    /**
     * Creates an empty MutableLiveData through createLiveData on first access only.
     */
    private final Lazy liveData$delegate = LazyKt.lazy(() -> {
        return createLiveData();
    });

    /**
     * Resets happen only while the first-launch flag is set (until the first reset clears it
     * through setAnalyticsEnabled(false)); setFirstLaunch(false) here clears the sign-in flag.
     */
    private static final void clearLoginState(SplashViewModel viewModel, ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // When the flag is not set nothing is cleared and false is emitted, so a subscriber can
        // tell whether a reset happened.
        if (viewModel.getDataManager().isFirstLaunch()) {
            // Empty strings rather than nulls are written for each stored text field.
            viewModel.getDataManager().setUserGuid("");
            viewModel.getDataManager().setWafUserGuid("");
            viewModel.getDataManager().setPhone("");
            viewModel.getDataManager().setFirstLaunch(false);
            viewModel.getDataManager().setAnalyticsEnabled(false);
            viewModel.getDataManager().setImageUrl("");
            viewModel.getDataManager().setUserToken("");
            viewModel.getDataManager().setUserName("");
            viewModel.getDataManager().setEmailId("");
            // Only onNext is called, never onComplete, so each subscription gets exactly one value
            // and the stream stays open.
            emitter.onNext(true);
        } else {
            emitter.onNext(false);
        }
    }

    private final VerificationEmailPayload buildVerificationPayload(String verificationKey) {
        VerificationEmailPayload payload = new VerificationEmailPayload();
        VerificationEmailPayload.Data data = new VerificationEmailPayload.Data();
        data.setVerificationKey(verificationKey);
        // The app field is always sent as the text "1".
        data.setApp("1");
        payload.setData(data);
        return payload;
    }

    public final Observable<Boolean> clearSession() {
        // Nothing runs until subscription; each subscriber triggers its own check-and-clear on the
        // thread it subscribes on.
        Observable<Boolean> create = Observable.create(new ObservableOnSubscribe() {
            @Override
            public final void subscribe(ObservableEmitter observableEmitter) {
                SplashViewModel.clearLoginState(SplashViewModel.this, observableEmitter);
            }
        });
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    public final boolean isLoggedIn() {
        // Reads the review-prompted flag, the same flag clearFlag sets to false.
        return getDataManager().isReviewPrompted();
    }

    public final String getUserId() {
        return getDataManager().getUserGuid();
    }

    public final boolean hasSocialSession() {
        // Reads the analytics flag, which clearLoginState sets to false during a reset.
        return getDataManager().isAnalyticsEnabled();
    }

    public final void saveTime(String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        getDataManager().setTime(time);
    }

    public final void saveToken(String newToken) {
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        getDataManager().setToken(newToken);
    }

    public final void clearFlag() {
        getDataManager().setReviewPrompted(false);
    }

    public SplashViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        // Java requires super first, so a null argument reaches the base constructor before these
        // checks reject it.
        super(dataManager, schedulerProvider);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
    }

    private static final MutableLiveData createLiveData() {
        return new MutableLiveData();
    }

    /**
     * This and the other dispatch helpers adapt a Function1 to an RxJava Consumer, discarding the
     * Unit it returns.
     */
    private static final void dispatchZipError(Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    /**
     * Runs on the UI scheduler with the verification-only reply. A status other than "1000" or
     * "1", including a missing body or data, posts GoBackToNextScreen(true) and stores nothing.
     */
    private static final Unit handleLoginResponse(SplashViewModel viewModel, Response apiResponse) {
        SocialLoginResponse response = (SocialLoginResponse) apiResponse.body();
        Data data = response != null ? response.getData() : null;
        // Only status "1000" or "1" counts as a successful verification
        if (!Intrinsics.areEqual(data != null ? data.getStatus() : null, "1000")) {
            Data data2 = response != null ? response.getData() : null;
            if (!Intrinsics.areEqual(data2 != null ? data2.getStatus() : null, "1")) {
                viewModel.getLiveEvent().setValue(new ScreenEvent.GoBackToNextScreen(true));
                return Unit.INSTANCE;
            }
        }
        // The token comes from the user_token response header, not the body; without the header
        // the stored token is left unchanged.
        Headers headers = apiResponse.headers();
        if (headers != null) {
            String token = headers.get("user_token");
            if (token != null) {
                viewModel.getDataManager().setUserToken(token);
            }
        }
        // String.valueOf turns a null id into the text "null" instead of failing; the same holds
        // for the image URL below when the user is missing.
        viewModel.getDataManager().setUserGuid(String.valueOf(response.getData().getUserGuid()));
        viewModel.getDataManager().setWafUserGuid(String.valueOf(response.getData().getWafUserGuid()));
        // setFirstLaunch writes the sign-in flag: the verified account is signed in.
        viewModel.getDataManager().setFirstLaunch(true);
        RemoteRepositoryImpl dataManager = viewModel.getDataManager();
        User user = response.getData().getUser();
        dataManager.setImageUrl(String.valueOf(user != null ? user.getSocialUserImage() : null));
        // Success and failure post the same event; only the stored session data differs.
        viewModel.getLiveEvent().setValue(new ScreenEvent.GoBackToNextScreen(true));
        return Unit.INSTANCE;
    }

    private static final void dispatchLoginResponse(Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    private static final Unit handleLoginError(SplashViewModel viewModel, Throwable error) {
        // The navigation event is posted before the error reaches the base class's handleError.
        viewModel.getLiveEvent().setValue(new ScreenEvent.GoBackToNextScreen(true));
        Intrinsics.checkNotNull(error);
        viewModel.handleError(error);
        return Unit.INSTANCE;
    }

    private static final void dispatchLoginError(Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    /**
     * Runs as the zip combiner once both replies have arrived, on the IO scheduler thread, so the
     * data manager writes below happen off the UI thread. An unverified status returns a fresh
     * MembershipItem and stores nothing.
     */
    private static final MembershipItem buildMembershipItem(SplashViewModel viewModel, String selectedProductId, Response socialLoginResponse, MembershipResponse membershipResponse) {
        Intrinsics.checkNotNullParameter(socialLoginResponse, "socialLoginResponse");
        Intrinsics.checkNotNullParameter(membershipResponse, "membershipResponse");
        SocialLoginResponse body = (SocialLoginResponse) socialLoginResponse.body();
        MembershipItem membershipItem = new MembershipItem();
        Data data = body != null ? body.getData() : null;
        if (!Intrinsics.areEqual(data != null ? data.getStatus() : null, "1000")) {
            Data data2 = body != null ? body.getData() : null;
            if (!Intrinsics.areEqual(data2 != null ? data2.getStatus() : null, "1")) {
                return membershipItem;
            }
        }
        // Same session storage as handleLoginResponse, so the zipped path also signs the account
        // in before the item is built.
        Headers headers = socialLoginResponse.headers();
        if (headers != null) {
            String token = headers.get("user_token");
            if (token != null) {
                viewModel.getDataManager().setUserToken(token);
            }
        }
        viewModel.getDataManager().setUserGuid(String.valueOf(body.getData().getUserGuid()));
        viewModel.getDataManager().setWafUserGuid(String.valueOf(body.getData().getWafUserGuid()));
        viewModel.getDataManager().setFirstLaunch(true);
        RemoteRepositoryImpl dataManager = viewModel.getDataManager();
        User user = body.getData().getUser();
        dataManager.setImageUrl(String.valueOf(user != null ? user.getSocialUserImage() : null));
        Content content = membershipResponse.getContent();
        if (content != null) {
            Iterable<DataItem> dataItems = content.getData();
            if (dataItems != null) {
                // There is no break after a match, so if several listing items share the id, later
                // ones overwrite the fields set by earlier ones.
                for (DataItem dataItem : dataItems) {
                    Integer productId;
                    // Ids are compared as text: an item with id 7 matches selectedProductId "7"
                    // but not "07" or " 7"; null items or ids never match.
                    if (Intrinsics.areEqual(selectedProductId, (dataItem == null || (productId = dataItem.getProductId()) == null) ? null : productId.toString())) {
                        Integer productId2 = dataItem.getProductId();
                        membershipItem.setMembershipCardName(dataItem.getAssetTitle());
                        User user2 = body.getData().getUser();
                        membershipItem.setUserFullName(user2 != null ? user2.getName() : null);
                        membershipItem.setUserEmailId(body.getData().getEmailId());
                        User user3 = body.getData().getUser();
                        membershipItem.setUserMobileNumber(user3 != null ? user3.getMobileNo() : null);
                        membershipItem.setMembershipProductId(productId2);
                        List<SkujsonItem> skujson = dataItem.getSkujson();
                        // Only the first SKU supplies price and SKU id; an empty or missing list
                        // leaves both null.
                        SkujsonItem skujsonItem = skujson != null ? CollectionsKt.firstOrNull(skujson) : null;
                        Integer productPrice = skujsonItem != null ? skujsonItem.getProductPrice() : null;
                        List<SkujsonItem> skujson2 = dataItem.getSkujson();
                        SkujsonItem skujsonItem2 = skujson2 != null ? CollectionsKt.firstOrNull(skujson2) : null;
                        Integer productSkuId = skujsonItem2 != null ? skujsonItem2.getProductSkuId() : null;
                        // The price is stored as text, for example 499 becomes "499"; a null price
                        // stays null.
                        membershipItem.setMembershipCardPrice(productPrice != null ? productPrice.toString() : null);
                        // Each jersey entry copies the same product id, price and SKU id, fixes
                        // quantity at 1, and takes its own customise name and id.
                        List<JerseyDetailsItem> jerseyList = new ArrayList<>();
                        Iterable<CustomizejsonItem> customizejson = dataItem.getCustomizejson();
                        if (customizejson != null) {
                            for (CustomizejsonItem customizejsonItem : customizejson) {
                                JerseyDetailsItem jerseyDetailsItem = new JerseyDetailsItem();
                                jerseyDetailsItem.setProductPrice(productPrice);
                                jerseyDetailsItem.setQuantity(1);
                                jerseyDetailsItem.setProductId(productId2);
                                jerseyDetailsItem.setCustomizeText(customizejsonItem != null ? customizejsonItem.getCustomizeName() : null);
                                jerseyDetailsItem.setProductSkuId(productSkuId);
                                jerseyDetailsItem.setCustomizeTypeId(customizejsonItem != null ? customizejsonItem.getProductCustomizeId() : null);
                                jerseyList.add(jerseyDetailsItem);
                                // The same list is set again after each add, so after the loop the
                                // item holds every entry; with a null or empty customizejson the
                                // list is never set.
                                membershipItem.setJerseyList(jerseyList);
                            }
                        }
                    }
                }
            }
        }
        return membershipItem;
    }

    private static final Unit handleMembershipItem(SplashViewModel viewModel, MembershipItem membershipItem) {
        // -1 is treated as no matched product and leads to the plain navigation event; any other
        // id opens the membership deep-link screen.
        if (membershipItem.getMembershipProductId().intValue() != -1) {
            viewModel.getLiveEvent().setValue(new ScreenEvent.MembershipDeepLinkSuccess(membershipItem));
        } else {
            viewModel.getLiveEvent().setValue(new ScreenEvent.GoBackToNextScreen(true));
        }
        return Unit.INSTANCE;
    }

    private static final void dispatchMembershipItem(Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    private static final Unit handleMembershipError(SplashViewModel viewModel, Throwable error) {
        viewModel.getLiveEvent().setValue(new ScreenEvent.GoBackToNextScreen(true));
        Intrinsics.checkNotNull(error);
        viewModel.handleError(error);
        return Unit.INSTANCE;
    }

    public final void requestVerification(String verificationKey, final String productId) {
        Intrinsics.checkNotNullParameter(verificationKey, "verificationKey");
        Intrinsics.checkNotNullParameter(productId, "productId");
        VerificationEmailPayload payload = buildVerificationPayload(verificationKey);
        // An empty productId skips the membership listing and takes the single-request path below.
        if (productId.length() > 0) {
            CompositeDisposable disposables = getDisposables();
            // Both requests start on the IO scheduler; zip waits for one reply from each and pairs
            // them. An error from either source goes straight to the error consumer.
            Observable zip = Observable.zip(getDataManager().verifyEmail(payload).subscribeOn(getSchedulerProvider().io()), getDataManager().fetchMembershipListingRaw().subscribeOn(getSchedulerProvider().io()), new BiFunction() {
                @Override
                public final Object apply(Object obj, Object obj2) {
                    return SplashViewModel.buildMembershipItem(SplashViewModel.this, productId, (Response) obj, (MembershipResponse) obj2);
                }
            });
            // The handlers call setValue on the live event, so delivery is moved to the UI
            // scheduler here.
            Observable membershipVerification = zip.observeOn(getSchedulerProvider().ui());
            final Function1 onMembershipItem = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return SplashViewModel.handleMembershipItem(SplashViewModel.this, (MembershipItem) obj);
                }
            };
            Consumer consumer = new Consumer() {
                @Override
                public final void accept(Object obj) {
                    SplashViewModel.dispatchMembershipItem(onMembershipItem, obj);
                }
            };
            final Function1 onMembershipError = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return SplashViewModel.handleMembershipError(SplashViewModel.this, (Throwable) obj);
                }
            };
            // Adding to the base class's composite lets the request be disposed together with the
            // view model's other subscriptions.
            disposables.add(membershipVerification.subscribe(consumer, new Consumer() {
                @Override
                public final void accept(Object obj) {
                    SplashViewModel.dispatchZipError(onMembershipError, obj);
                }
            }));
            // Returning here keeps the verification-only request below from also being sent.
            return;
        }
        CompositeDisposable disposables = getDisposables();
        // Verification-only path: one request on IO, with results delivered on the UI scheduler to
        // handleLoginResponse or handleLoginError.
        Observable verification = getDataManager().verifyEmail(payload).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui());
        final Function1 onLoginResponse = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return SplashViewModel.handleLoginResponse(SplashViewModel.this, (Response) obj);
            }
        };
        Consumer consumer = new Consumer() {
            @Override
            public final void accept(Object obj) {
                SplashViewModel.dispatchLoginResponse(onLoginResponse, obj);
            }
        };
        final Function1 onLoginError = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return SplashViewModel.handleLoginError(SplashViewModel.this, (Throwable) obj);
            }
        };
        disposables.add(verification.subscribe(consumer, new Consumer() {
            @Override
            public final void accept(Object obj) {
                SplashViewModel.dispatchLoginError(onLoginError, obj);
            }
        }));
    }
}
