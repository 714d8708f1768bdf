/*
 * Declares one suspend call that fetches a leaderboard for a period string and resumes with a
 * Result of LeaderBoardList.
 */
package app.api;

import app.leaderboard3.LeaderBoardList;
import core.result.Result;
import kotlin.coroutines.Continuation;

public interface LeaderboardApi {
    Object getLeaderboard(String period, Continuation<? super Result<LeaderBoardList>> continuation);
}
