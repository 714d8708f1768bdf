/*
 * Declares submitReport, a suspend call that takes a FirebaseTokenRequest and resumes with a
 * Result wrapping FirebaseTokenInfo.
 */
package app.api;

import core.result.Result;
import firebase.FirebaseTokenInfo;
import firebase.FirebaseTokenRequest;
import kotlin.coroutines.Continuation;

public interface ReportApi {
    Object submitReport(FirebaseTokenRequest uid, Continuation<? super Result<FirebaseTokenInfo>> continuation);
}
