package app.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.base2.ScreenEvent;
import app.base2.SingleLiveEvent;
import app.repository.RemoteRepositoryImpl;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.repository.local.prefs.AppPreferences;
import com.telvora.repository.models.mapped.payloads.RegisterPayload;
import com.telvora.repository.models.mapped.payloads.SendOtpPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import network.api.ApiService;
import schedulers.AppSchedulerProvider;

import org.robolectric.RuntimeEnvironment;
import testsupport.ClubRemoteConfig;
import testsupport.ClubApi;

/**
 * The club backend stand-in on a free port and the app's own data layer (RemoteRepositoryImpl
 * with its Remote Config defaults pointed at that port), for the account screens' tests.
 */
public final class ClubBackend {
    public final ClubServer server;
    public final RemoteRepositoryImpl repository;
    public final LocalRemoteConfig remoteConfig;

    public ClubBackend() throws Exception {
        this(ClubServer.start(0));
    }

    /** The data layer on a stand-in a test already runs. */
    public ClubBackend(ClubServer server) {
        this.server = server;
        Context context = RuntimeEnvironment.getApplication();
        remoteConfig = new LocalRemoteConfig(context);
        ClubRemoteConfig.pointAt(remoteConfig, server);
        ApiService api = ClubApi.create(server, ApiService.class);
        AppPreferences preferences = new AppPreferences(
                context.getSharedPreferences("application_preference_name", Context.MODE_PRIVATE));
        repository = new RemoteRepositoryImpl(api, new AppSchedulerProvider(), preferences, remoteConfig);
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive on io, then post to main). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every event a screen's view model sends, in order. */
    @SuppressWarnings("unchecked")
    public static List<Object> record(SingleLiveEvent events) {
        List<Object> seen = new ArrayList<>();
        events.observeForever(seen::add);
        return seen;
    }

    /** The messages among the recorded events. */
    public static List<String> messages(List<Object> events) {
        List<String> messages = new ArrayList<>();
        for (Object event : events) {
            if (event instanceof ScreenEvent.DisplayMessages) {
                messages.add(((ScreenEvent.DisplayMessages) event).getMessage());
            }
        }
        return messages;
    }

    /** Registers an account with the stand-in through the app's data layer (an OTP first). */
    public void register(String name, String mobile, String city) {
        SendOtpPayload send = new SendOtpPayload();
        SendOtpPayload.Data sendData = new SendOtpPayload.Data();
        sendData.setMobileNumber(mobile);
        sendData.setType(1);
        send.setData(sendData);
        repository.sendOtp(send).blockingFirst();
        RegisterPayload register = new RegisterPayload();
        RegisterPayload.Data data = new RegisterPayload.Data();
        RegisterPayload.User user = new RegisterPayload.User();
        user.setName(name);
        user.setMobile_no(mobile);
        user.setCity(city);
        data.setUser(user);
        data.setOtp(server.sentCode(mobile));
        register.setData(data);
        repository.registerProfile(register).blockingFirst();
    }

    /** Signs in with a mobile OTP the way the sign-in page does; returns the events LoginViewModel sent. */
    public List<Object> signIn(String mobile) {
        LoginViewModel login = new LoginViewModel(repository, new AppSchedulerProvider());
        List<Object> events = record(login.getLiveEvent());
        login.getMobileNumber().set(mobile);
        login.validatePhoneAndRequestOtp();
        await(() -> login.getOtpFieldsVisible().get());
        login.getOtp().set(server.sentCode(mobile));
        login.submitOtp();
        await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.OnLoginSuccess
                || e instanceof ScreenEvent.OpenRestoreUserAccountDialog
                || e instanceof ScreenEvent.DisplayMessages && !((ScreenEvent.DisplayMessages) e).getMessage().startsWith("OTP has")));
        return events;
    }
}
