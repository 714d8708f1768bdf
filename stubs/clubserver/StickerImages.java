/*
 * Stand-in for the club's picture host, part of ClubServer: answers GET /images/<path>/<file> (the
 * thumbnail_image_path the emoji page builds its stickers' addresses from) for the sticker and emoji
 * files the data file names, with a picture drawn for the file (a square in a colour of its name) in
 * the format its name ends in (png, gif or jpg). Other files answer 404.
 */
package clubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class StickerImages {
    private final Set<String> files = new HashSet<>();

    StickerImages(JsonObject data) {
        collect(data);
    }

    /** Every file name the data's emojis and sticker packs carry. */
    private void collect(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if ((entry.getKey().equals("download_file_name") || entry.getKey().equals("asset_file_name"))
                        && entry.getValue().isJsonPrimitive()) {
                    files.add(entry.getValue().getAsString());
                } else {
                    collect(entry.getValue());
                }
            }
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::collect);
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String format = name.endsWith(".png") ? "png" : name.endsWith(".gif") ? "gif" : name.endsWith(".jpg") ? "jpg" : null;
        if (!"GET".equals(exchange.getRequestMethod()) || format == null || !files.contains(name)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = image.createGraphics();
        canvas.setColor(new Color(0x202020 | (name.hashCode() & 0xDFDFDF)));
        canvas.fillRect(0, 0, 96, 96);
        canvas.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        byte[] bytes = out.toByteArray();
        exchange.getResponseHeaders().set("Content-Type", "image/" + (format.equals("jpg") ? "jpeg" : format));
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }
}
