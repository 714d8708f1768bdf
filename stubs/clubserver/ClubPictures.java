/*
 * Stand-in for the club backend's picture store (part of the club server stand-in, ClubServer, which mounts it
 * under /images/): serves the pictures its data files name, at the addresses the app builds from the Remote Config
 * templates (images/{{image_path}}{{file_name}}, images/players|staff/<id>.png, images/teams/<id>.png), and the
 * sized variants the list mappers ask for in place of a path's "/0/" (".../16-9/592-444/name" is 592 x 444): the news,
 * video and album pictures, each album's photos, the emojis and their stickers (download_file_path/name), the
 * membership cards, the plans' card thumbnails (cards/<card>-thumb.png, named by the Remote Config
 * know_more_popup_details) and the GIF frames. Each picture is drawn when asked for (a colour worked out from its path,
 * with a lighter band) in the format its name ends with (JPEG, PNG or GIF). The app's image loader sends no
 * headers, so pictures need no auth key; a path no data file names gets 404.
 */
package clubserver;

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
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ClubPictures {
    private static final int WIDTH = 320;
    private static final int HEIGHT = 180;
    /** A sized variant's path: the directory, the width and height it names (within 2000), the file name. */
    private static final Pattern SIZED = Pattern.compile("(.*/)\\d+-\\d+/([1-9]\\d{0,2}|1\\d{3})-([1-9]\\d{0,2}|1\\d{3})/([^/]+)");
    /** Paths under /images/ that the data files name. */
    private final Set<String> named = new HashSet<>();

    ClubPictures(JsonObject data, Path dataFile) throws IOException {
        collect(data);
        for (String sibling : new String[] {"membership-plans.json", "gif-frames.json"}) {
            try (Reader reader = Files.newBufferedReader(dataFile.resolveSibling(sibling), StandardCharsets.UTF_8)) {
                collect(JsonParser.parseReader(reader));
            }
        }
        for (JsonElement squad : data.getAsJsonArray("squads")) {
            for (JsonElement player : squad.getAsJsonObject().getAsJsonArray("players")) {
                named.add("players/" + player.getAsJsonObject().get("id").getAsString() + ".png");
            }
            for (JsonElement staff : squad.getAsJsonObject().getAsJsonArray("support_staff")) {
                named.add("staff/" + staff.getAsJsonObject().get("id").getAsString() + ".png");
            }
        }
        for (String card : new String[] {"blue", "gold", "diamond"}) {
            named.add("cards/" + card + "-thumb.png");
        }
        for (JsonElement team : data.getAsJsonObject("league").getAsJsonArray("teams")) {
            named.add("teams/" + team.getAsJsonObject().get("id").getAsString() + ".png");
        }
    }

    /** Every picture an object of the tree names, by the fields the app builds picture addresses from. */
    private void collect(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                collect(child);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("image_path") && object.has("image_file_name")) {
                named.add(object.get("image_path").getAsString() + object.get("image_file_name").getAsString());
            }
            if (object.has("image_path") && object.has("images")) {
                for (JsonElement image : object.getAsJsonArray("images")) {
                    named.add(object.get("image_path").getAsString() + image.getAsString());
                }
            }
            if (object.has("asset_file_path") && object.has("asset_file_name")) {
                named.add(object.get("asset_file_path").getAsString() + object.get("asset_file_name").getAsString());
            }
            // the sticker mapper joins the path and the name with a '/'
            if (object.has("download_file_path") && object.has("download_file_name")) {
                named.add(object.get("download_file_path").getAsString() + "/" + object.get("download_file_name").getAsString());
            }
            if (object.has("frame_url") && object.get("frame_url").getAsString().startsWith("images/")) {
                named.add(object.get("frame_url").getAsString().substring("images/".length()));
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                collect(entry.getValue());
            }
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/images/".length());
        // a named picture under "0/" (its original) is also asked for at a size: "<ratio>/<width>-<height>/" in its place
        Matcher sized = SIZED.matcher(path);
        boolean get = "GET".equals(exchange.getRequestMethod());
        byte[] bytes = null;
        if (get && named.contains(path)) {
            bytes = picture(path, WIDTH, HEIGHT);
        } else if (get && sized.matches() && named.contains(sized.group(1) + "0/" + sized.group(4))) {
            bytes = picture(sized.group(1) + "0/" + sized.group(4), Integer.parseInt(sized.group(2)), Integer.parseInt(sized.group(3)));
        }
        if (bytes == null) {
            byte[] message = ("{\"status\":404,\"message\":\"No picture " + path.replace("\"", "") + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(404, message.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(message);
            }
            return;
        }
        String format = format(path);
        exchange.getResponseHeaders().set("Content-Type", "image/" + format);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String format(String path) {
        String lower = path.toLowerCase();
        return lower.endsWith(".png") ? "png" : lower.endsWith(".gif") ? "gif" : "jpeg";
    }

    /** The picture of a named path at a size, in its name's format: the same path always gives the same colours. */
    private static byte[] picture(String path, int width, int height) throws IOException {
        Color colour = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.6f, 0.7f);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = image.createGraphics();
        canvas.setColor(colour);
        canvas.fillRect(0, 0, width, height);
        canvas.setColor(colour.brighter());
        canvas.fillRect(0, height * 2 / 3, width, height / 6);
        canvas.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        return ImageIO.write(image, format(path), out) ? out.toByteArray() : null;
    }
}
