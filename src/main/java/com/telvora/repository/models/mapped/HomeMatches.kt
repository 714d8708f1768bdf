/*
 * Turns a list of fixture items into card rows for one team, with the same class serving both as
 * the mapper and as the row it produces. mapFrom keeps only items where either of the first two
 * participants has the id given as team_id_filter, builds a new HomeMatches per kept item with the
 * same four settings, and fills its fields from the item. Scores are first copied raw, then split
 * into runs and overs by teamScoreOvers, and two when blocks pick the status and result text from
 * the status code and the state code. Rows are appended to the mapper's own matchList, which
 * mapFrom returns.
 */
package com.telvora.repository.models.mapped

import analytics.CommentMapper
import app.base2.OnMatchCardClicked
import com.telvora.repository.models.api.fixtures.MatchesItem
import java.util.Locale

/**
 * The constructor values are templates and a filter: baseFlagUrl may hold {{team_id}},
 * matchCentreBaseUrl may hold {{match_id}}, {{team_a}} and {{team_b}}, and team_id_filter decides
 * which fixtures are kept.
 */
class HomeMatches(
    private val baseFlagUrl: String,
    private val homeTeamVenueID: String,
    private val matchCentreBaseUrl: String,
    private val team_id_filter: String
) : Mapper<List<MatchesItem?>?, ArrayList<HomeMatches>> {
    var eventName: String? = null
    var teamAName: String? = null
    /**
     * Display text chosen by the status-code branch in mapFrom; an upcoming match whose sub-status
     * is empty shows the venue here instead.
     */
    var matchStatus = ""
    var matchId: String? = null
    var teamAFlagUrl: String? = null
    var teamBName: String? = null
    var teamBFlagUrl: String? = null
    var teamAOvers: String? = null
    var teamBOvers: String? = null
    var matchDate: String? = null
    var matchTime: String? = null
    var matchDay: String? = null
    var venue: String? = null
    var matchState: String? = null
    /**
     * Stays empty for state none; otherwise it is Live, Upcoming or Completed.
     */
    var matchResult = ""
    var isHomeMatch = false
    /**
     * Shared output of mapFrom on the mapper instance; it is never cleared, so a second call
     * returns the earlier rows followed by the new ones.
     */
    var matchList: ArrayList<HomeMatches> = arrayListOf()
    /**
     * Holds the raw participant value first, then the runs part if teamScoreOvers parses it; live
     * matches may end with Yet to bat here.
     */
    var teamAScore: String? = null
    var teamBScore: String? = null
    var highLightTeamA = false
    var highlightTeamB = false
    var isLinkable = false
    var progressPercentage: Int? = null
    var matchCentreUrl: String? = null
    /**
     * mapFrom never assigns this, so a caller must set it before onItemClicked has any effect.
     */
    var onMatchCardClicked: OnMatchCardClicked? = null
    var inPlayMinutes: String? = null
    var eventState = EventState.none
    var isMatchPostponed = false
    var eventStatusId = EventStatusId.unknown
    /**
     * Fires only for linkable rows with a listener; teamAName, teamBName and matchDate must be
     * non-null at that point or the !! throws NullPointerException, and a null matchCentreUrl is
     * passed as the text null.
     */
    fun onItemClicked() {
        if (isLinkable && onMatchCardClicked != null)
            onMatchCardClicked?.onClick(
                teamAName!!, teamBName!!, matchDate!!,
                matchCentreUrl.toString()
            )
    }

    /**
     * Splits a score value into runs and overs and writes them to team A when integer is 0 or to
     * team B when it is 1; any other index writes nothing. For example "180/4 (20)" gives score
     * "180/4" and overs " (20)".
     */
    fun teamScoreOvers(s1: String?, integer: Int?, home: HomeMatches) {
        if (s1 != null) {

            if (s1.isNotEmpty()) {

                try {

                    // Stays empty when no "(" is present, so a parsed value without overs
                    // overwrites the raw score with empty text, which some live branches in
                    // mapFrom later replace with Yet to bat.
                    var teamRunsStr = ""
                    var teamOversStr: String
                    // Two innings: runs of the first part are the text before its first space and
                    // runs of the second part are the text before its "(", kept with its spaces,
                    // so "250/8 (50) & 120/3 (30.2)" gives "250/8 &  120/3 ".
                    if (s1.contains("&")) {
                        val teamAScore = s1.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0]
                        if (teamAScore.contains("(")) {
                            teamRunsStr = teamAScore.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()[0]
                        }
                        val teamBScore = s1.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[1]
                        if (teamBScore.contains("(")) {
                            val mTeamRunsStr = teamBScore.split("[(]".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()[0]
                            teamRunsStr = "$teamRunsStr & $mTeamRunsStr"
                        }
                    } else if (s1.contains("(")) {
                        teamRunsStr = s1.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0]
                    }

                    // Overs always come from the second space-separated token of the whole value,
                    // so the two-innings example gives "50". A value with no space makes index 1
                    // throw; the catch absorbs it and the raw score set by mapFrom stays in place.
                    teamOversStr = s1.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1].replace("(", "").replace(")", "")

                    if (integer == 0) {
                        home.teamAScore = teamRunsStr
                        home.teamAOvers = " ($teamOversStr)"
                    } else if (integer == 1) {
                        home.teamBScore = teamRunsStr
                        home.teamBOvers = " ($teamOversStr)"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * A null input adds nothing and returns matchList as it was.
     */
    override fun mapFrom(matchesItems: List<MatchesItem?>?): ArrayList<HomeMatches> {
        matchesItems?.forEach {
            // Missing participants or ids become empty text so the comparison with team_id_filter
            // can still be made.
            val teamId =(it?.participants?.getOrNull(0)?.id ?: "")
            val oppTeamId =(it?.participants?.getOrNull(1)?.id ?: "")

            if(teamId==team_id_filter || oppTeamId==team_id_filter){
                val home = HomeMatches(baseFlagUrl, homeTeamVenueID, matchCentreBaseUrl, team_id_filter)
                // A null state becomes empty text, which maps to none; EventState.from throws
                // NoSuchElementException for any other code it does not know, and that exception
                // leaves mapFrom.
                val mState= it?.eventState ?: ""
                val eventState = EventState.from(mState)
                home.eventState = eventState
                val isLive = eventState == EventState.live
                // A null code becomes "0", and codes with no matching constant also fall back to
                // unknown.
                val mEventStatusId = it?.eventStatusId ?: "0"
                val statusId = EventStatusId.from(mEventStatusId) ?: EventStatusId.unknown
                home.eventStatusId = statusId
                home.matchId = it?.gameId
                val teamADate = it?.startDate
                // Takes the text before the first "T" of startDate as the yyyy-MM-dd part; a null
                // or empty start date gives empty text.
                val mMatchDate = if (teamADate.isNullOrEmpty()) "" else teamADate.split("T".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray().getOrElse(
                    0
                ) { "" }
                val teamAId = it?.participants?.getOrNull(0)?.id
                val teamBId = it?.participants?.getOrNull(1)?.id
                // The placeholder is replaced ignoring case, and a null id is inserted as the text
                // null.
                home.teamAFlagUrl = baseFlagUrl.replace("{{team_id}}", teamAId.toString(), true)
                home.teamBFlagUrl = baseFlagUrl.replace("{{team_id}}", teamBId.toString(), true)
                // True only when the venue id equals homeTeamVenueID; a null venue id gives false.
                home.isHomeMatch = it?.venueId.equals(homeTeamVenueID)
                home.matchDate = CommentMapper.formatDate(mMatchDate, "yyyy-MM-dd", "dd MMM yyyy")
                home.matchDay = CommentMapper.formatDate(mMatchDate, "yyyy-MM-dd", "EEEE")
                // Splitting on "T" and "+" makes element 1 the clock time, so "T19:30:00+05:30"
                // yields "19:30:00 (IST)"; a non-empty start date with no "T" or "+" yields "-
                // (IST)".
                val mMatchTime = if (teamADate.isNullOrEmpty()) emptyList() else teamADate.split("T", "+")
                val matchTime = if (mMatchTime.isEmpty())
                    ""
                else {
                    val time = mMatchTime.getOrElse(1) { "-" }
                    "$time (IST)"
                }
                home.matchTime = matchTime
                home.eventName = it?.eventName ?: ""
                home.teamAName = it?.participants?.getOrNull(0)?.name
                home.teamBName = it?.participants?.getOrNull(1)?.name
                // A null matchId is inserted as the text null.
                val matchCentreUrl = matchCentreBaseUrl.replace("{{match_id}}", home.matchId.toString())
                val teamAName = home.teamAName?.lowercase(Locale.ROOT)
                // Names are lowercased with the root locale and spaces become hyphens, e.g.
                // "Team One" becomes "team-one".
                val replace = matchCentreUrl.replace("{{team_a}}", teamAName.toString().replace(" ", "-"))
                val teamBName = home.teamBName?.lowercase(Locale.ROOT)
                home.matchCentreUrl = replace.replace("{{team_b}}", teamBName.toString().replace(" ", "-"))
                // Raw values are set before teamScoreOvers runs so that they remain when parsing
                // throws.
                home.teamAScore = it?.participants?.getOrNull(0)?.value
                home.teamBScore = it?.participants?.getOrNull(1)?.value

                teamScoreOvers(it?.participants?.getOrNull(0)?.value, 0, home)
                teamScoreOvers(it?.participants?.getOrNull(1)?.value, 1, home)
                home.venue = it?.venueName
                home.matchState = it?.eventState
                // Parses the text, so only "true" in any letter case gives true, and null gives
                // false.
                home.isLinkable = java.lang.Boolean.valueOf(it?.eventIslinkable)
                home.inPlayMinutes = "vs"

                // Picks matchStatus from eventStatus and eventSubStatus by status code; the live
                // checks turn empty or missing scores into Yet to bat.
                when (home.eventStatusId) {
                    EventStatusId.matchYetToCommence, EventStatusId.tossCondition -> {
                        if (isLive) {
                            if (home.teamAScore == null || home.teamAScore == "")
                                home.teamAScore = "Yet to bat"
                            if (home.teamBScore == null || home.teamBScore == "")
                                home.teamBScore = "Yet to bat"
                            home.matchStatus = it?.eventSubStatus ?: ""
                        } else {
                            // Only an exactly empty sub-status falls back to eventStatus; a null
                            // sub-status leaves matchStatus empty.
                            if (it?.eventSubStatus == "")
                                home.matchStatus = it?.eventStatus ?: ""
                            else home.matchStatus = it?.eventSubStatus ?: ""
                        }
                    }

                    EventStatusId.playinProgress -> {
                        if (isLive) {
                            if (home.teamAScore == null || home.teamAScore == "")
                                home.teamAScore = "Yet to bat"
                            if (home.teamBScore == null || home.teamBScore == "")
                                home.teamBScore = "Yet to bat"
                            home.matchStatus = it?.eventSubStatus ?: ""
                        } else {
                            if (!it?.eventSubStatus.isNullOrEmpty())
                                home.matchStatus = it?.eventSubStatus!!
                            else home.matchStatus = it?.eventStatus ?: ""
                        }
                    }

                    EventStatusId.matchEnded, EventStatusId.matchAbandoned -> {
                        if (it?.eventSubStatus.isNullOrEmpty())
                            home.matchStatus = it?.eventStatus ?: ""
                        else
                            home.matchStatus = it?.eventSubStatus!!

                    }

                    EventStatusId.matchPostPoned -> {
                        home.isMatchPostponed = true
                        home.matchStatus = it?.eventStatus ?: ""
                    }

                    EventStatusId.inningsBreak -> home.matchStatus = it?.eventStatus ?: ""

                    else -> {
                        if (it?.eventSubStatus == "")
                            home.matchStatus = it?.eventStatus ?: ""
                        else if (it?.eventStatus.isNullOrEmpty() || it?.eventSubStatus == null)
                            home.matchStatus = it?.eventStatus.orEmpty() + it?.eventSubStatus.orEmpty()
                        else
                            home.matchStatus = "${it?.eventStatus}, ${it?.eventSubStatus}"
                    }
                }

                // Runs after the status branch, so for upcoming matches with an empty sub-status
                // the venue replaces the status chosen above.
                when (home.eventState) {
                    EventState.live -> {
                        home.matchResult = "Live"
                    }

                    EventState.upcoming -> {
                        home.matchResult = "Upcoming"
                        if (it?.eventSubStatus == "")
                            home.matchStatus = home.venue ?: ""
                    }

                    EventState.recent -> {
                        home.matchResult = "Completed"
                    }

                    else -> {}
                }

                val list = it?.participants
                // Only the first two participants can be highlighted; the flag text is compared to
                // true ignoring case, and null never matches.
                list?.forEachIndexed { index, item ->
                    if ("true".equals(item?.highlight, true)) {
                        if (index == 0)
                            home.highLightTeamA = true
                        if (index == 1)
                            home.highlightTeamB = true
                    }
                }
                // Appends to this mapper's list, not to the new row's own matchList.
                matchList.add(home)

            }
        }


        return matchList
    }

    /**
     * State codes from the feed, matched as exact strings.
     */
    enum class EventState(val value: String) {
        recent("R"),
        upcoming("U"),
        live("L"),
        none("");

        companion object {
            /**
             * Throws NoSuchElementException when no constant has findValue.
             */
            infix fun from(findValue: String): EventState =
                EventState.values().first { it.value == findValue }
        }
    }

    /**
     * Status codes are compared as exact strings; from returns null for an unmatched code instead
     * of throwing.
     */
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
        matchPostPoned("160"),
        wetPitchCondition("124"),
        unknown("0");

        companion object {
            infix fun from(findValue: String): EventStatusId? = EventStatusId.values().find { it.value == findValue }
        }
    }
}
