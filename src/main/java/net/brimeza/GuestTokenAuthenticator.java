/*
 * OkHttp authenticator for rejected responses. It rebuilds a guest session from the headers of the
 * rejected request and asks the session manager, through d, for a replacement session. It then
 * resends the request signed with the new token's headers. Only a response with no prior responses
 * is retried, so a second rejection ends the loop by returning null.
 */
package net.brimeza;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import su.e_2;
import su.f_2;
import su.q_2;

public class GuestTokenAuthenticator implements Authenticator {
    final f_2 sessionManager;


    public GuestTokenAuthenticator(f_2 sessionManager) {
        this.sessionManager = sessionManager;
    }

    boolean shouldRetry(Response response) {
        // Counts the response plus each prior one. On a first rejection the chain length is 1, so
        // the request is retried. If the retried request is rejected too, the length is 2 and the
        // authenticator gives up.
        int count = 1;
        Response priorResponse = response;
        while (true) {
            priorResponse = priorResponse.priorResponse();

            if (priorResponse == null) {
                // retry only when this response has no earlier responses in its chain
                return count < 2;
            }

            count++;
        }
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        return retryWithGuestToken(response);
    }

    e_2 extractGuestSession(Response response) {
        Headers headers = response.request().headers();

        String authHeader = headers.get("Authorization");
        String guestTokenHeader = headers.get("x-guest-token");

        // Both headers are needed. Without them this returns null, and that null is passed to
        // sessionManager.d as is.
        if (authHeader == null || guestTokenHeader == null) {
            return null;
        }

        // Only the lowercase "bearer " prefix is stripped: "bearer abc" gives "abc", while "Bearer
        // abc" stays whole.
        GuestAuthToken token = new GuestAuthToken("bearer",
                authHeader.replace("bearer ", ""),
                guestTokenHeader);

        return new e_2(token);
    }

    Request retryWithGuestToken(Response response) {
        if (shouldRetry(response)) {
            final q_2 session = sessionManager.d(extractGuestSession(response));
            GuestAuthToken token = null;

            if (session != null) {
                token = (GuestAuthToken) session.a();
            }

            if (token != null) {
                return signRequest(response.request(), token);
            }
        }
        return null;
    }

    Request signRequest(Request request, GuestAuthToken token) {
        Request.Builder builder = request.newBuilder();
        AuthHeaderInterceptor.addAuthHeaders(builder, token);
        return builder.build();
    }

}
