/*
 * Turns one fixture item into display-ready match fields by filling this same instance in mapFrom
 * and returning it. The constructor stores URL templates, the home venue id and a switch for
 * postponed display. mapFrom then derives, in a fixed order, ids, names, flag and match-centre
 * URLs, date and time text, scores and overs through teamScoreOvers, and status and result text
 * from the two enums decoded from the item's string codes. Later steps overwrite text set by
 * earlier ones, so moving a step changes which text wins. Listeners and some flags are set
 * afterwards through setters, and the click methods pass the mapped values to whichever listener
 * is present.
 */
package com.telvora.repository.models.mapped;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import analytics.CommentHelper;

import com.telvora.repository.models.api.fixtures.MatchesItem;
import com.telvora.repository.models.api.fixtures.ParticipantsItem;

import kotlin.collections.CollectionsKt;

import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.base2.CalendarClickListener;
import app.base2.ClickListener;
import app.base2.BannerAware;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Matches implements Mapper<MatchesItem, Matches> {
    /**
     * Template for flag images. In mapFrom each "{{team_id}}" is replaced, ignoring case, with a
     * participant id.
     */
    private final String baseFlagUrl;
    /**
     * Compared exactly and case-sensitively with the item's venue id to set isHomeMatch.
     */
    private final String homeTeamVenueID;
    /**
     * Template whose "{{match_id}}", "{{team_a}}" and "{{team_b}}" placeholders are filled
     * case-sensitively to build matchCentreUrl.
     */
    private final String matchCentreBaseUrl;
    private final String buyTicketUrl;
    /**
     * When true, a matchPostPoned status turns matchResult into "Postponed" and sets
     * isShowPostPond.
     */
    private final boolean showOnlyPostPond;
    /**
     * The constructor sets matchStatus and matchResult to "", so reading them before mapFrom gives
     * empty text rather than null.
     */
    private String matchStatus;
    private String matchResult;
    /**
     * Overs text such as " (20.0)". It stays null unless teamScoreOvers fully parses that side's
     * score.
     */
    private String teamAOvers;
    private String teamBOvers;
    private Date date;
    private String matchDay;
    /**
     * Date part and time part joined with no separator, the form that parseDate reads with
     * "yyyy-MM-ddHH:mm".
     */
    private String calendarStartDate;
    private String eventName;
    private EventState eventState;
    private EventStatusId eventStatusId;
    /**
     * mapFrom never sets this flag; only setMatchLive does. mapFrom reads the live state from
     * eventState instead.
     */
    private boolean isMatchLive;
    private boolean isMatchPostponed;
    private String matchId;
    private String teamAId;
    private String teamAFlagUrl;
    private String teamBId;
    private String teamBFlagUrl;
    private String matchDate;
    private String matchTime;
    private String teamAName;
    private String teamBName;
    private String teamAScore;
    private String teamBScore;
    private String venue;
    private boolean isLinkable;
    private String matchState;
    /**
     * mapFrom only ever sets the highlight flags to true and never back to false, so they stay
     * true across repeated mapFrom calls on one instance.
     */
    private boolean highLightTeamA;
    private boolean highlightTeamB;
    /**
     * mapFrom sets this to "vs" at its end.
     */
    private String inPlayMinutes;
    /**
     * Changed only through setDarkElement. isBuyTickets likewise changes only through
     * setBuyTickets.
     */
    private boolean isDarkElement;
    private String matchCentreUrl;
    /**
     * Starts as "" and changes only through setTicketUrl, which rejects null. onBuyTicketClicked
     * sends it to the ticket listener.
     */
    private String ticketUrl;
    private boolean isBuyTickets;
    /**
     * Starts as "", but setTicketDisclaimerLink accepts null, and a null here makes
     * onDisClaimerClicked throw.
     */
    private String ticketDisclaimerLink;
    private boolean isHomeMatch;
    private boolean isShowPostPond;
    /**
     * mapFrom sets none of the four listeners. Each click method does nothing while its listener
     * is null.
     */
    private BannerAware listener;
    private CalendarClickListener listenerCalender;
    private ClickListener listenerTicket;
    private ClickListener listenerDisclaimer;

    /**
     * Decodes the one-letter event state codes of an item. none carries the empty code, which is
     * what mapFrom passes for a null state.
     */
    public enum EventState {
        recent("R"),
        upcoming("U"),
        live("L"),
        none("");

        /**
         * Built once from values(), so getEntries keeps declaration order.
         */
        private static final EnumEntries<EventState> $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final String value;

        EventState(String value) {
            this.value = value;
        }

        public static EnumEntries<EventState> getEntries() {
            return $ENTRIES;
        }

        public final String getValue() {
            return value;
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {}

            /**
             * Walks values() and compares codes exactly, case included. Unlike EventStatusId.from,
             * a code that matches nothing throws NoSuchElementException, so an unknown state such
             * as "X" makes mapFrom throw.
             */
            public final EventState from(String findValue) {
                Intrinsics.checkNotNullParameter(findValue, "findValue");
                for (EventState it : values()) {
                    if (Intrinsics.areEqual(it.value, findValue)) {
                        return it;
                    }
                }
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
        }

        /**
         * Holder through which mapFrom reaches from.
         */
        public static final Companion Companion = new Companion(null);
    }

    /**
     * Decodes status id codes given as strings. Declaration order is not numeric order
     * (tossCondition "127" comes before wetPitchCondition "124"), which matters only for ordinal
     * and getEntries. unknown with "0" is the fallback.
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
        wetPitchCondition("124"),
        matchPostPoned("160"),
        unknown("0");

        private static final EnumEntries<EventStatusId> $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final String value;

        EventStatusId(String value) {
            this.value = value;
        }

        public static EnumEntries<EventStatusId> getEntries() {
            return $ENTRIES;
        }

        public final String getValue() {
            return value;
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {}

            /**
             * Returns null when no code matches. mapFrom turns that null into unknown, so an input
             * such as "999" gives unknown rather than an exception.
             */
            public final EventStatusId from(String findValue) {
                Intrinsics.checkNotNullParameter(findValue, "findValue");
                for (EventStatusId it : values()) {
                    if (Intrinsics.areEqual(it.value, findValue)) {
                        return it;
                    }
                }
                return null;
            }
        }

        public static final Companion Companion = new Companion(null);
    }

    /**
     * Stores the five settings and defaults the status, result and ticket text to "" and the enums
     * to none and unknown. Every other reference field stays null until mapFrom or a setter fills
     * it.
     */
    public Matches(String baseFlagUrl, String homeTeamVenueID, String matchCentreBaseUrl, String buyTicketUrl, boolean showOnlyPostPond) {
        this.baseFlagUrl = baseFlagUrl;
        this.homeTeamVenueID = homeTeamVenueID;
        this.matchCentreBaseUrl = matchCentreBaseUrl;
        this.buyTicketUrl = buyTicketUrl;
        this.showOnlyPostPond = showOnlyPostPond;
        this.matchStatus = "";
        this.matchResult = "";
        this.ticketUrl = "";
        this.ticketDisclaimerLink = "";
        this.eventState = EventState.none;
        this.eventStatusId = EventStatusId.unknown;
    }

    @Override
    public Matches mapFrom(MatchesItem t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.matchId = t.getGameId();
        // A null state is passed as "", so it decodes to none instead of throwing.
        String eventStateValue = t.getEventState();
        EventState eventState = EventState.Companion.from(eventStateValue == null ? "" : eventStateValue);
        this.eventState = eventState;
        // Taken once here, this flag drives the live branches of the status switch below.
        boolean isLive = eventState == EventState.live;

        String eventStatusIdValue = t.getEventStatusId();
        // A null status id is passed as "0", which decodes to unknown. An unmatched code also ends
        // as unknown through the fallback on the next line.
        EventStatusId foundStatusId = EventStatusId.Companion.from(eventStatusIdValue == null ? "0" : eventStatusIdValue);
        this.eventStatusId = foundStatusId != null ? foundStatusId : EventStatusId.unknown;
        String startDate = t.getStartDate();
        if (startDate == null) {
            startDate = "";
        }

        String date;
        // The date is the text before the first "T". For input shaped "yyyy-MM-ddTHH:mm+05:30" it
        // is the "yyyy-MM-dd" part. A non-empty start date with no "T" becomes the date as a
        // whole.
        if (startDate.length() <= 0 ||
                (date = CollectionsKt.getOrNull(StringsKt.split(startDate, new String[]{"T"}, false, 0), 0)) == null) {
            date = "";
        }

        String time;
        // The time is the text between the first "T" and the next "+". "…T14:30+05:30" gives
        // "14:30", and a start date without "T" gives "".
        if (startDate.length() <= 0 ||
                (time = CollectionsKt.getOrNull(StringsKt.split(startDate, new String[]{"T"}, false, 0), 1)) == null ||
                (time = CollectionsKt.getOrNull(StringsKt.split(time, new String[]{"+"}, false, 0), 0)) == null) {
            time = "";
        }

        // A "yyyy-MM-dd" date followed by "14:30" becomes "yyyy-MM-dd14:30", which is why both
        // patterns given to parseDate lack a separator.
        this.calendarStartDate = date + time;

        this.date = CommentHelper.parseDate(calendarStartDate, "yyyy-MM-ddHH:mm", "yyyy-MM-ddHH:mm");

        List<ParticipantsItem> participantsForTeamAId = t.getParticipants();
        ParticipantsItem teamAIdItem;
        // Team A is always participant index 0 and team B index 1. A null list or a missing index
        // gives null, and the same lookup repeats for names, scores and overs.
        this.teamAId = (participantsForTeamAId != null && (teamAIdItem = CollectionsKt.getOrNull(participantsForTeamAId, 0)) != null) ? teamAIdItem.getId() : null;

        List<ParticipantsItem> participantsForTeamBId = t.getParticipants();
        ParticipantsItem teamBIdItem;
        this.teamBId = (participantsForTeamBId != null && (teamBIdItem = CollectionsKt.getOrNull(participantsForTeamBId, 1)) != null) ? teamBIdItem.getId() : null;

        String baseFlagUrl = this.baseFlagUrl;
        // The placeholder is matched ignoring case, and the one template serves both teams.
        this.teamAFlagUrl = StringsKt.replace(baseFlagUrl, "{{team_id}}", String.valueOf(this.teamAId), true);

        this.teamBFlagUrl = StringsKt.replace(baseFlagUrl, "{{team_id}}", String.valueOf(this.teamBId), true);

        this.isHomeMatch = StringsKt.equals(t.getVenueId(), this.homeTeamVenueID, false);

        // matchDate and matchDay both reformat only the date part, from "yyyy-MM-dd" to "dd MMM
        // yyyy" and to the weekday pattern "EEEE".
        this.matchDate = CommentHelper.reformatDate(date, "yyyy-MM-dd", "dd MMM yyyy");
        this.matchDay = CommentHelper.reformatDate(date, "yyyy-MM-dd", "EEEE");

        // Splitting on both "T" and "+" puts the time at index 1, so "…T14:30+05:30" gives "14:30
        // (IST)". A non-empty start date with neither separator yields one part and so "- (IST)".
        // An empty start date gives "". The " (IST)" label is added whatever offset the text
        // carries.
        List<String> timeList = startDate.length() > 0 ? StringsKt.split(startDate, new String[]{"T", "+"}, false, 0) : CollectionsKt.<String>emptyList();
        if (!timeList.isEmpty()) {
            String timeValue = CollectionsKt.getOrNull(timeList, 1);
            if (timeValue == null) {
                timeValue = "-";
            }
            time = timeValue + " (IST)";
        } else {
            time = "";
        }
        this.matchTime = time;

        String eventName = t.getEventName();
        this.eventName = eventName == null ? "" : eventName;
        List<ParticipantsItem> participantsForTeamAName = t.getParticipants();
        ParticipantsItem teamANameItem;
        this.teamAName = (participantsForTeamAName != null && (teamANameItem = CollectionsKt.getOrNull(participantsForTeamAName, 0)) != null) ? teamANameItem.getName() : null;
        List<ParticipantsItem> participantsForTeamBName = t.getParticipants();
        ParticipantsItem teamBNameItem;
        this.teamBName = (participantsForTeamBName != null && (teamBNameItem = CollectionsKt.getOrNull(participantsForTeamBName, 1)) != null) ? teamBNameItem.getName() : null;

        // The match id goes in as is. Team names are lowercased with the default locale and their
        // spaces turned into hyphens, so "Team One" becomes "team-one".
        String centreUrl = StringsKt.replace(this.matchCentreBaseUrl, "{{match_id}}", String.valueOf(this.matchId), false);
        String tStr = this.teamAName;
        if (tStr != null) {
            tStr = tStr.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(tStr, "toLowerCase(...)");
        }
        centreUrl = StringsKt.replace(centreUrl, "{{team_a}}", StringsKt.replace(String.valueOf(tStr), " ", "-", false), false);
        String vStr = this.teamBName;
        if (vStr != null) {
            vStr = vStr.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(vStr, "toLowerCase(...)");
        }
        this.matchCentreUrl = StringsKt.replace(centreUrl, "{{team_b}}", StringsKt.replace(String.valueOf(vStr), " ", "-", false), false);
        List<ParticipantsItem> participantsForTeamAScore = t.getParticipants();
        ParticipantsItem teamAScoreItem;
        // The raw participant values are stored first. The teamScoreOvers calls below replace them
        // with the parsed score only when parsing succeeds.
        this.teamAScore = (participantsForTeamAScore != null && (teamAScoreItem = CollectionsKt.getOrNull(participantsForTeamAScore, 0)) != null) ? teamAScoreItem.getValue() : null;
        List<ParticipantsItem> participantsForTeamBScore = t.getParticipants();
        ParticipantsItem teamBScoreItem;
        this.teamBScore = (participantsForTeamBScore != null && (teamBScoreItem = CollectionsKt.getOrNull(participantsForTeamBScore, 1)) != null) ? teamBScoreItem.getValue() : null;
        List<ParticipantsItem> participantsForTeamAOvers = t.getParticipants();
        ParticipantsItem teamAOversItem;

        // This must come after the raw scores are stored, so a failed parse keeps the raw value.
        // It must also come before the status switch, whose "Yet to bat" checks then see the
        // parsed score.
        teamScoreOvers((participantsForTeamAOvers != null && (teamAOversItem = CollectionsKt.getOrNull(participantsForTeamAOvers, 0)) != null) ? teamAOversItem.getValue() : null, 0);
        List<ParticipantsItem> participantsForTeamBOvers = t.getParticipants();
        ParticipantsItem teamBOversItem;
        teamScoreOvers((participantsForTeamBOvers != null && (teamBOversItem = CollectionsKt.getOrNull(participantsForTeamBOvers, 1)) != null) ? teamBOversItem.getValue() : null, 1);
        this.venue = t.getVenueName();
        // Only "true" in any case makes the match linkable, and a null value gives false.
        this.isLinkable = StringsKt.equals(t.getEventIslinkable(), "true", true);
        // Keeps the raw event state code, which may be null, next to the decoded eventState.
        this.matchState = t.getEventState();
        String eventSubStatus = t.getEventSubStatus();
        // A null eventSubStatus gives "". The raw sub-status stays as the result text only until
        // the event-state switch below overrides it.
        this.matchResult = eventSubStatus == null ? "" : eventSubStatus;
        // Chooses matchStatus by eventStatusId. The cases differ in whether eventStatus or
        // eventSubStatus wins, and the live branches also replace a null or empty score with "Yet
        // to bat".
        switch (this.eventStatusId) {
            case matchYetToCommence:
            case tossCondition:
                // When not live, an empty sub-status falls back to eventStatus. A null sub-status
                // is not equal to "", so it reaches the last branch and gives "".
                if (isLive) {
                    String subStatus = t.getEventSubStatus();
                    if (subStatus == null) {
                        subStatus = "";
                    }
                    this.matchStatus = subStatus;
                    String tt = this.teamAScore;
                    if (tt == null || Intrinsics.areEqual(tt, "")) {
                        this.teamAScore = "Yet to bat";
                    }

                    String vv = this.teamBScore;
                    if (vv == null || Intrinsics.areEqual(vv, "")) {
                        this.teamBScore = "Yet to bat";
                    }
                } else if (Intrinsics.areEqual(t.getEventSubStatus(), "")) {
                    String status = t.getEventStatus();
                    this.matchStatus = status == null ? "" : status;
                } else {
                    String subStatus = t.getEventSubStatus();
                    if (subStatus == null) {
                        subStatus = "";
                    }
                    this.matchStatus = subStatus;
                }
                break;

            // Live handling matches the case above. When not live, a sub-status other than ""
            // wins, and otherwise eventStatus is used.
            case playinProgress:
                if (isLive) {
                    String subStatus = t.getEventSubStatus();
                    if (subStatus == null) {
                        subStatus = "";
                    }
                    this.matchStatus = subStatus;
                    String tt = this.teamAScore;
                    if (tt == null || Intrinsics.areEqual(tt, "")) {
                        this.teamAScore = "Yet to bat";
                    }

                    String vv = this.teamBScore;
                    if (vv == null || Intrinsics.areEqual(vv, "")) {
                        this.teamBScore = "Yet to bat";
                    }
                } else if (!Intrinsics.areEqual(t.getEventSubStatus(), "")) {
                    this.matchStatus = t.getEventSubStatus();
                } else {
                    String status = t.getEventStatus();
                    if (status == null) {
                        status = "";
                    }
                    this.matchStatus = status;
                }
                break;

            // An innings break shows eventStatus only and ignores the sub-status.
            case inningsBreak:
                String breakStatus = t.getEventStatus();
                if (breakStatus == null) {
                    breakStatus = "";
                }
                this.matchStatus = breakStatus;
                break;

            // The sub-status wins unless it is exactly "", in which case eventStatus is shown.
            case matchEnded:
            case matchAbandoned:
                if (Intrinsics.areEqual(t.getEventSubStatus(), "")) {
                    String endedStatus = t.getEventStatus();
                    if (endedStatus == null) {
                        endedStatus = "";
                    }
                    this.matchStatus = endedStatus;
                } else {
                    this.matchStatus = t.getEventSubStatus();
                }
                break;
            // This is the only place that sets isMatchPostponed, and the text comes from
            // eventStatus alone.
            case matchPostPoned:
                this.isMatchPostponed = true;
                String postponedStatus = t.getEventStatus();
                if (postponedStatus == null) {
                    postponedStatus = "";
                }
                this.matchStatus = postponedStatus;
                break;
            // With eventStatus "Stumps" and a null or empty sub-status, the text is just "Stumps".
            default:
                String status = t.getEventSubStatus();
                String status2 = t.getEventStatus();
                if (status == null || Intrinsics.areEqual(status, "")) {
                    this.matchStatus = status2 == null ? "" : status2;
                } else {
                    // With a non-empty sub-status, eventStatus is followed by ", " and the
                    // sub-status.
                    this.matchStatus = (status2 == null ? "" : status2) + ", " + status;
                }
                break;
        }
        // This runs after the status switch, so for upcoming matches it also replaces matchStatus:
        // the sub-status when linkable, otherwise "". For none, matchResult keeps the sub-status
        // text set earlier.
        switch (this.eventState) {
            case live:
                this.matchResult = "Live";
                break;
            case upcoming:
                this.matchResult = "Upcoming";
                if (this.isLinkable) {
                    this.matchStatus = t.getEventSubStatus();
                    break;
                } else {
                    this.matchStatus = "";
                    break;
                }
            case recent:
                this.matchResult = "Completed";
                break;
            default:
                break;
        }
        // Placed after the state switch so that "Postponed" wins over "Live", "Upcoming" or
        // "Completed". With showOnlyPostPond false, a postponed match keeps its state-based
        // result.
        if (this.showOnlyPostPond && this.eventStatusId == EventStatusId.matchPostPoned) {
            this.matchResult = "Postponed";
        }
        this.inPlayMinutes = "vs";

        // Highlight values equal to "true" in any case set the flag for positions 0 and 1 only.
        // Null entries and entries past index 1 change nothing, and the overflow check guards the
        // int counter.
        List<ParticipantsItem> highlightParticipants = t.getParticipants();
        if (highlightParticipants != null) {
            int index = 0;
            for (ParticipantsItem participantsItem : highlightParticipants) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (StringsKt.equals("true", (participantsItem != null) ? participantsItem.getHighlight() : null, true)) {
                    if (index == 0) {
                        this.highLightTeamA = true;
                    }
                    if (index == 1) {
                        this.highlightTeamB = true;
                    }
                }
                index = nextIndex;
            }
        }

        // Same condition as the "Postponed" override above, so the flag and that result text
        // always agree.
        this.isShowPostPond = this.showOnlyPostPond && this.eventStatusId == EventStatusId.matchPostPoned;
        return this;
    }

    // Splits a score text into the score part (innings joined by " & ") and the overs of the last entry.
    public final void teamScoreOvers(String teamScore, Integer teamPosition) {
        String score = null;
        // Null or empty text returns at once with no field changed. Any exception thrown inside
        // the try is caught below, so this method does not pass exceptions up.
        if (teamScore != null && teamScore.length() != 0) {
            try {
                // A "&" marks two innings, and the score becomes the first innings, " & ", then
                // the second.
                if (StringsKt.contains(teamScore, "&", false)) {
                    List<String> inningsList = new Regex("&").split(teamScore, 0);
                    String[] innings = null;
                    // drop trailing empty parts
                    if (!inningsList.isEmpty()) {
                        ListIterator<String> listIterator = inningsList.listIterator(inningsList.size());
                        while (listIterator.hasPrevious()) {
                            if (listIterator.previous().length() != 0) {
                                // take(nextIndex + 1) keeps the list up to its last non-empty
                                // part, so "a&b&" becomes ["a", "b"]. Text made of separators only
                                // leaves an empty array, and innings[0] then throws into the
                                // catch.
                                innings = CollectionsKt.take(inningsList, listIterator.nextIndex() + 1).toArray(new String[0]);
                                break;
                            }
                        }
                    }
                    if (innings == null) {
                        innings = CollectionsKt.emptyList().toArray(new String[0]);
                    }
                    String firstInnings = innings[0];
                    // With a bracket the first innings gives its first word, "200/5" from "200/5
                    // (50.0) ". Without a bracket it gives the trimmed text.
                    if (StringsKt.contains(firstInnings, "(", false)) {
                        String[] firstWords = null;
                        List<String> ul = new Regex(" ").split(firstInnings, 0);
                        if (!ul.isEmpty()) {
                            ListIterator<String> listIterator2 = ul.listIterator(ul.size());
                            while (listIterator2.hasPrevious()) {
                                if (listIterator2.previous().length() != 0) {
                                    firstWords = CollectionsKt.take(ul, listIterator2.nextIndex() + 1).toArray(new String[0]);
                                    break;
                                }
                            }
                        }
                        if (firstWords == null) {
                            firstWords = CollectionsKt.emptyList().toArray(new String[0]);
                        }
                        score = firstWords[0];
                    } else {
                        score = firstInnings.trim();
                    }
                    // The same "&" split is done again and needs index 1. "200/5&" trims to one
                    // part, so innings2[1] throws and neither field is written.
                    List<String> cl = new Regex("&").split(teamScore, 0);
                    String[] innings2 = null;
                    if (!cl.isEmpty()) {
                        ListIterator<String> listIterator3 = cl.listIterator(cl.size());
                        while (listIterator3.hasPrevious()) {
                            if (listIterator3.previous().length() != 0) {
                                innings2 = CollectionsKt.take(cl, listIterator3.nextIndex() + 1).toArray(new String[0]);
                                break;
                            }
                        }
                    }
                    if (innings2 == null) {
                        innings2 = CollectionsKt.emptyList().toArray(new String[0]);
                    }
                    String secondInnings = innings2[1];
                    // With a bracket, the part before the first "(" is kept untrimmed. Without
                    // one, the second innings is trimmed.
                    if (StringsKt.contains(secondInnings, "(", false)) {
                        List<String> secondParts = new Regex("[(]").split(secondInnings, 0);
                        String[] secondScore = null;
                        if (!secondParts.isEmpty()) {
                            ListIterator<String> listIterator6 = secondParts.listIterator(secondParts.size());
                            while (listIterator6.hasPrevious()) {
                                if (listIterator6.previous().length() != 0) {
                                    secondScore = CollectionsKt.take(secondParts, listIterator6.nextIndex() + 1).toArray(new String[0]);
                                    break;
                                }
                            }
                        }
                        if (secondScore == null) {
                            secondScore = CollectionsKt.emptyList().toArray(new String[0]);
                        }
                        String ol = secondScore[0];
                        // For "200/5 (50.0) & 150/3 (20.0)", score is "200/5" from the first
                        // entry plus the text before the second bracket, " 150/3 ". The stored
                        // score is then "200/5 &  150/3 ".
                        score = score + " & " + ol;
                    } else {
                        score = score + " & " + secondInnings.trim();
                    }

                } else if (StringsKt.contains(teamScore, "(", false)) {
                    List<String> vc = new Regex(" ").split(teamScore, 0);
                    String[] scoreWords = null;
                    if (!vc.isEmpty()) {
                        ListIterator<String> listIterator4 = vc.listIterator(vc.size());
                        while (listIterator4.hasPrevious()) {
                            if (listIterator4.previous().length() != 0) {
                                scoreWords = CollectionsKt.take(vc, listIterator4.nextIndex() + 1).toArray(new String[0]);
                                break;
                            }
                        }
                    }
                    if (scoreWords == null) {
                        scoreWords = CollectionsKt.emptyList().toArray(new String[0]);
                    }
                    // In the single-innings form "150/3 (20.0)" the score is the first word,
                    // "150/3". With neither "&" nor a bracket, score stays null, and that null is
                    // what gets stored as the score.
                    score = scoreWords[0];
                }
                // The overs come from the last "&" part that contains "(". If no part has a
                // bracket, the whole text is used.
                String oversPart = teamScore;
                for (String part : StringsKt.split(teamScore, new String[]{"&"}, false, 0)) {
                    if (StringsKt.contains(part, "(", false)) {
                        oversPart = part;
                    }
                }
                // The split is on single spaces after trimming, so a double space makes an empty
                // word. "150/3  (20.0)" gives words[1] as "" and overs " ()".
                List<String> vc2 = new Regex(" ").split(oversPart.trim(), 0);
                String[] words = null;
                if (!vc2.isEmpty()) {
                    ListIterator<String> listIterator5 = vc2.listIterator(vc2.size());
                    while (listIterator5.hasPrevious()) {
                        if (listIterator5.previous().length() != 0) {
                            words = CollectionsKt.take(vc2, listIterator5.nextIndex() + 1).toArray(new String[0]);
                            break;
                        }
                    }
                }
                if (words == null) {
                    words = CollectionsKt.emptyList().toArray(new String[0]);
                }
                // The overs come from the second space-separated word of the last entry that has
                // a bracket, with the brackets removed. "150/3 (20.0)" gives " (20.0)". "200/5
                // (50.0) & 150/3 (20.0)" gives " (20.0)". A text with only one word has no index
                // 1, so the exception goes to the catch and neither field changes.
                String ov = words[1];
                String simplifyString = StringsKt.replace(StringsKt.replace(ov, "(", "", false), ")", "", false);
                // teamPosition picks the side: 0 writes team A, 1 writes team B, and any other value parses
                // but stores nothing. Score and overs are written together, and only after every
                // split has succeeded.
                if (teamPosition != null && teamPosition == 0) {
                    this.teamAScore = score;
                    this.teamAOvers = " (" + simplifyString + ")";
                } else if (teamPosition != null && teamPosition == 1) {
                    this.teamBScore = score;
                    this.teamBOvers = " (" + simplifyString + ")";
                }
            } catch (Exception e) {
                // The exception is printed and swallowed, so the raw participant value stored
                // earlier in mapFrom stays as the score.
                e.printStackTrace();
            }
        }
    }

    public final String getCalendarStartDate() {
        return this.calendarStartDate;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final EventState getEventState() {
        return this.eventState;
    }

    public final EventStatusId getEventStatusId() {
        return this.eventStatusId;
    }

    public final boolean getHighLightTeamA() {
        return this.highLightTeamA;
    }

    public final boolean getHighlightTeamB() {
        return this.highlightTeamB;
    }

    /**
     * null until mapFrom runs, then "vs".
     */
    public final String getInPlayMinutes() {
        return this.inPlayMinutes;
    }

    public final BannerAware getListener() {
        return this.listener;
    }

    public final CalendarClickListener getListenerCalender() {
        return this.listenerCalender;
    }

    public final ClickListener getListenerDisclaimer() {
        return this.listenerDisclaimer;
    }

    public final ClickListener getListenerTicket() {
        return this.listenerTicket;
    }

    public final String getMatchCentreUrl() {
        return this.matchCentreUrl;
    }

    public final String getMatchDate() {
        return this.matchDate;
    }

    public final String getMatchDay() {
        return this.matchDay;
    }

    public final String getMatchId() {
        return this.matchId;
    }

    public final String getMatchResult() {
        return this.matchResult;
    }

    /**
     * The raw state code from the item, unlike getEventState, which returns the decoded enum.
     */
    public final String getMatchState() {
        return this.matchState;
    }

    public final String getMatchStatus() {
        return this.matchStatus;
    }

    public final String getMatchTime() {
        return this.matchTime;
    }

    public final String getTeamAFlagUrl() {
        return this.teamAFlagUrl;
    }

    public final String getTeamAId() {
        return this.teamAId;
    }

    public final String getTeamAName() {
        return this.teamAName;
    }

    public final String getTeamAOvers() {
        return this.teamAOvers;
    }

    public final String getTeamAScore() {
        return this.teamAScore;
    }

    public final String getTeamBFlagUrl() {
        return this.teamBFlagUrl;
    }

    public final String getTeamBId() {
        return this.teamBId;
    }

    public final String getTeamBName() {
        return this.teamBName;
    }

    public final String getTeamBOvers() {
        return this.teamBOvers;
    }

    public final String getTeamBScore() {
        return this.teamBScore;
    }

    public final String getTicketDisclaimerLink() {
        return this.ticketDisclaimerLink;
    }

    public final String getTicketUrl() {
        return this.ticketUrl;
    }

    public final String getVenue() {
        return this.venue;
    }

    public final boolean isBuyTickets() {
        return this.isBuyTickets;
    }

    public final boolean isDarkElement() {
        return this.isDarkElement;
    }

    public final boolean isHomeMatch() {
        return this.isHomeMatch;
    }

    public final boolean isLinkable() {
        return this.isLinkable;
    }

    public final boolean isMatchLive() {
        return this.isMatchLive;
    }

    public final boolean isMatchPostponed() {
        return this.isMatchPostponed;
    }

    public final boolean isShowPostPond() {
        return this.isShowPostPond;
    }

    /**
     * Sends ticketUrl, which is "" unless setTicketUrl changed it.
     */
    public final void onBuyTicketClicked() {
        ClickListener listener = this.listenerTicket;
        if (listener != null) {
            listener.onUrlClicked(this.ticketUrl);
        }
    }

    /**
     * Passes this whole object, so the listener reads the date fields it needs from it.
     */
    public final void onCalenderClicked() {
        CalendarClickListener listener = this.listenerCalender;
        if (listener != null) {
            listener.onCalendarClicked(this);
        }
    }

    /**
     * A null disclaimer link throws NullPointerException from checkNotNull, even when a listener
     * is set.
     */
    public final void onDisClaimerClicked() {
        ClickListener listener = this.listenerDisclaimer;
        if (listener != null) {
            String disclaimerLink = this.ticketDisclaimerLink;
            Intrinsics.checkNotNull(disclaimerLink);
            listener.onUrlClicked(disclaimerLink);
        }
    }

    /**
     * Does nothing unless the match is linkable and a listener is set. The team names and
     * matchDate must be non-null or checkNotNull throws. A null eventName is sent as "".
     */
    public final void onItemClicked() {
        if (this.isLinkable) {
            BannerAware listener = this.listener;
            if (listener != null) {
                String tStr = this.teamAName;
                Intrinsics.checkNotNull(tStr);
                String vStr = this.teamBName;
                Intrinsics.checkNotNull(vStr);
                String matchDate = this.matchDate;
                Intrinsics.checkNotNull(matchDate);
                String matchCentreUrl = String.valueOf(this.matchCentreUrl);
                String eventName = this.eventName;
                listener.onMatchClicked(tStr, vStr, matchDate, matchCentreUrl, eventName == null ? "" : eventName);
            }
        }
    }

    public final void setBuyTickets(boolean isBuyTickets) {
        this.isBuyTickets = isBuyTickets;
    }

    /**
     * This does not parse the text again, so date no longer matches calendarStartDate unless
     * setDate is also called.
     */
    public final void setCalendarStartDate(String calendarStartDate) {
        this.calendarStartDate = calendarStartDate;
    }

    public final void setDarkElement(boolean isDarkElement) {
        this.isDarkElement = isDarkElement;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Rejects null, like the other enum setter and setMatchResult, setMatchStatus and
     * setTicketUrl. The remaining reference setters accept null.
     */
    public final void setEventState(EventState eventState) {
        Intrinsics.checkNotNullParameter(eventState, "<set-?>");
        this.eventState = eventState;
    }

    public final void setEventStatusId(EventStatusId eventStatusId) {
        Intrinsics.checkNotNullParameter(eventStatusId, "<set-?>");
        this.eventStatusId = eventStatusId;
    }

    public final void setHighLightTeamA(boolean highLightTeamA) {
        this.highLightTeamA = highLightTeamA;
    }

    public final void setHighlightTeamB(boolean highlightTeamB) {
        this.highlightTeamB = highlightTeamB;
    }

    public final void setHomeMatch(boolean isHomeMatch) {
        this.isHomeMatch = isHomeMatch;
    }

    public final void setInPlayMinutes(String inPlayMinutes) {
        this.inPlayMinutes = inPlayMinutes;
    }

    /**
     * This flag gates onItemClicked, and the next mapFrom overwrites it from the item.
     */
    public final void setLinkable(boolean isLinkable) {
        this.isLinkable = isLinkable;
    }

    public final void setListener(BannerAware bannerAware) {
        this.listener = bannerAware;
    }

    public final void setListenerCalender(CalendarClickListener calendarClickListener) {
        this.listenerCalender = calendarClickListener;
    }

    public final void setListenerDisclaimer(ClickListener clickListener) {
        this.listenerDisclaimer = clickListener;
    }

    public final void setListenerTicket(ClickListener clickListener) {
        this.listenerTicket = clickListener;
    }

    /**
     * Replaces the URL that mapFrom built from the template. onItemClicked sends whatever value is
     * here.
     */
    public final void setMatchCentreUrl(String matchCentreUrl) {
        this.matchCentreUrl = matchCentreUrl;
    }

    public final void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public final void setMatchDay(String matchDay) {
        this.matchDay = matchDay;
    }

    public final void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public final void setMatchLive(boolean isMatchLive) {
        this.isMatchLive = isMatchLive;
    }

    public final void setMatchPostponed(boolean isMatchPostponed) {
        this.isMatchPostponed = isMatchPostponed;
    }

    public final void setMatchResult(String matchResult) {
        Intrinsics.checkNotNullParameter(matchResult, "<set-?>");
        this.matchResult = matchResult;
    }

    public final void setMatchState(String matchState) {
        this.matchState = matchState;
    }

    public final void setMatchStatus(String matchStatus) {
        Intrinsics.checkNotNullParameter(matchStatus, "<set-?>");
        this.matchStatus = matchStatus;
    }

    public final void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public final void setShowPostPond(boolean isShowPostPond) {
        this.isShowPostPond = isShowPostPond;
    }

    public final void setTeamAFlagUrl(String teamAFlagUrl) {
        this.teamAFlagUrl = teamAFlagUrl;
    }

    public final void setTeamAId(String teamAId) {
        this.teamAId = teamAId;
    }

    public final void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public final void setTeamAOvers(String teamAOvers) {
        this.teamAOvers = teamAOvers;
    }

    public final void setTeamAScore(String teamAScore) {
        this.teamAScore = teamAScore;
    }

    public final void setTeamBFlagUrl(String teamBFlagUrl) {
        this.teamBFlagUrl = teamBFlagUrl;
    }

    public final void setTeamBId(String teamBId) {
        this.teamBId = teamBId;
    }

    public final void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public final void setTeamBOvers(String teamBOvers) {
        this.teamBOvers = teamBOvers;
    }

    public final void setTeamBScore(String teamBScore) {
        this.teamBScore = teamBScore;
    }

    public final void setTicketDisclaimerLink(String ticketDisclaimerLink) {
        this.ticketDisclaimerLink = ticketDisclaimerLink;
    }

    public final void setTicketUrl(String ticketUrl) {
        Intrinsics.checkNotNullParameter(ticketUrl, "<set-?>");
        this.ticketUrl = ticketUrl;
    }

    public final void setVenue(String venue) {
        this.venue = venue;
    }

}
