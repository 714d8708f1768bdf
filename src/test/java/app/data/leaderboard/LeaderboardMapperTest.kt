/*
 * Parses leaderboard JSON with Gson into the network DTO, runs LeaderboardMapper.map on it inside
 * runBlocking with the Unconfined dispatcher, and reads the mapped list out of Result.Success. The
 * two tests cover a result with a null row and partly filled rows, and an answer with no result at
 * all.
 */
package app.data.leaderboard

import com.google.gson.Gson
import com.miriria.data.network.dto.leaderboard.LeaderboardDto
import core.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the leaderboard answer's gaps are filled: null rows dropped, missing fields defaulted. */
class LeaderboardMapperTest {

    @Test
    fun nullRowsAreDroppedAndMissingFieldsDefaulted() {
        val json = """{"status":"success","statusCode":2001,"result":{"challenge":{"title":"Goal"},
            "videos":[null,{"videoId":"v9","likeCount":4},{"videoId":"v8","user":{"fullName":"Ana"}}]}}"""
        val dto = Gson().fromJson(json, LeaderboardDto::class.java)

        // The cast to Result.Success makes any other outcome fail the test with a cast error.
        val list = (runBlocking { LeaderboardMapper.map(dto, Dispatchers.Unconfined) } as Result.Success).value

        assertEquals(2001, list.statusCode)
        assertEquals("Goal", list.data.challenge.title)
        assertEquals("", list.data.challenge.image)
        assertEquals(listOf("v9", "v8"), list.data.videos.map { it.videoId })
        // v8 has no likeCount and maps to 0; v9 has no user, so its name maps to "".
        assertEquals(listOf(4, 0), list.data.videos.map { it.likeCount })
        assertEquals(listOf("", "Ana"), list.data.videos.map { it.user.fullName })
    }

    @Test
    fun anAnswerWithoutResultHasNoRows() {
        val dto = Gson().fromJson("""{"status":"error","statusCode":4004}""", LeaderboardDto::class.java)

        // An error status with no result still maps to a success, with an empty list and a blank
        // title.
        val list = (runBlocking { LeaderboardMapper.map(dto, Dispatchers.Unconfined) } as Result.Success).value

        assertEquals(emptyList<Any>(), list.data.videos)
        assertEquals("", list.data.challenge.title)
    }
}
