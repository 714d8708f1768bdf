package app.api;

import com.miriria.domain.entities.userValidation.UserValidationResponse;
import core.result.Result;
import kotlin.coroutines.Continuation;
import validation.UserValidationRequest;

/**
 * API calls for user validation
 */
public interface UserValidationApi2 {

    /**
     * Validate a user
     * @param id the validation request
     * @return the validation response
     */
    Object validateUser(UserValidationRequest id, Continuation<? super Result<UserValidationResponse>> continuation);

}
