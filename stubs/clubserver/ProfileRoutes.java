/*
 * Stand-in for the club backend's profile media services (ClubServer mounts it at /media/):
 * the profile photo upload (the app sends the cropped photo as base64 text; it is decoded, kept per signed-in
 * user and served back under /media/files/) and the membership-card image generator (the app sends the card
 * template and the name and expiry to print; the card is rendered from a known template and kept under the
 * bucket key the app names, and its picture is served where the app reads the card, /media/files/cards/<user guid>-<v>.jpg
 * (the key ends in the user's guid, the template URL's v= names the render); without a known template, as the app sends it for a fan with no membership, the
 * answer says success false). The generator, like the app's call to it, takes no auth headers. It also answers
 * the change of the signed-in user's e-mail id or mobile number (mounted at /users/contact): the OTP the club
 * server last sent to the new address must come with it. A changed mobile number shows on the profile; the
 * account stays filed under the number it was registered with (sign-in keeps using that one).
 */
package clubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ProfileRoutes {
    static final List<String> TEMPLATES = List.of("blue-card.pug", "silver-card.pug", "junior-card.pug", "gold-card.pug", "diamond-card.pug");
    private final ClubServer server;
    /** Uploaded photos per path under /media/files/. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Rendered membership cards per bucket/key. */
    private final Map<String, JsonObject> cards = new HashMap<>();
    private int uploads;

    ProfileRoutes(ClubServer server) {
        this.server = server;
    }

    void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        try {
            if ("POST /media/images/generate".equals(route)) {
                // a request it cannot render (no card template: a fan without a membership) is answered in the
                // body, success false, as the app's card screen reads it (MembershipCardViewModel)
                send(exchange, 200, renderCard(read(exchange)));
            } else if ("POST /media/users/profile-image".equals(route)) {
                if (!server.authKey().equals(exchange.getRequestHeaders().getFirst("auth"))) {
                    send(exchange, 401, error(401, "Invalid auth key"));
                    return;
                }
                JsonObject user = server.userOfToken(exchange.getRequestHeaders().getFirst("user_guid"));
                if (user == null) {
                    send(exchange, 401, error(401, "Sign in again to change your photo"));
                    return;
                }
                JsonElement answer = storePhoto(read(exchange), user.get("user_guid").getAsString());
                send(exchange, answer.isJsonArray() ? 200 : 422, answer);
            } else if ("POST /users/contact".equals(route)) {
                if (!server.authKey().equals(exchange.getRequestHeaders().getFirst("auth"))) {
                    send(exchange, 401, error(401, "Invalid auth key"));
                    return;
                }
                JsonObject user = server.userOfToken(exchange.getRequestHeaders().getFirst("user_guid"));
                send(exchange, 200, changeContact(read(exchange).getAsJsonObject("data"), user));
            } else if (route.startsWith("GET /media/files/") && photo(route.substring("GET /media/files/".length())) != null) {
                byte[] bytes = photo(route.substring("GET /media/files/".length()));
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else {
                send(exchange, 404, error(404, "No such endpoint: " + route));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error(400, "Bad request: " + e.getMessage()));
        }
    }

    /** The photo bytes kept under a path (profile/<user guid>/<n>-<name>); null when none. */
    public synchronized byte[] photo(String path) {
        return files.get(path);
    }

    /** The card rendered under bucket/key: template, name, expiry and size; null when none. */
    public synchronized JsonObject card(String bucketKey) {
        return cards.get(bucketKey);
    }

    private synchronized JsonElement storePhoto(JsonObject payload, String guid) {
        String name = payload.has("imageName") && !payload.get("imageName").isJsonNull() ? payload.get("imageName").getAsString() : "";
        String text = payload.has("imageUrl") && !payload.get("imageUrl").isJsonNull() ? payload.get("imageUrl").getAsString() : "";
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return error(422, "The photo is not base64 data");
        }
        if (bytes.length == 0 || name.isEmpty()) {
            return error(422, "No photo sent");
        }
        String folder = "profile/" + guid + "/";
        String fileName = (++uploads) + "-" + name;
        files.put(folder + fileName, bytes);
        JsonObject image = new JsonObject();
        image.addProperty("imgdomain", server.baseUrl() + "media/files/");
        image.addProperty("imagePath", folder);
        image.addProperty("imageName", fileName);
        image.addProperty("imageId", uploads);
        JsonArray answer = new JsonArray();
        answer.add(image);
        return answer;
    }

    private JsonObject changeContact(JsonObject request, JsonObject user) {
        boolean email = "2".equals(text(request, "opt"));
        String contact = email ? text(request, "email_id") : text(request, "mobile_no");
        String field = email ? "email_id" : "mobile_no";
        JsonObject data = new JsonObject();
        if (user == null) {
            data.addProperty("status", "0");
            data.addProperty("message", "Sign in again to change your contact details");
        } else if (contact.isEmpty() || !email && !contact.matches("\\d{10}") || email && !contact.contains("@")) {
            data.addProperty("status", "0");
            data.addProperty("message", email ? "Enter a valid e-mail id" : "Enter a 10 digit mobile number");
        } else if (text(request, "otp").isEmpty() || !text(request, "otp").equals(server.sentCode(contact))) {
            data.addProperty("status", "0");
            data.addProperty("message", "Invalid OTP");
        } else {
            synchronized (server) {
                user.addProperty(field, contact);
            }
            data.addProperty("status", "1");
            data.addProperty("message", (email ? "E-mail id" : "Mobile number") + " changed to " + contact + ". ");
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private synchronized JsonObject renderCard(JsonObject request) {
        JsonObject page = JsonParser.parseString(request.get("postData").getAsString()).getAsJsonObject();
        String templateUrl = page.get("templateUrl").getAsString();
        String template = templateUrl.replaceFirst("\\?.*$", "");
        template = template.substring(template.lastIndexOf('/') + 1);
        String prefix = server.baseUrl() + "media/files/templates/";
        if (!templateUrl.startsWith(prefix) || !TEMPLATES.contains(template)) {
            return cardAnswer(false, "No card template at " + templateUrl);
        }
        String key = request.get("key").getAsString();
        JsonObject membership = page.getAsJsonObject("templateData").getAsJsonObject("membership");
        JsonObject card = new JsonObject();
        card.addProperty("template", template);
        card.add("name", membership.get("name"));
        card.add("expiry", membership.get("expiry"));
        card.addProperty("format", request.get("format").getAsString());
        card.addProperty("width", Integer.parseInt(request.get("width").getAsString()));
        card.addProperty("height", Integer.parseInt(request.get("height").getAsString()));
        String bucketKey = request.get("bucket").getAsString() + "/" + key;
        cards.put(bucketKey, card);
        if (templateUrl.contains("v=")) {
            String guid = key.substring(key.lastIndexOf('/') + 1).replaceFirst("\\.jpg$", "");
            String version = templateUrl.substring(templateUrl.lastIndexOf("v=") + 2);
            files.put("cards/" + guid + "-" + version + ".jpg", picture(template, card.get("width").getAsInt(), card.get("height").getAsInt()));
        }
        return cardAnswer(true, "Card rendered to " + bucketKey);
    }

    /** The card's picture at the asked size: the template's colour with a lighter band (the printed text stays in the card record). */
    private static byte[] picture(String template, int width, int height) {
        Color colour = template.startsWith("gold") ? new Color(0xC9A227) : template.startsWith("silver") ? new Color(0xA8A9AD)
                : template.startsWith("diamond") ? new Color(0x4A5A73) : template.startsWith("junior") ? new Color(0x2E8B57) : new Color(0x0B3C8C);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = image.createGraphics();
        canvas.setColor(colour);
        canvas.fillRect(0, 0, width, height);
        canvas.setColor(colour.brighter());
        canvas.fillRect(0, height * 2 / 3, width, height / 6);
        canvas.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject cardAnswer(boolean success, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject read(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
