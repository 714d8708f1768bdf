/*
 * Flattens a StatsResponse into display rows. For each player, mapFrom appends one batting Stats
 * row and then one bowling Stats row, so n players yield 2n rows in player order. Each field walks
 * the nullable chain player, overall stats, batting or bowling. A missing value falls back to "-"
 * for display text, "" for the id and name, and a fixed number for the sort keys. Several display
 * fields also show "-" when the matching innings is "0". The list is rebuilt on each call and kept
 * in statsList, so reading it before the first mapFrom throws.
 */
package com.telvora.repository.models.mapped;

import kotlin.text.StringsKt;

import androidx.databinding.ObservableField;

import com.telvora.repository.models.api.stats.Batting;
import com.telvora.repository.models.api.stats.Bowling;
import com.telvora.repository.models.api.stats.OverAllStats;
import com.telvora.repository.models.api.stats.PlayerDetails;
import com.telvora.repository.models.api.stats.PlayersItem;
import com.telvora.repository.models.api.stats.StatsResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerStats extends Tracker implements Mapper<StatsResponse, ArrayList<Stats>> {
    /**
     * Replaced on every mapFrom call; a list taken from an earlier call keeps its old rows.
     */
    public ArrayList<Stats> statsList;

    /**
     * Returns the list it also stores, so getStatsList and the return value refer to the same
     * object.
     */
    @Override
    public ArrayList<Stats> mapFrom(StatsResponse response) {
        Intrinsics.checkNotNullParameter(response, "t");
        // The new list is stored before any row is built, so an exception from a parse below
        // leaves statsList partly filled.
        setStatsList(new ArrayList<>());
        Iterable players = response.getPlayers();
        // A null players list gives an empty result; a null entry still gives two rows of "" and
        // "-" defaults.
        if (players != null) {
            for (PlayersItem playersItem : (Iterable<PlayersItem>) players) {
                // Batting entry of the player
                Stats stats = new Stats();
                // Used only by the bowling row below; it stays "" unless the player has a name.
                String bowlerName = "";
                PlayerDetails playerDetails;
                String id;
                // Any null link in the chain gives an empty id rather than skipping the row.
                if (playersItem == null || (playerDetails = playersItem.getPlayerDetails()) == null
                        || (id = playerDetails.getId()) == null) {
                    id = "";
                }
                stats.setId(id);
                ObservableField<String> name = stats.getName();
                PlayerDetails nameDetails;
                String playerName;
                if (playersItem == null || (nameDetails = playersItem.getPlayerDetails()) == null
                        || (playerName = nameDetails.getName()) == null) {
                    playerName = "";
                }
                name.set(playerName);
                // Marks this as the batting row; the bowling row sets false.
                stats.setBatting(true);
                // Fallback for the bowling row's maidens, declared here ahead of both rows.
                String maidensText = "-";
                OverAllStats overAllStats;
                Batting batting;
                String matchesPlayed;
                if (playersItem == null || (overAllStats = playersItem.getOverAllStats()) == null
                        || (batting = overAllStats.getBatting()) == null
                        || (matchesPlayed = batting.getMatchesPlayed()) == null) {
                    matchesPlayed = "-";
                }
                stats.setMatchPlayed(matchesPlayed);
                // Stays null unless the bowling innings is present; it is read only by the bowling
                // row.
                String bowlingInningsValue = null;
                OverAllStats inningsStats;
                Batting inningsBatting;
                String inningsValue;
                if (playersItem != null && (inningsStats = playersItem.getOverAllStats()) != null
                        && (inningsBatting = inningsStats.getBatting()) != null) {
                    inningsValue = inningsBatting.getInnings();
                } else {
                    inningsValue = null;
                }
                String innings;
                // A non-null inningsValue proves the chain is non-null, so repeating it here
                // cannot throw; innings "0" shows "-", while "12" shows "12".
                if (inningsValue == null || playersItem.getOverAllStats().getBatting().getInnings().equals("0")
                        || (innings = playersItem.getOverAllStats().getBatting().getInnings()) == null) {
                    innings = "-";
                }
                stats.setInnings(innings);
                OverAllStats runsStats;
                Batting runsBatting;
                Integer runs;
                String runsText;
                // The Integer run count becomes text, e.g. 45 becomes "45"; a missing count shows
                // "-".
                if (playersItem == null || (runsStats = playersItem.getOverAllStats()) == null
                        || (runsBatting = runsStats.getBatting()) == null || (runs = runsBatting.getRuns()) == null
                        || (runsText = runs.toString()) == null) {
                    runsText = "-";
                }
                stats.setRuns(runsText);
                OverAllStats sortRunsStats;
                Batting sortRunsBatting;
                Integer sortRuns;
                // Numeric copy for sorting; missing runs become 0, so they rank the same as a real
                // zero.
                if (playersItem == null || (sortRunsStats = playersItem.getOverAllStats()) == null
                        || (sortRunsBatting = sortRunsStats.getBatting()) == null
                        || (sortRuns = sortRunsBatting.getRuns()) == null) {
                    sortRuns = 0;
                }
                stats.setSortRuns(sortRuns);
                OverAllStats strikeRateStats;
                Batting strikeRateBatting;
                String strikeRateValue;
                if (playersItem != null && (strikeRateStats = playersItem.getOverAllStats()) != null
                        && (strikeRateBatting = strikeRateStats.getBatting()) != null) {
                    strikeRateValue = strikeRateBatting.getStrikeRate();
                } else {
                    strikeRateValue = null;
                }
                String strikeRate;
                strikeRateCheck: {
                    // A strike rate of "0.0" with null innings shows "-". Otherwise, "-" is also
                    // shown when StringsKt.equals returns true for the innings and "0".
                    if (strikeRateValue != null) {
                        // Reached only with a non-null rate, so the repeated chain cannot throw;
                        // equals compares case-sensitively against "0.0".
                        if (playersItem.getOverAllStats().getBatting().getStrikeRate().equals("0.0")) {
                            OverAllStats zeroRateStats = playersItem.getOverAllStats();
                            Batting zeroRateBatting;
                            String zeroRateInnings;
                            if (zeroRateStats != null && (zeroRateBatting = zeroRateStats.getBatting()) != null) {
                                zeroRateInnings = zeroRateBatting.getInnings();
                            } else {
                                zeroRateInnings = null;
                            }
                            if (zeroRateInnings == null) {
                                strikeRate = "-";
                                break strikeRateCheck;
                            }
                        }
                        // StringsKt.equals with false is an exact match and gives false for a null
                        // innings. Example: rate "0.0" with innings "3" shows "0.0", while rate
                        // "125.5" with innings "0" shows "-".
                        if (StringsKt.equals(playersItem.getOverAllStats().getBatting().getInnings(), "0", false)
                                || (strikeRate = playersItem.getOverAllStats().getBatting().getStrikeRate()) == null) {
                            strikeRate = "-";
                        }
                    } else {
                        strikeRate = "-";
                    }
                }
                stats.setStrike_rate(strikeRate);
                OverAllStats sortRateStats;
                Batting sortRateBatting;
                String sortRateValue;
                Double sortStrikeRate;
                if (playersItem != null && (sortRateStats = playersItem.getOverAllStats()) != null
                        && (sortRateBatting = sortRateStats.getBatting()) != null
                        && (sortRateValue = sortRateBatting.getStrikeRate()) != null) {
                    // Text that is not a number, such as "-" or "", makes parseDouble throw
                    // NumberFormatException, which leaves mapFrom.
                    sortStrikeRate = Double.parseDouble(sortRateValue);
                } else {
                    // A missing rate sorts as 0.0.
                    sortStrikeRate = 0.0;
                }
                stats.setSortStrikeRate(sortStrikeRate);
                OverAllStats averageStats;
                Batting averageBatting;
                String average;
                // The average is copied as text, with "-" when absent.
                if (playersItem == null || (averageStats = playersItem.getOverAllStats()) == null
                        || (averageBatting = averageStats.getBatting()) == null
                        || (average = averageBatting.getAverage()) == null) {
                    average = "-";
                }
                stats.setAverage(average);
                OverAllStats fiftiesStats;
                Batting fiftiesBatting;
                String fiftiesValue;
                if (playersItem != null && (fiftiesStats = playersItem.getOverAllStats()) != null
                        && (fiftiesBatting = fiftiesStats.getBatting()) != null) {
                    fiftiesValue = fiftiesBatting.getFifties();
                } else {
                    fiftiesValue = null;
                }
                String fifties;
                // && binds tighter than ||, so "0" fifties become "-" only when innings is null or
                // StringsKt.equals returns true for the innings. "0" fifties with real innings otherwise stay
                // "0".
                if (fiftiesValue == null || Intrinsics.areEqual(playersItem.getOverAllStats().getBatting().getFifties(), "0")
                        && playersItem.getOverAllStats().getBatting().getInnings() == null
                        || StringsKt.equals(playersItem.getOverAllStats().getBatting().getInnings(), "0", false)
                        || (fifties = playersItem.getOverAllStats().getBatting().getFifties()) == null) {
                    fifties = "-";
                }
                stats.setFifties(fifties);
                OverAllStats hundredStats;
                Batting hundredBatting;
                String hundredValue;
                if (playersItem != null && (hundredStats = playersItem.getOverAllStats()) != null
                        && (hundredBatting = hundredStats.getBatting()) != null) {
                    hundredValue = hundredBatting.getHundred();
                } else {
                    hundredValue = null;
                }
                String hundred;
                // A missing hundreds value shows "-" before any innings check.
                if (hundredValue != null) {
                    OverAllStats hundredCheckStats;
                    Batting hundredCheckBatting;
                    String hundredCheck;
                    if (playersItem != null && (hundredCheckStats = playersItem.getOverAllStats()) != null
                            && (hundredCheckBatting = hundredCheckStats.getBatting()) != null) {
                        hundredCheck = hundredCheckBatting.getHundred();
                    } else {
                        hundredCheck = null;
                    }
                    // This mirrors the fifties rule: "0" hundreds with null innings, or a true
                    // StringsKt.equals result for the innings, display "-".
                    if ((!Intrinsics.areEqual(hundredCheck, "0") || playersItem.getOverAllStats().getBatting().getInnings() != null)
                            && !StringsKt.equals(playersItem.getOverAllStats().getBatting().getInnings(), "0", false)) {
                        hundred = playersItem.getOverAllStats().getBatting().getHundred();
                        // Guards the re-read, which the check above does not cover.
                        if (hundred == null) {
                            hundred = "-";
                        }
                    } else {
                        hundred = "-";
                    }
                } else {
                    hundred = "-";
                }
                stats.setHundred(hundred);
                OverAllStats highestScoreStats;
                Batting highestScoreBatting;
                String highestScore;
                // The highest score is copied as text, with "-" when absent.
                if (playersItem == null || (highestScoreStats = playersItem.getOverAllStats()) == null
                        || (highestScoreBatting = highestScoreStats.getBatting()) == null
                        || (highestScore = highestScoreBatting.getHighestScore()) == null) {
                    highestScore = "-";
                }
                stats.setHighest_score(highestScore);
                OverAllStats notOutStats;
                Batting notOutBatting;
                String highestScoreNotout;
                if (playersItem == null || (notOutStats = playersItem.getOverAllStats()) == null
                        || (notOutBatting = notOutStats.getBatting()) == null
                        || (highestScoreNotout = notOutBatting.getHighestScoreNotout()) == null) {
                    // Unlike the other fields, this falls back to the four-letter text "null", not
                    // "-".
                    highestScoreNotout = "null";
                }
                stats.setHighestScoreNotout(highestScoreNotout);
                // The batting row is added first, so each player's rows keep the
                // batting-then-bowling order.
                getStatsList().add(stats);

                // Bowling entry of the player
                Stats bowlingStats = new Stats();
                PlayerDetails bowlerDetails;
                String bowlerId;
                // The bowling row repeats the same id, so both rows of a player share it.
                if (playersItem == null || (bowlerDetails = playersItem.getPlayerDetails()) == null
                        || (bowlerId = bowlerDetails.getId()) == null) {
                    bowlerId = "";
                }
                bowlingStats.setId(bowlerId);
                ObservableField<String> bowlerNameField = bowlingStats.getName();
                // Uses the "" fallback declared before the batting row when any link or the name
                // is missing.
                if (playersItem != null) {
                    PlayerDetails bowlerNameDetails = playersItem.getPlayerDetails();
                    if (bowlerNameDetails != null) {
                        String detailsName = bowlerNameDetails.getName();
                        if (detailsName != null) {
                            bowlerName = detailsName;
                        }
                    }
                }
                bowlerNameField.set(bowlerName);
                // Marks this as the bowling row.
                bowlingStats.setBatting(false);
                OverAllStats bowlingMatchesStats;
                Bowling bowling;
                String bowlingMatchesPlayed;
                // Matches played comes from the bowling stats and may differ from the batting
                // row's value.
                if (playersItem == null || (bowlingMatchesStats = playersItem.getOverAllStats()) == null
                        || (bowling = bowlingMatchesStats.getBowling()) == null
                        || (bowlingMatchesPlayed = bowling.getMatchesPlayed()) == null) {
                    bowlingMatchesPlayed = "-";
                }
                bowlingStats.setMatchPlayed(bowlingMatchesPlayed);
                // Fills bowlingInningsValue only when the whole chain and the innings are present.
                if (playersItem != null) {
                    OverAllStats bowlingInningsCheckStats = playersItem.getOverAllStats();
                    if (bowlingInningsCheckStats != null) {
                        Bowling bowlingInningsCheck = bowlingInningsCheckStats.getBowling();
                        if (bowlingInningsCheck != null) {
                            bowlingInningsValue = bowlingInningsCheck.getInnings();
                        }
                    }
                }
                OverAllStats bowlingInningsStats;
                Bowling bowling2;
                String bowlingInnings;
                // A non-null bowlingInningsValue proves the chain exists, so the repeated reads
                // cannot throw; innings "0" shows "-".
                if (bowlingInningsValue == null || Intrinsics.areEqual(playersItem.getOverAllStats().getBowling().getInnings(), "0")
                        || (bowlingInningsStats = playersItem.getOverAllStats()) == null
                        || (bowling2 = bowlingInningsStats.getBowling()) == null
                        || (bowlingInnings = bowling2.getInnings()) == null) {
                    bowlingInnings = "-";
                }
                bowlingStats.setInnings(bowlingInnings);
                OverAllStats wicketsStats;
                Bowling bowling3;
                Integer wickets;
                String wicketsText;
                // The Integer wicket count becomes text, e.g. 3 becomes "3"; a missing count shows
                // "-".
                if (playersItem == null || (wicketsStats = playersItem.getOverAllStats()) == null
                        || (bowling3 = wicketsStats.getBowling()) == null || (wickets = bowling3.getWickets()) == null
                        || (wicketsText = wickets.toString()) == null) {
                    wicketsText = "-";
                }
                bowlingStats.setWickets(wicketsText);
                OverAllStats sortWicketStats;
                Bowling bowling4;
                Integer sortWicket;
                if (playersItem == null || (sortWicketStats = playersItem.getOverAllStats()) == null
                        || (bowling4 = sortWicketStats.getBowling()) == null
                        || (sortWicket = bowling4.getWickets()) == null) {
                    // Missing wickets become -1, unlike the 0 used for runs, so a missing count
                    // differs from a real zero when sorting.
                    sortWicket = -1;
                }
                bowlingStats.setSortWicket(sortWicket);
                OverAllStats economyStats;
                Bowling bowling5;
                String economy;
                // The economy rate is copied as text, with "-" when absent.
                if (playersItem == null || (economyStats = playersItem.getOverAllStats()) == null
                        || (bowling5 = economyStats.getBowling()) == null || (economy = bowling5.getEconomy()) == null) {
                    economy = "-";
                }
                bowlingStats.setEconomy(economy);
                OverAllStats runsConcededStats;
                Bowling bowling6;
                String runs_conceded;
                Double runsConceded;
                if (playersItem != null && (runsConcededStats = playersItem.getOverAllStats()) != null
                        && (bowling6 = runsConcededStats.getBowling()) != null
                        && (runs_conceded = bowling6.getRunsConceded()) != null) {
                    // As with the strike rate, non-numeric text throws NumberFormatException; a
                    // missing value becomes 0.0.
                    runsConceded = Double.parseDouble(runs_conceded);
                } else {
                    runsConceded = 0.0;
                }
                bowlingStats.setRuns_conceded(runsConceded);
                OverAllStats bestStats;
                Bowling bowling7;
                String best;
                // The best figures are copied as text, with "-" when absent.
                if (playersItem == null || (bestStats = playersItem.getOverAllStats()) == null
                        || (bowling7 = bestStats.getBowling()) == null || (best = bowling7.getBest()) == null) {
                    best = "-";
                }
                bowlingStats.setBest(best);
                OverAllStats fourWicketsStats;
                Bowling bowling8;
                String fourWicketsHaul;
                // The four-wicket haul count is copied as text, with "-" when absent.
                if (playersItem == null || (fourWicketsStats = playersItem.getOverAllStats()) == null
                        || (bowling8 = fourWicketsStats.getBowling()) == null
                        || (fourWicketsHaul = bowling8.getFourWicketsHaul()) == null) {
                    fourWicketsHaul = "-";
                }
                bowlingStats.setFourWickets(fourWicketsHaul);
                OverAllStats fiveWicketsStats;
                Bowling bowling9;
                String fiveWicketsHaul;
                // The five-wicket haul count is copied as text, with "-" when absent.
                if (playersItem == null || (fiveWicketsStats = playersItem.getOverAllStats()) == null
                        || (bowling9 = fiveWicketsStats.getBowling()) == null
                        || (fiveWicketsHaul = bowling9.getFiveWicketsHaul()) == null) {
                    fiveWicketsHaul = "-";
                }
                bowlingStats.setFiveWickets(fiveWicketsHaul);
                // Replaces the "-" fallback only when the whole chain and the maidens value are
                // present.
                if (playersItem != null) {
                    OverAllStats maidensStats = playersItem.getOverAllStats();
                    if (maidensStats != null) {
                        Bowling bowling10 = maidensStats.getBowling();
                        if (bowling10 != null) {
                            String maidens = bowling10.getMaidens();
                            if (maidens != null) {
                                maidensText = maidens;
                            }
                        }
                    }
                }
                bowlingStats.setMaidens(maidensText);
                // Closes the pair for this player; the next iteration starts a new batting row.
                getStatsList().add(bowlingStats);
            }
        }
        // Returns the same list object that statsList now holds.
        return getStatsList();
    }

    /**
     * Throws UninitializedPropertyAccessException until mapFrom or setStatsList has stored a list;
     * the trailing return is never reached.
     */
    public final ArrayList<Stats> getStatsList() {
        ArrayList<Stats> arrayList = this.statsList;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("statsList");
        return null;
    }

    /**
     * A null list throws, which keeps getStatsList from seeing null once a list has been stored.
     */
    public final void setStatsList(ArrayList<Stats> statsList) {
        Intrinsics.checkNotNullParameter(statsList, "<set-?>");
        this.statsList = statsList;
    }
}
