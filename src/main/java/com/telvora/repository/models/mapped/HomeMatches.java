/*
 * Turns a list of fixture API items into match-card rows, keeping only matches where the first or
 * second participant has the id held in team_id_filter. One instance acts as the mapper and holds
 * the flag, venue and match-centre URL templates. Each row it builds is a new instance of the same
 * class that carries the fields for one match. mapFrom fills in the date, time, names, URLs and
 * scores, calls teamScoreOvers to split each score into runs and overs, and then picks the status
 * and result text from the two enum codes. Rows are appended to the mapper's own matchList, which
 * is what mapFrom returns, so repeated calls add to the same list.
 */
package com.telvora.repository.models.mapped;

import analytics.CommentHelper;

import app.base2.BannerAware;

import com.telvora.repository.models.api.fixtures.MatchesItem;
import com.telvora.repository.models.api.fixtures.ParticipantsItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class HomeMatches implements Mapper {

    /**
     * Flag URL template: every "{{team_id}}", matched case-insensitively, is replaced by a
     * participant id for each team.
     */
    private final String baseFlagUrl;
    /**
     * Compared case-sensitively with each item's venue id to set isHomeMatch on the row.
     */
    private final String homeTeamVenueID;
    /**
     * Match-centre URL template whose "{{match_id}}", "{{team_a}}" and "{{team_b}}" placeholders
     * mapFrom fills for each row.
     */
    private final String matchCentreBaseUrl;
    /**
     * A match is kept only when this equals the id of participant 0 or 1 exactly. A null value
     * keeps nothing, and "" also matches items whose participants or ids are missing.
     */
    private final String team_id_filter;
    /**
     * When true, postponed matches get the result "Postponed" and have isShowPostPond set to true.
     */
    private final boolean showOnlyPostPond;
    /**
     * On the mapper this list collects rows across every mapFrom call. On a row it stays an empty
     * list.
     */
    private ArrayList<HomeMatches> matchList = new ArrayList<>();
    private String eventName;
    private String matchState;
    private String matchId;
    /**
     * Stays at none only when the item's state code is "" or missing, because an unknown code
     * throws in EventState.Companion.from.
     */
    private EventState eventState = EventState.none;
    /**
     * mapFrom never leaves this null: a status code that matches no constant becomes unknown.
     */
    private EventStatusId eventStatusId = EventStatusId.unknown;
    private String teamAScore;
    private String teamAOvers;
    private String teamBScore;
    private String teamBOvers;
    private String teamAFlagUrl;
    private String teamBFlagUrl;
    /**
     * mapFrom always sets this to "vs".
     */
    private String inPlayMinutes;
    private String venue;
    private String teamAName;
    private String teamBName;
    private String matchDate;
    private String matchDay;
    private String matchTime;
    private String matchCentreUrl;
    private boolean isHomeMatch;
    private boolean isMatchPostponed;
    /**
     * Stays "" for rows whose state is none, unless the postponed override in mapFrom applies.
     */
    private String matchResult = "";
    private String matchStatus = "";
    private boolean isLinkable;
    private boolean highLightTeamA;
    private boolean highlightTeamB;
    private Integer progressPercentage;
    /**
     * mapFrom never sets this, so onItemClicked does nothing until a listener is supplied through
     * the setter.
     */
    private BannerAware onMatchCardClicked;
    private boolean isShowPostPond;

    public HomeMatches(
            String baseFlagUrl,
            String homeTeamVenueID,
            String matchCentreBaseUrl,
            String team_id_filter,
            boolean showOnlyPostPond
    ) {
        this.baseFlagUrl = baseFlagUrl;
        this.homeTeamVenueID = homeTeamVenueID;
        this.matchCentreBaseUrl = matchCentreBaseUrl;
        this.team_id_filter = team_id_filter;
        this.showOnlyPostPond = showOnlyPostPond;
    }

    public String getEventName() {
        return eventName;
    }

    public EventState getEventState() {
        return eventState;
    }

    public EventStatusId getEventStatusId() {
        return eventStatusId;
    }

    public boolean getHighLightTeamA() {
        return highLightTeamA;
    }

    public boolean getHighlightTeamB() {
        return highlightTeamB;
    }

    public String getInPlayMinutes() {
        return inPlayMinutes;
    }

    public String getMatchCentreUrl() {
        return matchCentreUrl;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchDay() {
        return matchDay;
    }

    public String getMatchId() {
        return matchId;
    }

    /**
     * Returns the field itself, so changes a caller makes show up in the list that later mapFrom
     * calls extend and return.
     */
    public ArrayList<HomeMatches> getMatchList() {
        return matchList;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public String getMatchState() {
        return matchState;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public BannerAware getOnMatchCardClicked() {
        return onMatchCardClicked;
    }

    public Integer getProgressPercentage() {
        return progressPercentage;
    }

    public String getTeamAFlagUrl() {
        return teamAFlagUrl;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getTeamAOvers() {
        return teamAOvers;
    }

    public String getTeamAScore() {
        return teamAScore;
    }

    public String getTeamBFlagUrl() {
        return teamBFlagUrl;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public String getTeamBOvers() {
        return teamBOvers;
    }

    public String getTeamBScore() {
        return teamBScore;
    }

    public String getVenue() {
        return venue;
    }

    public boolean isHomeMatch() {
        return isHomeMatch;
    }

    public boolean isLinkable() {
        return isLinkable;
    }

    public boolean isMatchPostponed() {
        return isMatchPostponed;
    }

    public boolean isShowPostPond() {
        return isShowPostPond;
    }

    /**
     * Forwards the card's data only when the row is linkable and a listener has been set.
     * Otherwise the click is ignored.
     */
    public void onItemClicked() {
        if (this.isLinkable && (this.onMatchCardClicked != null)) {
            String teamAName = this.teamAName;
            String teamBName = this.teamBName;
            String matchDate = this.matchDate;
            // These checks throw if the team names or the date are null, so a linkable row with a
            // missing participant name fails when clicked.
            Intrinsics.checkNotNull(teamAName);
            Intrinsics.checkNotNull(teamBName);
            Intrinsics.checkNotNull(matchDate);
            // String concatenation turns a null URL into the text "null", while a null event name
            // is passed as "".
            this.onMatchCardClicked.onMatchClicked(
                    teamAName,
                    teamBName,
                    matchDate,
                    "" + this.matchCentreUrl,
                    (this.eventName != null) ? this.eventName : ""
            );
        }
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventState(EventState eventState) {
        this.eventState = eventState;
    }

    public void setEventStatusId(EventStatusId eventStatusId) {
        this.eventStatusId = eventStatusId;
    }

    public void setHighLightTeamA(boolean highLightTeamA) {
        this.highLightTeamA = highLightTeamA;
    }

    public void setHighlightTeamB(boolean highlightTeamB) {
        this.highlightTeamB = highlightTeamB;
    }

    public void setHomeMatch(boolean homeMatch) {
        isHomeMatch = homeMatch;
    }

    public void setInPlayMinutes(String inPlayMinutes) {
        this.inPlayMinutes = inPlayMinutes;
    }

    public void setLinkable(boolean linkable) {
        isLinkable = linkable;
    }

    public void setMatchCentreUrl(String matchCentreUrl) {
        this.matchCentreUrl = matchCentreUrl;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchDay(String matchDay) {
        this.matchDay = matchDay;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Replaces the list that later mapFrom calls append to and return.
     */
    public void setMatchList(ArrayList<HomeMatches> matchList) {
        this.matchList = matchList;
    }

    public void setMatchPostponed(boolean matchPostponed) {
        isMatchPostponed = matchPostponed;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public void setMatchState(String matchState) {
        this.matchState = matchState;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOnMatchCardClicked(BannerAware onMatchCardClicked) {
        this.onMatchCardClicked = onMatchCardClicked;
    }

    public void setProgressPercentage(Integer progressPercentage) {
        this.progressPercentage = progressPercentage;
    }

    public void setShowPostPond(boolean showPostPond) {
        isShowPostPond = showPostPond;
    }

    public void setTeamAFlagUrl(String teamAFlagUrl) {
        this.teamAFlagUrl = teamAFlagUrl;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public void setTeamAOvers(String teamAOvers) {
        this.teamAOvers = teamAOvers;
    }

    public void setTeamAScore(String teamAScore) {
        this.teamAScore = teamAScore;
    }

    public void setTeamBFlagUrl(String teamBFlagUrl) {
        this.teamBFlagUrl = teamBFlagUrl;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public void setTeamBOvers(String teamBOvers) {
        this.teamBOvers = teamBOvers;
    }

    public void setTeamBScore(String teamBScore) {
        this.teamBScore = teamBScore;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    // Removes the empty parts at the end of a split result.
    private static List<String> dropTrailingEmpty(List<String> parts) {
        // Walks backwards from the end to the last non-empty part and keeps everything up to it,
        // which matches how Java's String.split treats trailing empty strings.
        if (!parts.isEmpty()) {
            ListIterator<String> iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    // After previous() returns the element at index i, nextIndex() is i, so i + 1
                    // parts are kept. For example, ["120/4", "(18.2)", ""] stops at index 1 and
                    // keeps 2 parts.
                    return CollectionsKt.take(parts, iterator.nextIndex() + 1);
                }
            }
        }
        // Empty input, or input with only empty parts, gives an empty list. Callers then index [0]
        // on it, which throws, and teamScoreOvers catches that.
        return CollectionsKt.emptyList();
    }

    // Splits a score text such as "120/4 (18.2)" into score and overs for the team at the given position.
    public void teamScoreOvers(String teamScore, Integer teamPosition, HomeMatches hm) {
        // Any text without the expected space or "&" parts throws an index error here, which is
        // caught below. The row then keeps the raw score that mapFrom stored before this call, and
        // the overs stay unset.
        try {
            // Null or empty score text leaves the row's score and overs untouched.
            if (teamScore != null && teamScore.length() != 0) {
                String score;
                String overs;
                // Two-innings text: the parts before and after "&" are handled separately.
                if (teamScore.contains("&")) {
                    String mainScore = dropTrailingEmpty(new Regex("&").split(teamScore, 0))
                            .toArray(new String[0])[0];
                    // The first innings adds its score only when it carries a bracketed overs
                    // part. Otherwise the score starts as "".
                    if (mainScore.contains("(")) {
                        score = dropTrailingEmpty(new Regex(" ").split(mainScore, 0))
                                .toArray(new String[0])[0];
                    } else {
                        score = "";
                    }
                    // Index 1 exists only if some non-empty text follows "&"; otherwise this
                    // throws and is caught.
                    String score2 = dropTrailingEmpty(new Regex("&").split(teamScore, 0))
                            .toArray(new String[0])[1];
                    if (score2.contains("(")) {
                        // Appends the second innings text up to its "(" after " & ", with the
                        // surrounding spaces kept.
                        score = score + " & " + dropTrailingEmpty(new Regex("[(]").split(score2, 0))
                                .toArray(new String[0])[0];
                    }
                } else {
                    // A single score counts only when followed by bracketed overs. For example,
                    // "120/4 18.2" gives score "" and overs "18.2".
                    if (teamScore.contains("(")) {
                        score = dropTrailingEmpty(new Regex(" ").split(teamScore, 0))
                                .toArray(new String[0])[0];
                    } else {
                        score = "";
                    }
                }
                // The overs always come from the second space-separated token of the whole text,
                // with the brackets removed. For "120/4 (18.2)", the token is "(18.2)", which
                // becomes "18.2" and is stored as " (18.2)".
                overs = StringsKt.replace(StringsKt.replace(
                        dropTrailingEmpty(new Regex(" ").split(teamScore, 0)).toArray(new String[0])[1],
                        "(", "", false), ")", "", false);
                // Writes to the row passed in, not to this instance. A null position, or any
                // position other than 0 or 1, stores nothing.
                if (teamPosition != null && teamPosition == 0) {
                    hm.teamAScore = score;
                    hm.teamAOvers = " (" + overs + ")";
                } else if (teamPosition != null && teamPosition == 1) {
                    hm.teamBScore = score;
                    hm.teamBOvers = " (" + overs + ")";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Event state codes as sent in the fixture data: R, U and L, with "" for none.
     */
    public enum EventState {

        recent("R"),
        upcoming("U"),
        live("L"),
        none(""),;

        EventState(String value) {
            this.value = value;
        }

        private final String value;

        public String getValue() {
            return value;
        }

        /**
         * Kotlin enum entries list built once from values().
         */
        private static final EnumEntries<EventState> ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<EventState> getEntries() {
            return ENTRIES;
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {

            private Companion() {

            }

            /**
             * Exact, case-sensitive match on the code. A code with no matching constant throws
             * NoSuchElementException, which is not caught in mapFrom, so the whole mapping stops
             * there while rows already added stay in matchList.
             */
            public EventState from(String findValue) {
                for (EventState eventState : EventState.values()) {
                    if (eventState.value.equals(findValue)) {
                        return eventState;
                    }
                }
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
        }
    }

    /**
     * Event status codes as sent in the fixture data, matched as strings rather than numbers.
     */
    public enum EventStatusId {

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
        unknown("0"),
        ;

        EventStatusId(String value) {
            this.value = value;
        }

        private final String value;

        public String getValue() {
            return value;
        }

        private static final EnumEntries<EventStatusId> ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<EventStatusId> getEntries() {
            return ENTRIES;
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {

            private Companion() {

            }

            /**
             * Returns null when no constant has this code, including for a null argument. mapFrom
             * turns that null into unknown.
             */
            public EventStatusId from(String findValue) {
                return Arrays.stream(EventStatusId.values())
                        .filter((eventStatusId) -> (eventStatusId.value.equals(findValue)))
                        .findFirst()
                        .orElse(null);
            }
        }
    }

    /**
     * The cast is unchecked: a non-list argument throws ClassCastException here, and wrong element
     * types fail only when elements are read.
     */
    @Override
    public Object mapFrom(Object data) {
        return mapFrom((List<MatchesItem>)data);
    }

    /**
     * Builds one row for each item that passes the team filter and returns the mapper's
     * accumulated matchList.
     */
    public ArrayList<HomeMatches> mapFrom(List<MatchesItem> data) {

        MatchesItem mi;
        HomeMatches hm;
        int teamIndex;
        boolean isLive;
        String startDate, mDate, startTime;
        List<String> splitDateTime;
        Object[] overs_team;
        boolean isShowPostPond;

        // A null list adds nothing and returns the current matchList.
        if (data != null) {
            for (MatchesItem matchesItem : data) {
                mi = matchesItem;
                // Null items, null participant lists, fewer than two participants and null ids all
                // reduce to "" ids.
                ParticipantsItem teamAItem = mi == null || mi.getParticipants() == null ? null :
                                CollectionsKt.getOrNull(mi.getParticipants(), 0);
                String teamAId = teamAItem == null || teamAItem.getId() == null ? "" : teamAItem.getId();
                ParticipantsItem teamBItem = mi == null || mi.getParticipants() == null ? null :
                        CollectionsKt.getOrNull(mi.getParticipants(), 1);
                String teamBId = teamBItem == null || teamBItem.getId() == null ? "" : teamBItem.getId();
                if (teamAId.equals(team_id_filter) || teamBId.equals(team_id_filter)) {

                    // The new row copies the mapper's templates and filter but starts with its own
                    // empty matchList.
                    hm = new HomeMatches(
                            baseFlagUrl, homeTeamVenueID, matchCentreBaseUrl,
                            team_id_filter, showOnlyPostPond);
                    // A missing state becomes "", which maps to none instead of throwing.
                    hm.eventState = EventState.Companion.from(
                            mi == null || mi.getEventState() == null ? "" : mi.getEventState());
                    isLive = hm.eventState == EventState.live;
                    hm.eventStatusId = EventStatusId.Companion.from(
                            mi == null || mi.getEventStatusId() == null ? "0" : mi.getEventStatusId());
                    // Any status code that no constant matches ends up as unknown, so the switch
                    // below always has a value.
                    hm.eventStatusId =
                            (hm.eventStatusId != null) ?
                                    hm.eventStatusId :
                                    EventStatusId.unknown;
                    hm.matchId = mi == null ? null : mi.getGameId();
                    startDate = mi == null || mi.getStartDate() == null ? "" : mi.getStartDate();
                    // Keeps the part before the first "T". For example,
                    // "2024-03-15T19:30:00+05:30" gives "2024-03-15", and a string without "T" is
                    // kept whole.
                    mDate = startDate.length() > 0 ? CollectionsKt.getOrNull(
                            StringsKt.split(startDate, new String[]{"T"}, false, 0),
                            0
                    ) : "";
                    if (mDate == null) {
                        mDate = "";
                    }
                    teamAItem = mi == null || mi.getParticipants() == null ? null :
                            CollectionsKt.getOrNull(mi.getParticipants(), 0);
                    // teamBId is reused here to hold participant 0's id, which fills team A's flag
                    // URL.
                    teamBId = teamAItem == null ? null : teamAItem.getId();
                    teamBItem = mi == null || mi.getParticipants() == null ? null :
                            CollectionsKt.getOrNull(mi.getParticipants(), 1);
                    // A missing id is written into the URL as the text "null", because
                    // String.valueOf is applied to a null String.
                    hm.teamAFlagUrl = StringsKt.replace(
                            hm.baseFlagUrl, "{{team_id}}",
                            String.valueOf(teamBId),
                            true
                    );
                    hm.teamBFlagUrl = StringsKt.replace(
                            hm.baseFlagUrl, "{{team_id}}",
                            String.valueOf(teamBItem == null ? null : teamBItem.getId()),
                            true
                    );
                    // Case-sensitive comparison of the item's venue id with the configured home
                    // venue id.
                    hm.isHomeMatch = StringsKt.equals(
                            mi == null ? null : mi.getVenueId(),
                            hm.homeTeamVenueID,
                            false
                    );
                    // The date part is passed to CommentHelper.reformatDate with yyyy-MM-dd as the
                    // input pattern. Separate output patterns produce the display date and the
                    // weekday name.
                    hm.matchDate = CommentHelper.reformatDate(mDate, "yyyy-MM-dd", "dd MMM yyyy");
                    hm.matchDay = CommentHelper.reformatDate(mDate, "yyyy-MM-dd", "EEEE");
                    startTime = "";
                    // Splits on both "T" and "+". For "2024-03-15T19:30:00+05:30", element 1 is
                    // "19:30:00", so matchTime becomes "19:30:00 (IST)". An empty start date
                    // leaves matchTime as "".
                    splitDateTime = startDate
                            .length() > 0 ? StringsKt.split(
                                    startDate, new String[]{"T", "+"},
                                    false, 0) :
                            CollectionsKt.<String>emptyList();
                    if (!splitDateTime.isEmpty()) {
                        String otherOrNull = CollectionsKt.getOrNull(splitDateTime, 1);
                        // A start date without "T" or "+" splits into a single part, so the time
                        // shows as "- (IST)".
                        if (otherOrNull == null) {
                            otherOrNull = "-";
                        }
                        startTime = otherOrNull + " (IST)";
                    }
                    hm.matchTime = startTime;
                    hm.eventName = mi == null || mi.getEventName() == null ? "" : mi.getEventName();
                    teamAItem = mi == null || mi.getParticipants() == null ? null : CollectionsKt.getOrNull(
                            mi.getParticipants(), 0
                    );
                    hm.teamAName = teamAItem == null ? null : teamAItem.getName();
                    teamBItem = mi == null || mi.getParticipants() == null ? null : CollectionsKt.getOrNull(
                            mi.getParticipants(), 1
                    );
                    hm.teamBName = teamBItem == null ? null : teamBItem.getName();

                    // A null match id becomes "null" in the URL. For team names, "New Zealand"
                    // becomes "new-zealand" through Locale.ROOT lowercasing and replacing spaces
                    // with hyphens.
                    startDate = StringsKt.replace(hm.matchCentreBaseUrl, "{{match_id}}",
                            String.valueOf(hm.matchId), Boolean.FALSE);
                    startDate = StringsKt.replace(startDate, "{{team_a}}",
                            StringsKt.replace(
                                    String.valueOf(hm.teamAName == null ? null :
                                            hm.teamAName.toLowerCase(Locale.ROOT)),
                                    " ", "-", false), Boolean.FALSE);
                    hm.matchCentreUrl = StringsKt.replace(startDate, "{{team_b}}",
                            StringsKt.replace(
                                    String.valueOf(hm.teamBName == null ? null :
                                            hm.teamBName.toLowerCase(Locale.ROOT)),
                                    " ", "-", false), Boolean.FALSE);
                    teamAItem = mi == null || mi.getParticipants() == null ? null : CollectionsKt.getOrNull(
                            mi.getParticipants(), 0
                    );
                    // These raw values are the fallback. The teamScoreOvers calls below overwrite
                    // them whenever the text parses.
                    hm.teamAScore = teamAItem == null ? null : teamAItem.getValue();
                    teamBItem = mi == null || mi.getParticipants() == null ? null : CollectionsKt.getOrNull(
                            mi.getParticipants(), 1
                    );
                    hm.teamBScore = teamBItem == null ? null : teamBItem.getValue();
                    teamAItem = mi == null || mi.getParticipants() == null ? null : CollectionsKt.getOrNull(
                            mi.getParticipants(), 0
                    );
                    // Called on the new row and given that row as its target, so the parsed values
                    // land on the row being built.
                    hm.teamScoreOvers(teamAItem == null ? null : teamAItem.getValue(), 0, hm);
                    teamBItem = mi == null || mi.getParticipants() == null ? null : CollectionsKt.getOrNull(
                            mi.getParticipants(), 1
                    );
                    hm.teamScoreOvers(teamBItem == null ? null : teamBItem.getValue(), 1, hm);
                    hm.venue = mi == null ? null : mi.getVenueName();
                    // Stores the raw state code, such as "R", rather than the enum constant.
                    hm.matchState = mi == null ? null : mi.getEventState();
                    // Only "true", in any letter case, makes the row clickable. Null or any other
                    // text leaves it unlinkable.
                    hm.isLinkable = StringsKt.equals(
                            mi == null ? null : mi.getEventIslinkable(),
                            "true", true
                    );
                    hm.inPlayMinutes = "vs";
                    // Chooses matchStatus from the item's status and sub-status text according to
                    // the status code. The eventState switch below may still replace it.
                    switch (hm.eventStatusId) {
                        case matchEnded:
                        // An ended or abandoned match shows its sub-status when present. Otherwise
                        // it shows the status.
                        case matchAbandoned:
                            // A null sub-status counts as empty, so the status is shown.
                            if (mi == null || mi.getEventSubStatus() == null || mi.getEventSubStatus().isEmpty()) {
                                startDate = mi == null || mi.getEventStatus() == null ? "" : mi.getEventStatus();
                                hm.matchStatus = startDate;
                            } else {
                                startDate = mi == null ? null : mi.getEventSubStatus();
                                Intrinsics.checkNotNull(startDate);
                                hm.matchStatus = startDate;
                            }
                            break;
                        // An innings break always shows the main status text, whatever the
                        // sub-status is.
                        case inningsBreak:
                            startDate = mi == null || mi.getEventStatus() == null ? "" : mi.getEventStatus();
                            hm.matchStatus = startDate;
                            break;
                        case playinProgress:
                            if (isLive) {
                                // In a live match, a side with a null or empty score is shown as
                                // "Yet to bat". The check runs after parsing, so a side whose text
                                // did parse keeps its parsed score.
                                if (hm.teamAScore == null ||
                                        Intrinsics.areEqual(hm.teamAScore, "")) {
                                    hm.teamAScore = "Yet to bat";
                                }
                                if (hm.teamBScore == null ||
                                        Intrinsics.areEqual(hm.teamBScore, "")) {
                                    hm.teamBScore = "Yet to bat";
                                }
                                startDate = mi == null || mi.getEventSubStatus() == null ? "" : mi.getEventSubStatus();
                                hm.matchStatus = startDate;
                            } else if (mi != null && mi.getEventSubStatus() != null
                                    && !mi.getEventSubStatus().isEmpty()) {
                                startDate = mi == null ? null : mi.getEventSubStatus();
                                Intrinsics.checkNotNull(startDate);
                                hm.matchStatus = startDate;
                            } else {
                                startDate = mi == null || mi.getEventStatus() == null ? "" : mi.getEventStatus();
                                hm.matchStatus = startDate;
                            }
                            break;
                        case matchYetToCommence:
                        case tossCondition:
                            if (isLive) {
                                if (hm.teamAScore == null ||
                                        Intrinsics.areEqual(hm.teamAScore, "")) {
                                    hm.teamAScore = "Yet to bat";
                                }
                                if (hm.teamBScore == null ||
                                        Intrinsics.areEqual(hm.teamBScore, "")) {
                                    hm.teamBScore = "Yet to bat";
                                }
                                startDate = mi == null || mi.getEventSubStatus() == null ? "" : mi.getEventSubStatus();
                                hm.matchStatus = startDate;
                            } else if (Intrinsics.areEqual(
                                    mi == null ? null : mi.getEventSubStatus(),
                                    "")) {
                                startDate = mi == null || mi.getEventStatus() == null ? "" : mi.getEventStatus();
                                hm.matchStatus = startDate;
                            } else {
                                startDate = mi == null || mi.getEventSubStatus() == null ? "" : mi.getEventSubStatus();
                                hm.matchStatus = startDate;
                            }
                            break;
                        // The only branch that marks the row as postponed. That flag also feeds
                        // the postponed override and isShowPostPond further down.
                        case matchPostPoned:
                            hm.isMatchPostponed = true;
                            startDate = mi == null || mi.getEventStatus() == null ? "" : mi.getEventStatus();
                            hm.matchStatus = startDate;
                            break;
                        default:
                            String subStatus = mi == null ? null : mi.getEventSubStatus();
                            // Unlike the branch above, a null sub-status shows the status alone.
                            if (Intrinsics.areEqual(subStatus, "")) {
                                startDate = mi == null || mi.getEventStatus() == null ? "" : mi.getEventStatus();
                                hm.matchStatus = startDate;
                            } else {
                                String status = mi == null || mi.getEventStatus() == null ? "" : mi.getEventStatus();
                                // Both present joins them. For example, status "Rain" and
                                // sub-status "Play delayed" give "Rain, Play delayed". An empty
                                // status shows the sub-status alone.
                                startDate = subStatus == null ? status
                                        : status.isEmpty() ? subStatus : status + ", " + subStatus;
                                hm.matchStatus = startDate;
                            }
                            break;
                    }

                    // Runs after the status switch, so an upcoming match with an empty sub-status
                    // shows its venue in place of the status text; a null venue shows as "". States
                    // other than R, U and L leave matchResult empty.
                    switch (hm.eventState) {
                        case recent:
                            hm.matchResult = "Completed";
                            break;
                        case upcoming:
                            hm.matchResult = "Upcoming";
                            if (Intrinsics.areEqual(mi == null ? null : mi.getEventSubStatus(), "")) {
                                hm.matchStatus = hm.venue == null ? "" : hm.venue;
                            }
                            break;
                        case live:
                            hm.matchResult = "Live";
                            break;
                        default:
                            break;
                    }

                    // Runs after the state switch, so "Postponed" replaces "Completed", "Upcoming"
                    // or "Live" for postponed matches when the option is on.
                    if (hm.showOnlyPostPond) {
                        if (hm.eventStatusId == EventStatusId.matchPostPoned) {
                            hm.matchResult = "Postponed";
                        }
                    }

                    teamIndex = 0;

                    // teamIndex and incr always advance together, so each participant's position
                    // in the list decides which side it highlights. Participants beyond the second
                    // have no effect.
                    overs_team = mi == null || mi.getParticipants() == null ? null
                            : mi.getParticipants().toArray(new ParticipantsItem[]{});

                    if (overs_team != null) {
                        int len = overs_team.length, incr = 0;
                        while (true) {

                            if (incr >= len) break;

                            ParticipantsItem pi = (ParticipantsItem)overs_team[incr];

                            // Only "true", in any letter case, counts. The comparison is
                            // null-safe, so a missing participant or flag is skipped.
                            if (StringsKt.equals("true", pi == null ? null : pi.getHighlight(), true)) {
                                if (teamIndex == 0) {
                                    hm.highLightTeamA = true;
                                }
                                if (teamIndex == 1) {
                                    hm.highlightTeamB = true;
                                }
                            }

                            ++teamIndex;
                            ++incr;
                        }
                    }

                    // True only for postponed matches, and only when the mapper was built with
                    // showOnlyPostPond set.
                    isShowPostPond = false;

                    if (hm.eventStatusId == EventStatusId.matchPostPoned) {
                        isShowPostPond = hm.showOnlyPostPond;
                    }

                    hm.isShowPostPond = isShowPostPond;

                    // Every row that passes the filter is added, including rows with unparsed
                    // scores or empty status text.
                    matchList.add(hm);
                }
            }
        }
        // Returns the same list object on every call, holding the rows from earlier calls as well
        // as this one.
        return matchList;
    }
}
