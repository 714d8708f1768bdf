package app.api;

import app.dto.UserDataInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Interface for resolving access to user data
 */
public interface ProfileApi {

    /**
     * Completes with Unit only. No Result is returned for the update.
     */
    Object updateProfile(UserDataInfo userData, Continuation<? super Unit> continuation);

}
