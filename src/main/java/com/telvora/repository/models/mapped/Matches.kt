/*
 * Turns one fixture item from the API into a view-ready match row, holding the formatted date and
 * time, team names, flags, scores, overs, status text, result label and link targets. mapFrom
 * fills the fields in a fixed order: it derives ids and dates first, then raw scores, which
 * teamScoreOvers may then rewrite. After that, a status block keyed on the status code runs,
 * followed by a state block that can overwrite matchResult and matchStatus. The click methods read
 * the mapped fields and forward them to whichever listeners the caller has attached.
 */
package com.telvora.repository.models.mapped

import app.base2.BannerClickListener
import app.base2.MatchClickListener
import com.telvora.repository.models.api.fixtures.MatchesItem
import utils.convertDate
import utils.formatDate
import java.util.Date
import java.util.Locale

/**
 * The three URLs are templates whose {{team_id}}, {{match_id}}, {{team_a}} and {{team_b}}
 * placeholders mapFrom fills in, and homeTeamVenueID decides isHomeMatch by exact string equality.
 */
class Matches(
    private val baseFlagUrl: String,
    private val homeTeamVenueID: String,
    private val matchCentreBaseUrl: String,
    private val buyTicketUrl: String
) : Mapper<MatchesItem, Matches> {

    /**
     * Receives matchCentreUrl from onItemClicked, but only for linkable matches.
     */
    var listener: BannerClickListener? = null
    var listenerTicket: BannerClickListener? = null
    /**
     * Receives the whole mapped object, not just a URL, so the handler can read any field such as
     * calendarStartDate.
     */
    var listenerCalender: MatchClickListener? = null
    var matchId: String? = null
    var eventState: EventState = EventState.none
    var eventStatusId: EventStatusId = EventStatusId.unknown
    var date: Date? = null
    var matchDate: String? = null
    var calendarStartDate: String? = null
    var matchDay: String? = null
    var matchTime: String? = null
    var eventName: String? = null
    var teamAId: String? = null
    var teamBId: String? = null
    var teamAName: String? = null
    var teamBName: String? = null
    var matchCentreUrl: String? = null
    var teamAScore: String? = null
    var teamAOvers: String? = null
    var teamBScore: String? = null
    var teamBOvers: String? = null
    var venue: String? = null
    var matchStatus: String = ""
    var matchResult: String = ""
    var teamAFlagUrl: String? = null
    var teamBFlagUrl: String? = null
    var isLinkable: Boolean = false
    var isHomeMatch: Boolean = false
    var isDarkElement: Boolean = false
    var isMatchPostponed: Boolean = false
    var isMatchLive: Boolean = false
    var ticketUrl: String = ""
    var matchState: String? = null
    var inPlayMinutes: String? = null
    var highLightTeamA = false
    var highlightTeamB = false
    var isBuyTickets = false

    fun onCalenderClicked() {
        listenerCalender?.onCalendarClicked(this)
    }

    fun onBuyTicketClicked() {
        listenerTicket?.onClick(ticketUrl)
    }

    fun onItemClicked() {
        // Non-linkable matches swallow the click, so the listener never sees their URL.
        if (isLinkable)
            listener?.onClick(matchCentreUrl.toString())
    }

    /**
     * Writes into this instance and returns it, so a caller can chain the result; mapping a second
     * item into the same object overwrites most fields, while highlight and postponed flags only
     * ever get set to true.
     */
    override fun mapFrom(t: MatchesItem): Matches {
        matchId = t.gameId
        // EventState.from throws when nothing matches, so a null state is passed as an empty
        // string, which maps to none.
        eventState = EventState.from(t.eventState ?: "")
        val isLive = eventState == EventState.live
        // A null code becomes "0", and a code not in the enum makes from return null; both end as
        // unknown.
        eventStatusId = EventStatusId.from(t.eventStatusId?:"0")?: EventStatusId.unknown

        val date = t.startDate ?: ""
        val datePart = if (date.isNotEmpty()) date.split("T").getOrNull(0) else null
        val timePart = if (date.isNotEmpty()) date.split("T").getOrNull(1)?.split("+")?.getOrNull(0) else null
        // The date and time parts are joined with no separator. For example, T14:30:00+05:30 gives
        // timePart 14:30:00, which is appended directly after the yyyy-MM-dd text.
        calendarStartDate = (datePart ?: "") + (timePart ?: "")
        this.date = calendarStartDate?.convertDate("yyyy-MM-ddHH:mm", "yyyy-MM-ddHH:mm")
        teamAId = t.participants?.getOrNull(0)?.id
        teamBId = t.participants?.getOrNull(1)?.id
        teamAFlagUrl = baseFlagUrl.replace("{{team_id}}", teamAId.toString(), true)
        teamBFlagUrl = baseFlagUrl.replace("{{team_id}}", teamBId.toString(), true)
        isHomeMatch = t.venueId == homeTeamVenueID
        matchDate = (datePart ?: "").formatDate("yyyy-MM-dd", "dd MMM yyyy")
        matchDay = (datePart ?: "").formatDate("yyyy-MM-dd", "EEEE")
        // Splitting on both T and + puts the clock time at index 1. T14:30:00+05:30 yields
        // "14:30:00 (IST)", and a start with no T yields "- (IST)".
        matchTime = if (date.isNotEmpty()) "${date.split("T", "+").getOrNull(1)?:"-"} (IST)" else ""
        eventName = t.eventName ?: ""
        teamAName = t.participants?.getOrNull(0)?.name
        teamBName = t.participants?.getOrNull(1)?.name
        // Names are lowercased with the default locale and spaces become hyphens, so "New Zealand"
        // fills {{team_a}} as new-zealand.
        matchCentreUrl = matchCentreBaseUrl
            .replace("{{match_id}}", matchId.toString())
            .replace("{{team_a}}", teamAName?.lowercase(Locale.getDefault()).toString().replace(" ", "-"))
            .replace("{{team_b}}", teamBName?.lowercase(Locale.getDefault()).toString().replace(" ", "-"))

        // The raw participant values are stored first; teamScoreOvers replaces them only when it
        // parses successfully, so a failed parse keeps these raw strings.
        teamAScore = t.participants?.getOrNull(0)?.value
        teamBScore = t.participants?.getOrNull(1)?.value

        teamScoreOvers(t.participants?.getOrNull(0)?.value, 0)
        teamScoreOvers(t.participants?.getOrNull(1)?.value, 1)

        venue = t.venueName

        // Any casing of "true" counts, and a null flag is treated as false.
        isLinkable = t.eventIslinkable.equals("true", ignoreCase = true)

        matchState = t.eventState

        // A null eventSubStatus gives "". For live, upcoming and recent matches the state block
        // below overwrites this value.
        matchResult = t.eventSubStatus ?: ""
        // In the branches that test eventSubStatus == "", a null sub status fails the test and
        // falls to the else side, so matchStatus ends as "" rather than the eventStatus text.
        when (eventStatusId) {
            EventStatusId.matchEnded -> {
                matchStatus = if(t.eventSubStatus == "")
                    t.eventStatus ?:""
                else t.eventSubStatus ?: ""
            }
            // For a live match not yet started or at the toss, a blank score is shown as "Yet to
            // bat" instead of an empty cell.
            EventStatusId.matchYetToCommence, EventStatusId.tossCondition -> {
                    if(isLive) {
                        matchStatus = t.eventSubStatus ?: ""
                        if (teamAScore == null || teamAScore=="")
                            teamAScore = "Yet to bat"
                        if (!(teamBScore!=null && teamBScore!=""))
                            teamBScore = "Yet to bat"
                    } else {
                        matchStatus = if(t.eventSubStatus == "")
                            t.eventStatus ?: ""
                        else t.eventSubStatus ?: ""
                    }

            }
            EventStatusId.playinProgress -> {
                if(isLive) {
                    matchStatus = t.eventSubStatus ?: ""
                    if (teamAScore == null || teamAScore=="")
                        teamAScore = "Yet to bat"
                    if (!(teamBScore!=null && teamBScore!=""))
                        teamBScore = "Yet to bat"
                } else if (t.eventSubStatus != ""){
                        matchStatus = t.eventSubStatus ?: ""
                }
                else matchStatus = t.eventStatus ?: ""
            }
            EventStatusId.inningsBreak -> {
                matchStatus = t.eventStatus ?: ""
            }
            EventStatusId.matchPostPoned -> {
                isMatchPostponed = true
                matchStatus = t.eventStatus ?: ""
            }
            EventStatusId.matchAbandoned -> {
                matchStatus = if(t.eventSubStatus == "")
                    t.eventStatus ?:""
                else t.eventSubStatus ?:""
            }
            else -> {
                // Other status codes join both texts, so status S with sub status X reads "S, X",
                // and an empty sub status leaves just S.
                val result = t.eventSubStatus
                matchStatus = if (result.isNullOrEmpty())
                {
                    t.eventStatus ?: ""
                }else
                    "${t.eventStatus ?: ""}, $result"
            }
        }

        // Runs after the status block on purpose, so the state label replaces the matchResult set
        // earlier, and for upcoming games the status text is cleared unless the match is linkable.
        when (eventState) {
            EventState.live -> {
                matchResult = "Live"
            }
            EventState.upcoming -> {
                matchResult = "Upcoming"
                matchStatus = if(isLinkable) t.eventSubStatus ?: ""
                else ""
            }
            EventState.recent -> {
                matchResult = "Completed"
            }
            else -> {

            }
        }

        inPlayMinutes = "vs"
        // Only indexes 0 and 1 are checked; highlight flags on further participants are ignored.
        t.participants?.forEachIndexed { index, participantsItem ->
            if ("true".equals(participantsItem?.highlight, ignoreCase = true)) {
                if (index == 0)
                    highLightTeamA = true
                if (index == 1)
                    highlightTeamB = true
            }
        }
        return this
    }


    // Splits a score string into runs and overs for the team at the given position
    fun teamScoreOvers(result: String?, position: Int?) {
        // Examples traced: "240/4 (50.0)&180" gives score "240/4 & 180" and overs " (50.0)". "208
        // (40.0)&230/7 (50.0)" gives "208 & 230/7 " with a trailing space, because the second part
        // is cut at the bracket, and overs taken from the last bracketed innings, 50.0.
        if (!result.isNullOrEmpty()) {
            try {
                var score: String? = null
                if (result.contains("&")) {
                    val tempScore = result.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // 240/4 (50.0)&180
                    //208 (40.0)&230/7 (50.0)
                    val part1Score = tempScore[0]
                    //240/4 (50.0)
                    if (part1Score.contains("(")) {
                        val temp1 = part1Score.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        score = temp1[0]
                        //240/4
                    } else score = part1Score.trim()
                    // If nothing follows the &, the trailing empty piece is dropped and index 1
                    // throws, so the catch keeps the raw score.
                    val part2Score = result.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]
                    if (part2Score.contains("(")) {
                        val temp2 = part2Score.split("[(]".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        score += " & ${temp2[0]}"

                    } else score += " & ${part2Score.trim()}"
                } else if (result.contains("(")) {
                    val part1Score = result.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // A single innings with no bracket leaves score null here, but the overs
                    // lookup then throws, so the null is never written.
                    score = part1Score[0]
                }

                // The overs come from the second space-separated token of the last innings that
                // has overs in brackets. A score with no space throws here, and the catch below
                // leaves the earlier fields as they were.
                val part4Score = (result.split("&".toRegex()).lastOrNull { it.contains("(") } ?: result).trim()
                    .split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1]
                val overs = part4Score
                    .replace("(", "")
                    .replace(")", "")

                // Positions other than 0 or 1, including null, parse the score and then store
                // nothing.
                when (position) {
                    0 -> {
                        teamAScore = score
                        teamAOvers = " ($overs)"
                    }
                    1 -> {
                        teamBScore = score
                        teamBOvers = " ($overs)"
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    enum class EventStatusId(val value: String) {
        badGroundCondition("11"),
        badLight("12"),
        badPitchCondition("13"),
        badWeatherCondition("14"),
        crowdInvasion("15"),
        crowdTrouble("16"),
        dinner("17"),
        drinks("18"),
        fog("19"),
        inningsBreak("110"),
        lightFailure("111"),
        lunch("112"),
        matchAbandoned("113"),
        matchEnded("114"),
        matchYetToCommence("115"),
        playHalted("116"),
        playinProgress("117"),
        rainStoppage("118"),
        strategicTimeOut("119"),
        stumps("120"),
        superOverInProgress("121"),
        tea("122"),
        wetGroundCondition("123"),
        tossCondition("127"),
        wetPitchCondition("124"),
        matchPostPoned("160"),
        unknown("0");

        companion object {
            /**
             * Matching is on the exact numeric code string, and an unlisted code returns null
             * rather than unknown.
             */
            fun from(findValue: String): EventStatusId? = EventStatusId.values().find { it.value == findValue }
        }

    }


    enum class EventState(val value: String) {
        recent("R"),
        upcoming("U"),
        live("L"),
        none("");

        companion object {
            /**
             * Uses first, so any value other than R, U, L or the empty string throws
             * NoSuchElementException.
             */
            fun from(findValue: String): EventState = EventState.values().first { it.value == findValue }
        }

    }

}
