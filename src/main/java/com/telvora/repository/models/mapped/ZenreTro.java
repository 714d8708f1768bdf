/*
 * Builds a player profile view from a squads details answer, filling this object in place from the
 * first data item only. The bio block sets the name, birth date, styles, write-up and image URL.
 * The overall block reads the batting and bowling tables through figure, which finds each value by
 * its label in the Desc row and takes it from the competition row that isWomen picks. The season
 * given to the constructor is only handed back by getSeason. Fields start at "-" or "", so any
 * block the answer lacks leaves them at those.
 */
package com.telvora.repository.models.mapped;

import com.telvora.repository.models.api.squadsdetails.BattingFielding;
import com.telvora.repository.models.api.squadsdetails.Bowling;
import com.telvora.repository.models.api.squadsdetails.DataItem;
import com.telvora.repository.models.api.squadsdetails.Overall;
import com.telvora.repository.models.api.squadsdetails.Profile;
import com.telvora.repository.models.api.squadsdetails.SquadsDetailsResponse;

import java.util.List;

/**
 * A player's profile page: bio lines and career figures. The answer gives each stats table as a
 * "Desc" row of labels and one row of values per competition; the men's figures come from the IPL
 * row and the women's from the WPL row, read at the index of each label. A figure the answer lacks
 * shows as "-".
 */
public final class ZenreTro implements Mapper<SquadsDetailsResponse, ZenreTro> {
    /**
     * Shown for a missing figure or bio line; the name, write-up and image URL use "" instead.
     */
    private static final String NONE = "-";

    /**
     * Player image template whose {{player_id}} placeholder is filled. replace is called on it
     * only when the bio has a player id.
     */
    private final String baseImageUrl;
    /**
     * Not used in mapping; it is only returned by getSeason.
     */
    private final String statSeason;
    /**
     * True reads the WPL row and false reads the IPL row, in both the batting and the bowling
     * table.
     */
    private final boolean isWomen;

    private String playerName = "";
    private String birthDate = NONE;
    private String battingStyle = NONE;
    private String bowlingStyle = NONE;
    private String writeUp = "";
    private String imageUrl = "";
    private String matchesPlayed = NONE;
    private String runScored = NONE;
    private String highScore = NONE;
    private String battingSR = NONE;
    private String centuries = NONE;
    private String average = NONE;
    private String wickets = NONE;
    private String bowlingSR = NONE;
    private String bowlingOvers = NONE;
    private String economy = NONE;
    private String bowlingAverage = NONE;
    private String bowlingInnings = NONE;
    private String maidens = NONE;

    public ZenreTro(String baseImageUrl, String statSeason, boolean isWomen) {
        this.baseImageUrl = baseImageUrl;
        this.statSeason = statSeason;
        this.isWomen = isWomen;
    }

    public final String getPlayerName() { return playerName; }
    public final String getBirthDate() { return birthDate; }
    public final String getBattingStyle() { return battingStyle; }
    public final String getBowlingStyle() { return bowlingStyle; }
    public final String getWriteUp() { return writeUp; }
    public final String getImageUrl() { return imageUrl; }
    public final String getSeason() { return statSeason; }
    public final String getMatchesPlayed() { return matchesPlayed; }
    public final String getRunScored() { return runScored; }
    public final String getHighScore() { return highScore; }
    public final String getBattingSR() { return battingSR; }
    public final String getCenturies() { return centuries; }
    public final String getAverage() { return average; }
    public final String getWickets() { return wickets; }
    public final String getBowlingSR() { return bowlingSR; }
    public final String getBowlingOvers() { return bowlingOvers; }
    public final String getEconomy() { return economy; }
    public final String getBowlingAverage() { return bowlingAverage; }
    public final String getBowlingInnings() { return bowlingInnings; }
    public final String getMaidens() { return maidens; }

