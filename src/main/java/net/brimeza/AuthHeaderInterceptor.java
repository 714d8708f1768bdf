/*
 * OkHttp interceptor that adds guest-token headers to each outgoing request when the session
 * manager holds a session with a GuestAuthToken. Otherwise it forwards the request untouched. The
 * static addAuthHeaders is also called by GuestTokenAuthenticator when it re-signs a retried
 * request.
 */
package net.brimeza;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import su.f_2;
import su.q_2;

public class AuthHeaderInterceptor implements Interceptor {

    final f_2 sessionManager;

    public AuthHeaderInterceptor(f_2 sessionManager) {
        this.sessionManager = sessionManager;
    }

    static void addAuthHeaders(final Request.Builder builder, final GuestAuthToken token) {
        // header() replaces any earlier value of the same name, so signing a request again
        // overwrites both headers instead of adding duplicates.
        builder.header("Authorization", token.b() +  " " + token.a());
        builder.header("x-guest-token", token.c());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        GuestAuthToken token = null;
        final q_2 session = sessionManager.b();
        if (session != null) {
            token = (GuestAuthToken) session.a();
        }
        // A missing session and a session without a token both fall through to sending the
        // original request.
        if (token != null) {
            final Request.Builder builder = request.newBuilder();
            addAuthHeaders(builder, token);
            return chain.proceed(builder.build());
        }
        return chain.proceed(request);
    }
}
