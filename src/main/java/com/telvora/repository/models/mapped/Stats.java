/*
 * Holds the values of one stats table row as plain getters and setters with no logic of their own.
 * Callers fill whatever fields the row needs; a field they skip stays null, except name, which
 * starts as an empty observable, and isBatting, which starts false.
 */
package com.telvora.repository.models.mapped;

import androidx.databinding.ObservableField;

/**
 * One row of the player stats table. PlayerStats fills a batting row (isBatting true: matches,
 * innings, runs, strike rate, average, fifties/hundreds, highest score) and a bowling row (isBatting
 * false: matches, innings, wickets, economy, runs conceded, best, four/five-wicket hauls, maidens)
 * per player. The shown texts are strings; sortRuns, sortStrikeRate and sortWicket are the numbers
 * the lists are sorted by. The name is observable so a squad rename shows on screen at once.
 */
public final class Stats {
    /**
     * The field is final and has no setter, so callers change the name with set on this
     * ObservableField; anything bound to it keeps getting the updates because the same object is
     * never replaced.
     */
    private final ObservableField<String> name = new ObservableField<>("");
    /**
     * Null until setId is called; nothing here assigns it.
     */
    private String id;
    /**
     * Starts false, so a row counts as a bowling row until setBatting(true) is called.
     */
    private boolean isBatting;
    private String matchPlayed;
    private String innings;
    private String runs;
    /**
     * Boxed, so a row never given a number holds null here, not 0. Code that sorts by it has to
     * allow for that.
     */
    private Integer sortRuns;
    private String strike_rate;
    /**
     * Boxed like sortRuns: null until set, kept apart from the strike_rate text that is shown.
     */
    private Double sortStrikeRate;
    private String average;
    private String fifties;
    private String hundred;
    private String highest_score;
    /**
     * Held apart from highest_score; this class never combines the two.
     */
    private String highestScoreNotout;
    private String wickets;
    /**
     * Boxed sort key for wickets, null until set and apart from the wickets text.
     */
    private Integer sortWicket;
    private String economy;
    /**
     * A Double rather than text, unlike the other shown figures, so whoever displays it decides
     * its formatting.
     */
    private Double runs_conceded;
    private String best;
    private String fourWickets;
    private String fiveWickets;
    private String maidens;

    /**
     * Returns the same ObservableField on every call.
     */
    public final ObservableField<String> getName() {
        return this.name;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Reads the flag that setBatting sets; the default is false.
     */
    public final boolean isBatting() {
        return this.isBatting;
    }

    public final void setBatting(boolean isBatting) {
        this.isBatting = isBatting;
    }

    public final String getMatchPlayed() {
        return this.matchPlayed;
    }

    public final void setMatchPlayed(String matchPlayed) {
        this.matchPlayed = matchPlayed;
    }

    public final String getInnings() {
        return this.innings;
    }

    public final void setInnings(String innings) {
        this.innings = innings;
    }

    public final String getRuns() {
        return this.runs;
    }

    public final void setRuns(String runs) {
        this.runs = runs;
    }

    /**
     * May return null, as the field is boxed and starts unset.
     */
    public final Integer getSortRuns() {
        return this.sortRuns;
    }

    public final void setSortRuns(Integer sortRuns) {
        this.sortRuns = sortRuns;
    }

    public final String getStrike_rate() {
        return this.strike_rate;
    }

    public final void setStrike_rate(String strike_rate) {
        this.strike_rate = strike_rate;
    }

    /**
     * May return null when no sort value was set.
     */
    public final Double getSortStrikeRate() {
        return this.sortStrikeRate;
    }

    public final void setSortStrikeRate(Double sortStrikeRate) {
        this.sortStrikeRate = sortStrikeRate;
    }

    public final String getAverage() {
        return this.average;
    }

    public final void setAverage(String average) {
        this.average = average;
    }

    public final String getFifties() {
        return this.fifties;
    }

    public final void setFifties(String fifties) {
        this.fifties = fifties;
    }

    public final String getHundred() {
        return this.hundred;
    }

    public final void setHundred(String hundred) {
        this.hundred = hundred;
    }

    public final String getHighest_score() {
        return this.highest_score;
    }

    public final void setHighest_score(String highest_score) {
        this.highest_score = highest_score;
    }

    public final String getHighestScoreNotout() {
        return this.highestScoreNotout;
    }

    public final void setHighestScoreNotout(String highestScoreNotout) {
        this.highestScoreNotout = highestScoreNotout;
    }

    public final String getWickets() {
        return this.wickets;
    }

    public final void setWickets(String wickets) {
        this.wickets = wickets;
    }

    /**
     * May return null when no sort value was set.
     */
    public final Integer getSortWicket() {
        return this.sortWicket;
    }

    public final void setSortWicket(Integer sortWicket) {
        this.sortWicket = sortWicket;
    }

    public final String getEconomy() {
        return this.economy;
    }

    public final void setEconomy(String economy) {
        this.economy = economy;
    }

    /**
     * May return null; the value is numeric, not preformatted text.
     */
    public final Double getRuns_conceded() {
        return this.runs_conceded;
    }

    public final void setRuns_conceded(Double runs_conceded) {
        this.runs_conceded = runs_conceded;
    }

    public final String getBest() {
        return this.best;
    }

    public final void setBest(String best) {
        this.best = best;
    }

    public final String getFourWickets() {
        return this.fourWickets;
    }

    public final void setFourWickets(String fourWickets) {
        this.fourWickets = fourWickets;
    }

    public final String getFiveWickets() {
        return this.fiveWickets;
    }

    public final void setFiveWickets(String fiveWickets) {
        this.fiveWickets = fiveWickets;
    }

    public final String getMaidens() {
        return this.maidens;
    }

    public final void setMaidens(String maidens) {
        this.maidens = maidens;
    }
}