    /** The value under the first of the labels that the label row holds, or "-". */
    private static String figure(List<String> labels, List<String> values, String... names) {
        // A missing label row or value row makes every figure of that table "-".
        if (labels == null || values == null) {
            return NONE;
        }
        // The names are tried in order, each against the whole row, so an earlier name wins. For
        // example, with names "Mat", "Matches", labels ["Matches", "Mat"] and values ["10", "12"],
        // "Mat" matches at index 1 and the result is "12".
        for (String name : names) {
            // Stops at the shorter list, so labels with no value at their index are never matched.
            for (int i = 0; i < labels.size() && i < values.size(); i++) {
                String label = labels.get(i);
                String value = values.get(i);
                // Labels match after trimming and ignoring case, so " sr " matches "SR". A null
                // label is skipped, and a null or empty value is passed over so a later name can
                // still match.
                if (label != null && label.trim().equalsIgnoreCase(name) && value != null && !value.isEmpty()) {
                    return value;
                }
            }
        }
        return NONE;
    }

    private static String orDash(String value) {
        // A null or empty bio value shows as "-".
        return value != null && !value.isEmpty() ? value : NONE;
    }

    @Override
    public ZenreTro mapFrom(SquadsDetailsResponse t) {
        List<DataItem> data = t.getData();
        // With no data every field keeps its starting value, and the same instance is still
        // returned.
        if (data == null || data.isEmpty()) {
            return this;
        }
        // Any data items after the first are ignored.
        DataItem item = data.get(0);
        Profile profile = item.getProfile();
        // A profile without a bio leaves the name, dates, styles, write-up and image at their
        // starting values.
        if (profile != null && profile.getBio() != null) {
            com.telvora.repository.models.api.squadsdetails.Bio bio = profile.getBio();
            // Prefers the full name, then the short name, then "".
            playerName = bio.getPlayerNameFull() != null ? bio.getPlayerNameFull()
                    : (bio.getPlayerName() != null ? bio.getPlayerName() : "");
            birthDate = orDash(bio.getDateOfBirth());
            battingStyle = orDash(bio.getBattingStyle());
            bowlingStyle = orDash(bio.getBowlingStyle());
            writeUp = bio.getWriteup() != null ? bio.getWriteup() : "";
            // Without a player id, imageUrl stays "".
            if (bio.getPlayerId() != null) {
                // For example "…/{{player_id}}.png" with id "123" gives "…/123.png".
                imageUrl = baseImageUrl.replace("{{player_id}}", bio.getPlayerId());
            }
        }
        Overall overall = item.getOverall();
        if (overall != null) {
            BattingFielding batting = overall.getBattingFielding();
            if (batting != null) {
                List<String> labels = batting.getDesc();
                // The same Desc row labels both competition rows; only the value row changes with
                // isWomen.
                List<String> values = isWomen ? batting.getWPL() : batting.getIPL();
                matchesPlayed = figure(labels, values, "Mat", "Matches");
                runScored = figure(labels, values, "Runs");
                highScore = figure(labels, values, "HS", "Highest");
                battingSR = figure(labels, values, "SR", "Strike Rate");
                // "100s" is tried before "100" for the same reason of order that figure keeps.
                centuries = figure(labels, values, "100s", "100");
                // Same label names as bowlingAverage below, but read from the batting table.
                average = figure(labels, values, "Ave", "Avg", "Average");
            }
            Bowling bowling = overall.getBowling();
            if (bowling != null) {
                // The casts check nothing at runtime. figure reads each element into a String
                // variable, so a row holding anything but strings throws ClassCastException there
                // rather than here.
                @SuppressWarnings("unchecked")
                List<String> labels = (List<String>) (List<?>) bowling.getDesc();
                @SuppressWarnings("unchecked")
                List<String> values = (List<String>) (List<?>) (isWomen ? bowling.getWPL() : bowling.getIPL());
                wickets = figure(labels, values, "Wkts", "Wickets");
                // Looks up the same labels as battingSR, but in the bowling table's rows.
                bowlingSR = figure(labels, values, "SR", "Strike Rate");
                // Falls back to a "Balls" value when the row has no "Overs" label, so this field
                // may hold either.
                bowlingOvers = figure(labels, values, "Overs", "Balls");
                economy = figure(labels, values, "Econ", "Economy");
                bowlingAverage = figure(labels, values, "Ave", "Avg", "Average");
                // Bowling innings comes only from the bowling table; the batting table has no
                // innings lookup.
                bowlingInnings = figure(labels, values, "Inns", "Innings");
                maidens = figure(labels, values, "Mdns", "Maidens");
            }
        }
        // Returns the receiver, now filled, as mapFrom does in the other mappers.
        return this;
    }
}
