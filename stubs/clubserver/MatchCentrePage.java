// Part of the club backend stand-in (see ClubServer): the match-centre page the app opens in a web view from a fixture
// (Remote Config match_centre, /match-centre/{game_id}). It writes, from the league block of the data file, the
// match's teams, venue, start, state and each side's innings; a match that has not started, or an unknown one, has
// no match centre (404).
package clubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class MatchCentrePage {
    private final JsonObject league;

    MatchCentrePage(JsonObject data) {
        this.league = data.getAsJsonObject("league");
    }

    /** Played and live matches have a match centre; the fixtures feed marks them linkable. */
    static boolean hasMatchCentre(JsonObject match) {
        return !"U".equals(match.get("state").getAsString());
    }

    void handle(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/match-centre/".length()).split("/")[0];
        JsonObject match = null;
        for (JsonElement element : league.getAsJsonArray("matches")) {
            if (element.getAsJsonObject().get("game_id").getAsString().equals(id)) {
                match = element.getAsJsonObject();
            }
        }
        if (match == null || !hasMatchCentre(match)) {
            send(exchange, 404, "<h1>No match centre for this match</h1>");
            return;
        }
        StringBuilder page = new StringBuilder("<html><body><h1>")
                .append(escape(team(match.get("home").getAsString()))).append(" vs ")
                .append(escape(team(match.get("away").getAsString()))).append("</h1><p>")
                .append(escape(match.get("event_name").getAsString())).append(", ")
                .append(escape(league.getAsJsonObject("venues").get(match.get("venue_id").getAsString()).getAsString()))
                .append(", ").append(escape(match.get("start").getAsString())).append("</p><p>")
                .append("L".equals(match.get("state").getAsString()) ? "Live" : "Match ended").append("</p><ul>");
        if (match.has("innings")) {
            for (JsonElement element : match.getAsJsonArray("innings")) {
                JsonObject innings = element.getAsJsonObject();
                page.append("<li>").append(escape(team(innings.get("team").getAsString()))).append(": ")
                        .append(innings.get("runs").getAsInt()).append('/').append(innings.get("wickets").getAsInt())
                        .append(" (").append(escape(innings.get("overs").getAsString())).append(" ov)</li>");
            }
        }
        send(exchange, 200, page.append("</ul></body></html>").toString());
    }

    private String team(String id) {
        for (JsonElement element : league.getAsJsonArray("teams")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject().get("name").getAsString();
            }
        }
        return id;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String html) throws IOException {
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
