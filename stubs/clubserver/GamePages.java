// Stand-in for the club's game pages (the predictor and the player-of-the-week vote), which the app
// opens in a web view with sign-in headers. Part of the club backend stand-in (ClubServer): it
// answers /games/{predictor|player-of-the-week} for the user whose session token comes in the _usc
// header, sets the session cookie when asked (setlogincookie: 1), and refuses unsigned visitors.
package clubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class GamePages {
    private final ClubServer club;
    private final String authKey;

    GamePages(ClubServer club, String authKey) {
        this.club = club;
        this.authKey = authKey;
    }

    void handle(HttpExchange exchange) throws IOException {
        String game = exchange.getRequestURI().getPath().substring("/games/".length());
        String title = "predictor".equals(game) ? "Predictor" : "player-of-the-week".equals(game) ? "Player of the week" : null;
        if (title == null) {
            send(exchange, 404, "<h1>No such game</h1>");
            return;
        }
        if (!authKey.equals(exchange.getRequestHeaders().getFirst("auth"))) {
            send(exchange, 401, "<h1>Invalid auth key</h1>");
            return;
        }
        String token = exchange.getRequestHeaders().getFirst("_usc");
        JsonObject user = token == null || token.isEmpty() ? null : club.userOfToken(token);
        if (user == null) {
            send(exchange, 401, "<h1>" + title + "</h1><p>Sign in to play.</p>");
            return;
        }
        if ("1".equals(exchange.getRequestHeaders().getFirst("setlogincookie"))) {
            exchange.getResponseHeaders().add("Set-Cookie", "club_session=" + token + "; Path=/games; HttpOnly");
        }
        String name = nameOf(user, exchange.getRequestHeaders().getFirst("_urc"));
        send(exchange, 200, "<h1>" + title + "</h1><p id=\"player\">Playing as " + escape(name) + "</p>");
    }

    /** The name the profile holds, else the one the page was sent in _urc. */
    private static String nameOf(JsonObject user, String userJson) {
        for (String key : new String[] {"full_name", "name", "first_name"}) {
            JsonElement value = user.get(key);
            if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                return value.getAsString();
            }
        }
        try {
            JsonElement sent = userJson == null ? null : JsonParser.parseString(userJson);
            if (sent != null && sent.isJsonObject() && sent.getAsJsonObject().has("name")) {
                return sent.getAsJsonObject().get("name").getAsString();
            }
        } catch (RuntimeException ignored) {
            // a malformed _urc leaves the guid as the name
        }
        return user.get("user_guid").getAsString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String html) throws IOException {
        byte[] page = ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }
}
