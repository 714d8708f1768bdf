package app.api;

import app.challenge3.ChallengeDetailList;
import core.result.Result;
import kotlin.coroutines.Continuation;

/**
 * Interface for APIs responding to incoming requests for challenges
 */
public interface ChallengeApi {
    /**
     * Get challenge details
     * @param challengeId challenge id
     * @param page page number to get
     * @param perPage videos per page
     * @return ChallengeDetails
     */
    Object getChallengeDetail(String challengeId, int page, int perPage, Continuation<? super Result<ChallengeDetailList>> continuation);
}
