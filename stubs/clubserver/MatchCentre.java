/*
 * Part of the club backend stand-in (see ClubServer): the match-centre side. From the league block
 * of club-data.json (teams, venues, matches with their innings and the club players' performances)
 * it works out per request the fixtures feed (participants, scores, result text), the live feed,
 * the ticket links, the points table (wins, losses, points, net run rate from the innings), the
 * club players' season stats and player profiles, and the emoji detail of one emoji entity.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MatchCentre {
    private final JsonObject data;
    private final JsonObject league;

    MatchCentre(JsonObject data) {
        this.data = data;
        this.league = data.getAsJsonObject("league");
    }

    /** The answer for a match-centre endpoint, or null when the path is not one of them. */
    JsonObject route(String method, String path, Map<String, String> query) {
        if (!"GET".equals(method)) {
            return null;
        }
        if (path.equals("/files/custom-squad.json")) {
            return customSquad();
        }
        boolean women = "1".equals(query.get("women"));
        if (path.equals("/fixtures")) {
            return fixtures(women, null);
        } else if (path.equals("/fixtures/live")) {
            return fixtures(null, "L");
        } else if (path.equals("/tickets")) {
            return tickets();
        } else if (path.equals("/standings")) {
            return standings(women);
        } else if (path.equals("/stats")) {
            return stats(women);
        } else if (path.equals("/emojis/detail")) {
            return emojiDetail(query.get("entity_id"));
        } else if (path.startsWith("/players/")) {
            String[] parts = path.substring("/players/".length()).split("/");
            JsonObject player = findPlayer(parts[0]);
            if (player == null) {
                return null;
            }
            return parts.length > 1 && parts[1].equals("bio") ? bio(player) : profile(player);
        }
        return null;
    }

    private List<JsonObject> matches(Boolean women, String state) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : league.getAsJsonArray("matches")) {
            JsonObject match = element.getAsJsonObject();
            if ((women == null || match.get("women").getAsBoolean() == women)
                    && (state == null || match.get("state").getAsString().equals(state))) {
                result.add(match);
            }
        }
        return result;
    }

    private JsonObject team(String id) {
        for (JsonElement element : league.getAsJsonArray("teams")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no team " + id);
    }

    private static JsonObject innings(JsonObject match, String teamId) {
        if (match.has("innings")) {
            for (JsonElement element : match.getAsJsonArray("innings")) {
                if (element.getAsJsonObject().get("team").getAsString().equals(teamId)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Overs as written ("19.3" = 19 overs and 3 balls) in balls. */
    static int balls(String overs) {
        String[] parts = overs.split("\\.");
        return Integer.parseInt(parts[0]) * 6 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    /** The winner's id of a finished match, or null for a tie or no result. */
    private static String winner(JsonObject match) {
        JsonObject first = match.getAsJsonArray("innings").get(0).getAsJsonObject();
        JsonObject second = match.getAsJsonArray("innings").get(1).getAsJsonObject();
        int diff = first.get("runs").getAsInt() - second.get("runs").getAsInt();
        return diff > 0 ? first.get("team").getAsString() : diff < 0 ? second.get("team").getAsString() : null;
    }

    private String resultText(JsonObject match) {
        JsonObject first = match.getAsJsonArray("innings").get(0).getAsJsonObject();
        JsonObject second = match.getAsJsonArray("innings").get(1).getAsJsonObject();
        String winner = winner(match);
        if (winner == null) {
            return "Match tied";
        }
        if (winner.equals(first.get("team").getAsString())) {
            return team(winner).get("name").getAsString() + " won by "
                    + (first.get("runs").getAsInt() - second.get("runs").getAsInt()) + " runs";
        }
        return team(winner).get("name").getAsString() + " won by "
                + (10 - second.get("wickets").getAsInt()) + " wickets";
    }

    private JsonObject fixtures(Boolean women, String state) {
        JsonArray list = new JsonArray();
        for (JsonObject match : matches(women, state)) {
            JsonObject item = new JsonObject();
            item.addProperty("game_id", match.get("game_id").getAsString());
            item.addProperty("tour_id", league.get("tour_id").getAsString());
            item.addProperty("tour_name", league.get("tour_name").getAsString());
            item.addProperty("series_name", league.get("tour_name").getAsString());
            item.addProperty("event_name", match.get("event_name").getAsString());
            item.addProperty("venue_id", match.get("venue_id").getAsString());
            item.addProperty("venue_name", league.getAsJsonObject("venues").get(match.get("venue_id").getAsString()).getAsString());
            item.addProperty("start_date", match.get("start").getAsString());
            String matchState = match.get("state").getAsString();
            item.addProperty("event_state", matchState);
            item.addProperty("event_islinkable", String.valueOf(MatchCentrePage.hasMatchCentre(match)));
            item.addProperty("event_status_id", "R".equals(matchState) ? "114" : "L".equals(matchState) ? "117" : "115");
            item.addProperty("event_status", "R".equals(matchState) ? "Match Ended" : "L".equals(matchState) ? "Live" : "Yet to begin");
            item.addProperty("event_sub_status", "R".equals(matchState) ? resultText(match)
                    : "L".equals(matchState) ? liveText(match) : "Match starts at " + match.get("start").getAsString());
            item.addProperty("sport", "cricket");
            item.addProperty("event_format", "T20");
            JsonArray participants = new JsonArray();
            String winner = "R".equals(matchState) ? winner(match) : null;
            for (String side : new String[]{"home", "away"}) {
                String id = match.get(side).getAsString();
                JsonObject participant = new JsonObject();
                participant.addProperty("id", id);
                participant.addProperty("name", team(id).get("name").getAsString());
                participant.addProperty("role_name", team(id).get("short").getAsString());
                JsonObject innings = innings(match, id);
                participant.addProperty("value", innings == null ? ""
                        : innings.get("runs").getAsInt() + "/" + innings.get("wickets").getAsInt() + " (" + innings.get("overs").getAsString() + ")");
                participant.addProperty("highlight", String.valueOf(id.equals(winner)));
                participants.add(participant);
            }
            item.add("participants", participants);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("matches", list);
        return answer;
    }

    private String liveText(JsonObject match) {
        JsonArray innings = match.getAsJsonArray("innings");
        JsonObject batting = innings.get(innings.size() - 1).getAsJsonObject();
        String name = team(batting.get("team").getAsString()).get("name").getAsString();
        if (innings.size() < 2) {
            return name + " batting";
        }
        int need = innings.get(0).getAsJsonObject().get("runs").getAsInt() + 1 - batting.get("runs").getAsInt();
        return name + " need " + need + " runs in " + (120 - balls(batting.get("overs").getAsString())) + " balls";
    }

    /** Ticket links per upcoming match that sells them, keyed by match id. */
    private JsonObject tickets() {
        JsonObject answer = new JsonObject();
        for (JsonObject match : matches(null, "U")) {
            if (match.has("tickets")) {
                JsonObject ticket = new JsonObject();
                ticket.addProperty("link", match.getAsJsonObject("tickets").get("link").getAsString());
                ticket.addProperty("ticketDisclaimerLink", match.getAsJsonObject("tickets").get("disclaimer").getAsString());
                JsonArray list = new JsonArray();
                list.add(ticket);
                JsonObject entry = new JsonObject();
                entry.add("tickets", list);
                answer.add(match.get("game_id").getAsString(), entry);
            }
        }
        return answer;
    }

    /** The points table: 2 points a win, 1 a tie; ties on points go by net run rate. */
    private JsonObject standings(boolean women) {
        Map<String, int[]> rows = new LinkedHashMap<>(); // played, won, lost, tied, runsFor, ballsFaced, runsAgainst, ballsBowled
        for (JsonElement element : league.getAsJsonArray("teams")) {
            JsonObject team = element.getAsJsonObject();
            if (team.get("women").getAsBoolean() == women) {
                rows.put(team.get("id").getAsString(), new int[8]);
            }
        }
        for (JsonObject match : matches(women, "R")) {
            String winner = winner(match);
            for (String side : new String[]{"home", "away"}) {
                String id = match.get(side).getAsString();
                String other = match.get(side.equals("home") ? "away" : "home").getAsString();
                int[] row = rows.get(id);
                JsonObject own = innings(match, id);
                JsonObject their = innings(match, other);
                row[0]++;
                if (winner == null) {
                    row[3]++;
                } else if (winner.equals(id)) {
                    row[1]++;
                } else {
                    row[2]++;
                }
                row[4] += own.get("runs").getAsInt();
                // a side bowled out counts as having faced its full 20 overs
                row[5] += own.get("wickets").getAsInt() == 10 ? 120 : balls(own.get("overs").getAsString());
                row[6] += their.get("runs").getAsInt();
                row[7] += their.get("wickets").getAsInt() == 10 ? 120 : balls(their.get("overs").getAsString());
            }
        }
        List<Map.Entry<String, int[]>> table = new ArrayList<>(rows.entrySet());
        table.sort((a, b) -> {
            int byPoints = Integer.compare(points(b.getValue()), points(a.getValue()));
            return byPoints != 0 ? byPoints : Double.compare(netRunRate(b.getValue()), netRunRate(a.getValue()));
        });
        JsonArray entities = new JsonArray();
        int position = 1;
        for (Map.Entry<String, int[]> entry : table) {
            int[] row = entry.getValue();
            JsonObject keys = new JsonObject();
            keys.addProperty("events_played", String.valueOf(row[0]));
            keys.addProperty("wins", String.valueOf(row[1]));
            keys.addProperty("lost", String.valueOf(row[2]));
            keys.addProperty("no_result", String.valueOf(row[3]));
            keys.addProperty("points", String.valueOf(points(row)));
            keys.addProperty("net_run_rate", String.format(Locale.ENGLISH, "%+.3f", netRunRate(row)));
            JsonObject entity = new JsonObject();
            entity.addProperty("id", entry.getKey());
            entity.addProperty("name", team(entry.getKey()).get("name").getAsString());
            entity.addProperty("role_name", team(entry.getKey()).get("short").getAsString());
            entity.addProperty("position", String.valueOf(position));
            entity.addProperty("is_qualified", String.valueOf(position <= league.get("qualify").getAsInt()));
            entity.add("sport_specific_keys", keys);
            entities.add(entity);
            position++;
        }
        JsonObject group = new JsonObject();
        JsonObject entityHolder = new JsonObject();
        entityHolder.add("entity", entities);
        group.add("entities", entityHolder);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject stage = new JsonObject();
        stage.add("group", groups);
        JsonArray stageList = new JsonArray();
        stageList.add(stage);
        JsonObject stages = new JsonObject();
        stages.add("stage", stageList);
        JsonObject standings = new JsonObject();
        standings.add("stages", stages);
        JsonObject answer = new JsonObject();
        answer.add("standings", standings);
        return answer;
    }

    private static int points(int[] row) {
        return row[1] * 2 + row[3];
    }

    static double netRunRate(int[] row) {
        if (row[5] == 0 || row[7] == 0) {
            return 0;
        }
        return row[4] * 6.0 / row[5] - row[6] * 6.0 / row[7];
    }

    private JsonObject findPlayer(String id) {
        for (JsonElement squad : data.getAsJsonArray("squads")) {
            for (JsonElement player : squad.getAsJsonObject().getAsJsonArray("players")) {
                if (player.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject found = player.getAsJsonObject().deepCopy();
                    found.addProperty("women", squad.getAsJsonObject().get("women").getAsBoolean());
                    return found;
                }
            }
        }
        return null;
    }

    /** A player's season figures, added up from their performances in finished matches. */
    private static final class Figures {
        int matches, innings, notOuts, runs, balls, highest, fifties, hundreds;
        boolean highestNotOut;
        int bowlingInnings, ballsBowled, runsConceded, wickets, maidens, bestWickets = -1, bestRuns;
    }

    private Figures figures(String playerId) {
        Figures f = new Figures();
        for (JsonObject match : matches(null, "R")) {
            if (!match.has("performances")) {
                continue;
            }
            for (JsonElement element : match.getAsJsonArray("performances")) {
                JsonObject p = element.getAsJsonObject();
                if (!p.get("player").getAsString().equals(playerId)) {
                    continue;
                }
                f.matches++;
                if (p.has("runs")) {
                    int runs = p.get("runs").getAsInt();
                    boolean notOut = p.has("not_out") && p.get("not_out").getAsBoolean();
                    f.innings++;
                    f.runs += runs;
                    f.balls += p.get("balls").getAsInt();
                    if (notOut) {
                        f.notOuts++;
                    }
                    if (runs > f.highest || (runs == f.highest && notOut)) {
                        f.highest = runs;
                        f.highestNotOut = notOut;
                    }
                    if (runs >= 100) {
                        f.hundreds++;
                    } else if (runs >= 50) {
                        f.fifties++;
                    }
                }
                if (p.has("overs")) {
                    int wickets = p.get("wickets").getAsInt();
                    int conceded = p.get("runs_conceded").getAsInt();
                    f.bowlingInnings++;
                    f.ballsBowled += balls(p.get("overs").getAsString());
                    f.runsConceded += conceded;
                    f.wickets += wickets;
                    f.maidens += p.has("maidens") ? p.get("maidens").getAsInt() : 0;
                    if (wickets > f.bestWickets || (wickets == f.bestWickets && conceded < f.bestRuns)) {
                        f.bestWickets = wickets;
                        f.bestRuns = conceded;
                    }
                }
            }
        }
        return f;
    }

    private static String ratio(double top, int bottom) {
        return bottom == 0 ? "-" : String.format(Locale.ENGLISH, "%.2f", top / bottom);
    }

    private static String overs(int balls) {
        return balls / 6 + (balls % 6 == 0 ? "" : "." + balls % 6);
    }

    private JsonObject stats(boolean women) {
        JsonArray players = new JsonArray();
        for (JsonElement squad : data.getAsJsonArray("squads")) {
            if (squad.getAsJsonObject().get("women").getAsBoolean() != women) {
                continue;
            }
            for (JsonElement element : squad.getAsJsonObject().getAsJsonArray("players")) {
                JsonObject player = element.getAsJsonObject();
                Figures f = figures(player.get("id").getAsString());
                JsonObject details = new JsonObject();
                details.addProperty("id", player.get("id").getAsString());
                details.addProperty("name", player.get("name").getAsString());
                details.addProperty("skill", player.get("skill_name").getAsString());
                details.addProperty("nationality", player.get("nationality").getAsString());
                JsonObject batting = new JsonObject();
                batting.addProperty("matches_played", String.valueOf(f.matches));
                batting.addProperty("innings", String.valueOf(f.innings));
                batting.addProperty("not_outs", String.valueOf(f.notOuts));
                batting.addProperty("runs", f.runs);
                batting.addProperty("balls", String.valueOf(f.balls));
                batting.addProperty("highest_score", String.valueOf(f.highest));
                batting.addProperty("highest_score_notout", f.highest + (f.highestNotOut ? "*" : ""));
                batting.addProperty("average", ratio(f.runs, f.innings - f.notOuts));
                batting.addProperty("strike_rate", ratio(f.runs * 100.0, f.balls));
                batting.addProperty("fifties", String.valueOf(f.fifties));
                batting.addProperty("hundred", String.valueOf(f.hundreds));
                JsonObject bowling = new JsonObject();
                bowling.addProperty("matches_played", String.valueOf(f.matches));
                bowling.addProperty("innings", String.valueOf(f.bowlingInnings));
                bowling.addProperty("overs", overs(f.ballsBowled));
                bowling.addProperty("runs_conceded", String.valueOf(f.runsConceded));
                bowling.addProperty("wickets", f.wickets);
                bowling.addProperty("maidens", String.valueOf(f.maidens));
                bowling.addProperty("average", ratio(f.runsConceded, f.wickets));
                bowling.addProperty("economy", ratio(f.runsConceded * 6.0, f.ballsBowled));
                bowling.addProperty("strike_rate", ratio(f.ballsBowled, f.wickets));
                bowling.addProperty("best", f.bestWickets < 0 ? "-" : f.bestWickets + "/" + f.bestRuns);
                JsonObject overall = new JsonObject();
                overall.add("batting", batting);
                overall.add("bowling", bowling);
                JsonObject item = new JsonObject();
                item.add("player_details", details);
                item.add("over_all_stats", overall);
                players.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("players", players);
        return answer;
    }

    private static JsonArray row(String... values) {
        JsonArray row = new JsonArray();
        for (String value : values) {
            row.add(value);
        }
        return row;
    }

    /** A player's profile: bio plus the season table, one label row and one row for the league. */
    private JsonObject profile(JsonObject player) {
        Figures f = figures(player.get("id").getAsString());
        String competition = player.get("women").getAsBoolean() ? "WPL" : "IPL";
        JsonObject bio = new JsonObject();
        bio.addProperty("Player_Id", player.get("id").getAsString());
        bio.addProperty("Player_Name", player.get("role_name").getAsString());
        bio.addProperty("Player_Name_Full", player.get("name").getAsString());
        bio.addProperty("Skill", player.get("skill_name").getAsString());
        bio.addProperty("Skill_Id", player.get("skill_id").getAsString());
        bio.addProperty("Nationality", player.get("nationality").getAsString());
        JsonObject extra = league.getAsJsonObject("bios").getAsJsonObject(player.get("id").getAsString());
        if (extra != null) {
            for (Map.Entry<String, JsonElement> entry : extra.entrySet()) {
                if (!entry.getKey().equals("tagline")) {
                    bio.add(entry.getKey(), entry.getValue());
                }
            }
        }
        JsonObject batting = new JsonObject();
        batting.add("Desc", row("Mat", "Inns", "Runs", "HS", "Ave", "SR", "100s", "50s"));
        batting.add(competition, row(String.valueOf(f.matches), String.valueOf(f.innings), String.valueOf(f.runs),
                f.highest + (f.highestNotOut ? "*" : ""), ratio(f.runs, f.innings - f.notOuts),
                ratio(f.runs * 100.0, f.balls), String.valueOf(f.hundreds), String.valueOf(f.fifties)));
        JsonObject bowling = new JsonObject();
        bowling.add("Desc", row("Inns", "Overs", "Mdns", "Runs", "Wkts", "Ave", "Econ", "SR"));
        bowling.add(competition, row(String.valueOf(f.bowlingInnings), overs(f.ballsBowled), String.valueOf(f.maidens),
                String.valueOf(f.runsConceded), String.valueOf(f.wickets), ratio(f.runsConceded, f.wickets),
                ratio(f.runsConceded * 6.0, f.ballsBowled), ratio(f.ballsBowled, f.wickets)));
        JsonObject overall = new JsonObject();
        overall.add("Batting & Fielding", batting);
        overall.add("Bowling", bowling);
        JsonObject profile = new JsonObject();
        profile.add("Bio", bio);
        JsonObject item = new JsonObject();
        item.add("profile", profile);
        item.add("overall", overall);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        return answer;
    }

    private JsonObject bio(JsonObject player) {
        JsonObject extra = league.getAsJsonObject("bios").getAsJsonObject(player.get("id").getAsString());
        JsonObject bio = new JsonObject();
        bio.addProperty("writeup", extra != null && extra.has("Writeup") ? extra.get("Writeup").getAsString() : "");
        bio.addProperty("tagline", extra != null && extra.has("tagline") ? extra.get("tagline").getAsString() : "");
        JsonObject answer = new JsonObject();
        answer.add("bio", bio);
        return answer;
    }

    /**
     * One emoji with its sticker packs (groups of stickers, each counting its stickers and
     * carrying the emoji's file path).
     */
    private JsonObject emojiDetail(String entityId) {
        JsonObject found = null;
        for (JsonElement element : data.getAsJsonArray("emojis")) {
            if (element.getAsJsonObject().get("primary_ent_id").getAsString().equals(entityId)) {
                found = element.getAsJsonObject();
            }
        }
        if (found == null) {
            JsonObject error = new JsonObject();
            error.addProperty("status", 404);
            error.addProperty("message", "No emoji " + entityId);
            return error;
        }
        JsonObject item = new JsonObject();
        item.addProperty("primary_ent_id", found.get("primary_ent_id").getAsInt());
        item.addProperty("primary_ent_name", found.get("primary_ent_name").getAsString());
        item.addProperty("canonical", found.get("canonical").getAsString());
        item.addProperty("asset_file_path", found.get("asset_file_path").getAsString());
        item.addProperty("asset_file_name", found.get("asset_file_name").getAsString());
        JsonArray packs = new JsonArray();
        int id = 1;
        JsonObject allPacks = league.getAsJsonObject("emoji_packs");
        for (JsonElement element : allPacks.has(entityId) ? allPacks.getAsJsonArray(entityId) : new JsonArray()) {
            JsonObject pack = element.getAsJsonObject().deepCopy();
            pack.addProperty("secondary_ent_id", found.get("primary_ent_id").getAsInt() * 100 + id++);
            pack.addProperty("cnt", pack.getAsJsonArray("items").size());
            for (JsonElement sticker : pack.getAsJsonArray("items")) {
                sticker.getAsJsonObject().addProperty("primary_ent_id", found.get("primary_ent_id").getAsInt());
                sticker.getAsJsonObject().addProperty("asset_file_path", found.get("asset_file_path").getAsString());
            }
            packs.add(pack);
        }
        item.add("items", packs);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject content = new JsonObject();
        content.add("data", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("message", "ok");
        answer.add("content", content);
        return answer;
    }

    /**
     * The public squad file (served without the auth header, as a static file): the men's squad
     * under "ipl" with its support staff, the women's under "wpl", with the players' write-ups.
     */
    private JsonObject customSquad() {
        JsonObject answer = new JsonObject();
        for (JsonElement element : data.getAsJsonArray("squads")) {
            JsonObject squad = element.getAsJsonObject();
            JsonArray players = new JsonArray();
            for (JsonElement playerElement : squad.getAsJsonArray("players")) {
                JsonObject player = playerElement.getAsJsonObject();
                JsonObject custom = new JsonObject();
                custom.addProperty("id", player.get("id").getAsInt());
                custom.addProperty("name", player.get("name").getAsString());
                custom.addProperty("short_name", player.get("role_name").getAsString());
                JsonObject extra = league.getAsJsonObject("bios").getAsJsonObject(player.get("id").getAsString());
                custom.addProperty("bio", extra != null && extra.has("Writeup") ? extra.get("Writeup").getAsString() : "");
                custom.addProperty("nickname", extra != null && extra.has("tagline") ? extra.get("tagline").getAsString() : "");
                JsonObject skill = new JsonObject();
                skill.addProperty("id", player.get("skill_id").getAsInt());
                skill.addProperty("name", player.get("skill_name").getAsString());
                custom.add("skill", skill);
                players.add(custom);
            }
            JsonObject block = new JsonObject();
            block.add("players", players);
            block.add("support_staff", squad.getAsJsonArray("support_staff"));
            answer.add(squad.get("women").getAsBoolean() ? "wpl" : "ipl", block);
        }
        return answer;
    }
}
