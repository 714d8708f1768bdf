/*
 * Syncs the user's notification preferences with the remote service through lazy RxJava chains.
 * needsSync decides whether a sync is due. syncNotificationSettings first requests the Firebase
 * Messaging token on the io scheduler. Once a token arrives, it fetches notification settings from
 * the data manager and posts preferences built from the caller's list. On a response it records
 * the sync state in the data manager and emits a single 1 or -1, then completes. Failures from any
 * stage reach the subscriber through onError.
 */
package app.content;

import com.google.android.gms.tasks.Task;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telvora.repository.models.mapped.NotificationSettings;
import com.telvora.repository.models.mapped.payloads.NotificationResponse;
import com.telvora.repository.models.mapped.payloads.Pref;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

public final class NotificationSettingsRepository {
    private final RemoteRepositoryImpl dataManager;
    private final Context context;
    private final SchedulerProvider schedulerProvider;

    public NotificationSettingsRepository(RemoteRepositoryImpl dataManager, Context context, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.context = context;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Requests the current token from Firebase Messaging. The completion listener hands the
     * finished task to emitToken, so the emitter gets one value plus completion, or one error.
     */
    private static final void subscribeFcmToken(final ObservableEmitter emitter) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> emitToken(emitter, task));
    }

    // Emits the token, or the cause of the task's failure
    private static final void emitToken(ObservableEmitter emitter, Task task) {
        if (task.isSuccessful()) {
            emitter.onNext(task.getResult());
            emitter.onComplete();
        } else {
            Throwable exception = task.getException();
            Throwable cause;
            // Falls back to the exception itself when it has no cause, and to a new Throwable when
            // the task has no exception, so onError never receives null.
            if (exception == null) {
                cause = new Throwable();
            } else if ((cause = exception.getCause()) == null) {
                cause = exception;
            }
            emitter.onError(cause);
        }
    }

    /**
     * A stored count below 98 means a sync is due. handleSyncResponse writes 98, so this turns
     * false after any response.
     */
    private final boolean isOutdatedVersion() {
        return this.dataManager.getCartCount() < 98;
    }

    private final Observable createFcmTokenObservable() {
        // Nothing is requested from Firebase until the observable is subscribed, and every
        // subscription asks again.
        Observable observable = Observable.create(emitter -> subscribeFcmToken(emitter));
        return observable;
    }

    /**
     * Lazy: each subscription runs the whole token, fetch and post chain anew. It emits one
     * Integer (1 or -1) and completes, or it errors.
     */
    public final Observable syncNotificationSettings(final List notificationSettingList) {
        Observable observable = Observable.create(emitter -> fetchAndSync(this, notificationSettingList, emitter));
        return observable;
    }

    private static final void fetchAndSync(final NotificationSettingsRepository repository, final List notificationSettingList, ObservableEmitter emitter) {
        // Both the subscription and the downstream steps run on the io scheduler, so the later
        // sync and the state writes also run there.
        Observable obs = repository.createFcmTokenObservable().subscribeOn(repository.schedulerProvider.io()).observeOn(repository.schedulerProvider.io());
        // For each token, starts the sync. The sync observable is built from the settings list
        // alone.
        Observable obs1 = obs.flatMap(value -> syncWithToken(repository, notificationSettingList, (String) value));
        // Tying the inner subscription to the emitter means that disposing the outer observable
        // also disposes the token and sync chain.
        emitter.setDisposable(obs1.subscribe(result -> handleSyncResponse(repository, emitter, (NotificationResponse) result), error -> emitSyncError(emitter, (Throwable) error)));
    }

    private static final ObservableSource syncWithToken(final NotificationSettingsRepository repository, final List notificationSettingList, String remoteToken) {
        return repository.createSyncObservable(notificationSettingList);
    }

    // Marks the settings as synced and emits 1 on success, -1 otherwise
    private static final void handleSyncResponse(final NotificationSettingsRepository repository, final ObservableEmitter emitter, NotificationResponse response) {
        // These writes run before the status check, so a failed status also counts as synced. For
        // example, status 0 emits -1 but leaves the count at 98 and the sync flag false, so
        // needsSync then returns false.
        repository.dataManager.setCartCount(98);
        repository.dataManager.setPushEnabled(true);
        repository.dataManager.setSyncEnabled(false);
        if (response.getContent().getStatus() == 1) {
            emitter.onNext(1);
        } else {
            emitter.onNext(-1);
        }
        emitter.onComplete();
    }

    /**
     * Receives errors from the token fetch, the settings fetch or the post.
     */
    private static final void emitSyncError(final ObservableEmitter emitter, final Throwable t) {
        emitter.onError(t);
    }

    private final Observable createSyncObservable(final List notificationSettingList) {
        Observable observable = Observable.create(emitter -> sendPreferences(this, notificationSettingList, emitter));
        return observable;
    }

    private static final void sendPreferences(final NotificationSettingsRepository repository, final List notificationSettingList, final ObservableEmitter emitter) {
        // Fetches the remote notification settings first; their arrival triggers the post.
        Observable obs = repository.dataManager.fetchNotificationSettings().subscribeOn(repository.schedulerProvider.io());
        Observable obs1 = obs.flatMap(value -> sendPrefs(repository, notificationSettingList, (List) value));
        emitter.setDisposable(obs1.subscribe(result -> emitResponse(emitter, (NotificationResponse) result), error -> emitError(emitter, (Throwable) error)));
    }

    /**
     * Forwards each response without completing. Completion of the outer stream comes from
     * handleSyncResponse.
     */
    private static final void emitResponse(final ObservableEmitter emitter, NotificationResponse it) {
        emitter.onNext(it);
    }

    private static final void emitError(final ObservableEmitter emitter, Throwable it) {
        emitter.onError(it);
    }

    /**
     * The payload is built from the caller's list; the fetched list only triggers the post.
     */
    private static final ObservableSource sendPrefs(final NotificationSettingsRepository repository, final List notificationSettingList, List it) {
        return repository.dataManager.postNotificationRequest(repository.buildPrefs(notificationSettingList));
    }

    /**
     * True when the sync flag is set or the stored count is below 98.
     */
    public final boolean needsSync() {
        return this.dataManager.isSyncEnabled() || this.isOutdatedVersion();
    }

    /**
     * Builds one Pref per qualifying setting, in list order. An empty list gives an empty payload.
     */
    private final List buildPrefs(List notificationSettingList) {
        ArrayList payload = new ArrayList<>();
        for (NotificationSettings item : (List<NotificationSettings>) notificationSettingList) {
            // only settings that are checked or inactive are sent
            if (!Boolean.TRUE.equals(item.isChecked()) && !Boolean.FALSE.equals(item.isActive())) {
                continue;
            }
            int assetType = item.getAssetType();
            String eventId = item.getEventId();
            // Each Pref carries the item's asset type and event id together with the fixed values
            // "en", 0 and an empty string.
            payload.add(new Pref(assetType, eventId, "en", 0, ""));
        }
        return payload;
    }
}
