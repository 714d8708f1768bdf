/*
 * Stand-in for the club backend's fan-GIF desk (part of the club server stand-in, ClubServer, which
 * mounts it under /gifs/): hands out the GIF frames, takes a fan's recorded video with its thumbnail
 * and chosen frame (multipart upload), keeps every submission in memory with its state (0 pending,
 * 1 approved, 2 rejected), lets the club's moderators approve or reject it (an approved submission
 * becomes a GIF made from its thumbnail), lists a fan's submissions by state and the club's approved
 * GIFs page by page, serves the stored files, and deletes a fan's own submissions.
 */
package clubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

public final class GifStore {
    public static final int PENDING = 0;
    public static final int APPROVED = 1;
    public static final int REJECTED = 2;
    /** gallery_type of a fan's raw submission and of the GIF made from it once approved. */
    private static final int TYPE_SUBMISSION = 1;
    private static final int TYPE_GIF = 4;
    private static final int PAGE_SIZE = 10;

    private final String authKey;
    private final JsonArray frames;
    /** Submissions by gallery id, in arrival order. */
    private final Map<Integer, Submission> submissions = new LinkedHashMap<>();
    /** Stored files by name (the video, thumbnail and GIF of each submission). */
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextGalleryId = 1;

    private static final class Submission {
        int galleryId;
        String userGuid;
        String frameId;
        String frameUrl;
        int status = PENDING;
        int galleryType = TYPE_SUBMISSION;
        String reason = "";
        String created;
    }

    GifStore(String authKey, Path framesFile) throws IOException {
        this.authKey = authKey;
        try (Reader reader = Files.newBufferedReader(framesFile, StandardCharsets.UTF_8)) {
            frames = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("frames");
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        try {
            if ("GET".equals(method) && path.startsWith("/gifs/files/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring("/gifs/files/".length()));
                }
                if (bytes == null) {
                    send(exchange, 404, error(404, "No such file"));
                } else {
                    exchange.getResponseHeaders().set("Content-Type", contentType(path));
                    exchange.sendResponseHeaders(200, bytes.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(bytes);
                    }
                }
                return;
            }
            if ("GET".equals(method) && "/gifs/frames".equals(path)) {
                send(exchange, 200, framesOf(base));
                return;
            }
            if (!authKey.equals(exchange.getRequestHeaders().getFirst("auth"))) {
                send(exchange, 401, error(401, "Invalid auth key"));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String userGuid = exchange.getRequestHeaders().getFirst("user_guid");
            byte[] body = "POST".equals(method) ? exchange.getRequestBody().readAllBytes() : new byte[0];
            JsonObject answer;
            synchronized (this) {
                switch (method + " " + path) {
                    case "POST /gifs/upload":
                        answer = upload(userGuid, exchange.getRequestHeaders().getFirst("Content-Type"), body);
                        break;
                    case "GET /gifs/club":
                        answer = clubGifs(base, query);
                        break;
                    case "GET /gifs/mine":
                        answer = mine(base, userGuid, query);
                        break;
                    case "POST /gifs/delete":
                        answer = delete(userGuid, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                        break;
                    case "POST /gifs/review":
                        JsonObject review = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                        answer = review(review.get("gallery_id").getAsInt(), review.get("approve").getAsBoolean(),
                                review.has("reason") ? review.get("reason").getAsString() : "");
                        break;
                    default:
                        answer = error(404, "No such endpoint: " + method + " " + path);
                }
            }
            int status = answer.get("status").getAsInt();
            send(exchange, status >= 400 ? status : 200, answer);
        } catch (RuntimeException e) {
            send(exchange, 400, error(400, "Bad request: " + e.getMessage()));
        }
    }

    /**
     * The club's moderation desk: approving makes the GIF (from the submission's thumbnail) and moves
     * it to the GIF gallery; rejecting keeps the reason for the fan. Only a pending submission can be
     * reviewed.
     */
    public synchronized JsonObject review(int galleryId, boolean approve, String reason) {
        Submission submission = submissions.get(galleryId);
        if (submission == null) {
            return error(404, "No such submission");
        }
        if (submission.status != PENDING) {
            return error(409, "Already reviewed");
        }
        if (approve) {
            byte[] gif = toGif(files.get(galleryId + ".jpg"));
            if (gif == null) {
                return error(422, "The submission's thumbnail is not a picture");
            }
            files.put(galleryId + ".gif", gif);
            submission.status = APPROVED;
            submission.galleryType = TYPE_GIF;
        } else {
            submission.status = REJECTED;
            submission.reason = reason;
        }
        return done("Reviewed");
    }

    private JsonObject framesOf(String base) {
        JsonArray data = new JsonArray();
        for (JsonElement element : frames) {
            JsonObject frame = element.getAsJsonObject().deepCopy();
            frame.addProperty("frame_url", base + frame.get("frame_url").getAsString());
            data.add(frame);
        }
        JsonObject content = new JsonObject();
        content.add("data", data);
        return ok(content, null);
    }

    private JsonObject upload(String userGuid, String contentType, byte[] body) {
        if (userGuid == null || userGuid.isEmpty()) {
            return error(403, "Sign in to submit a GIF");
        }
        Map<String, String> fields = new HashMap<>();
        List<byte[]> uploads = new ArrayList<>();
        parseMultipart(contentType, body, fields, uploads);
        String frameId = fields.getOrDefault("frame_id", "");
        JsonObject frame = null;
        for (JsonElement element : frames) {
            if (element.getAsJsonObject().get("frame_id").getAsString().equals(frameId)) {
                frame = element.getAsJsonObject();
            }
        }
        if (frame == null) {
            return notDone("Please select a valid frame");
        }
        // The app sends the video first and its thumbnail second, both under the field "file".
        if (uploads.size() < 2 || uploads.get(0).length == 0) {
            return notDone("The recorded video is missing");
        }
        Submission submission = new Submission();
        submission.galleryId = nextGalleryId++;
        submission.userGuid = userGuid;
        submission.frameId = frameId;
        submission.frameUrl = fields.getOrDefault("frame_url", "");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        submission.created = format.format(new Date());
        files.put(submission.galleryId + ".mp4", uploads.get(0));
        files.put(submission.galleryId + ".jpg", uploads.get(1));
        submissions.put(submission.galleryId, submission);
        return done("Your GIF is submitted for review");
    }

    private JsonObject clubGifs(String base, Map<String, String> query) {
        List<Submission> approved = new ArrayList<>();
        for (Submission submission : submissions.values()) {
            if (submission.status == APPROVED) {
                approved.add(0, submission);
            }
        }
        return page(base, approved, query);
    }

    /** The fan is the one the user_guid header names, as for upload and delete. */
    private JsonObject mine(String base, String userGuid, Map<String, String> query) {
        if (userGuid == null || userGuid.isEmpty()) {
            return error(403, "Sign in to see your GIFs");
        }
        int status = Integer.parseInt(query.getOrDefault("status", "0"));
        int galleryType = Integer.parseInt(query.getOrDefault("gallery_type", String.valueOf(TYPE_SUBMISSION)));
        List<Submission> result = new ArrayList<>();
        for (Submission submission : submissions.values()) {
            // The approved list asks for the GIF gallery (4); the other states for submissions (1).
            boolean typeMatches = status == APPROVED ? galleryType == TYPE_GIF : galleryType == TYPE_SUBMISSION;
            if (submission.userGuid.equals(userGuid) && submission.status == status && typeMatches) {
                result.add(0, submission);
            }
        }
        return page(base, result, query);
    }

    private JsonObject delete(String userGuid, JsonObject payload) {
        if (userGuid == null || userGuid.isEmpty()) {
            return error(403, "Sign in to delete a GIF");
        }
        JsonArray data = payload.getAsJsonArray("data");
        int deleted = 0;
        for (JsonElement element : data == null ? new JsonArray() : data) {
            JsonElement id = element.getAsJsonObject().get("gallery_id");
            Submission submission = id == null || id.isJsonNull() ? null : submissions.get(id.getAsInt());
            if (submission != null && submission.userGuid.equals(userGuid)) {
                submissions.remove(submission.galleryId);
                for (String ext : new String[]{".mp4", ".jpg", ".gif"}) {
                    files.remove(submission.galleryId + ext);
                }
                deleted++;
            }
        }
        return deleted == 0 ? notDone("No such GIF of yours") : done("Deleted");
    }

    private JsonObject page(String base, List<Submission> all, Map<String, String> query) {
        int pageNo = Math.max(1, Integer.parseInt(query.getOrDefault("page_no", "1")));
        JsonArray items = new JsonArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(all.size(), pageNo * PAGE_SIZE); i++) {
            items.add(item(base, all.get(i)));
        }
        JsonObject content = new JsonObject();
        content.add("items", items);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("per_page", PAGE_SIZE);
        pagination.addProperty("total", all.size());
        pagination.addProperty("count", items.size());
        pagination.addProperty("current_page", pageNo);
        pagination.addProperty("total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        return ok(content, meta);
    }

    private static JsonObject item(String base, Submission submission) {
        JsonObject item = new JsonObject();
        String thumbnail = base + "gifs/files/" + submission.galleryId + ".jpg";
        String url = submission.status == APPROVED ? base + "gifs/files/" + submission.galleryId + ".gif" : thumbnail;
        item.addProperty("gallery_id", submission.galleryId);
        item.addProperty("gallery_type", submission.galleryType);
        item.addProperty("gallery_name", "GIF " + submission.galleryId);
        item.addProperty("gallery_path", url);
        item.addProperty("url", url);
        item.addProperty("thumbnail", thumbnail);
        item.addProperty("gif_frame_path", submission.frameUrl);
        item.addProperty("is_gif_created", submission.status == APPROVED ? 1 : 0);
        item.addProperty("reason_desc", submission.reason);
        item.addProperty("photobooth_date", submission.created);
        return item;
    }

    /** One still GIF made from the submission's thumbnail; null when that is no readable picture. */
    private static byte[] toGif(byte[] picture) {
        try {
            BufferedImage image = picture == null ? null : ImageIO.read(new ByteArrayInputStream(picture));
            if (image == null) {
                return null;
            }
            BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            rgb.getGraphics().drawImage(image, 0, 0, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            return ImageIO.write(rgb, "gif", out) ? out.toByteArray() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Splits a multipart/form-data body: text fields by name, file parts in order. */
    static void parseMultipart(String contentType, byte[] body, Map<String, String> fields, List<byte[]> uploads) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            throw new IllegalArgumentException("not a multipart body");
        }
        byte[] delimiter = ("--" + contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            if (attribute(headers, "filename") != null) {
                uploads.add(content);
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String contentType(String path) {
        if (path.endsWith(".gif")) return "image/gif";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static JsonObject done(String message) {
        JsonObject content = new JsonObject();
        content.addProperty("status", "1");
        JsonObject answer = ok(content, null);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject notDone(String message) {
        JsonObject content = new JsonObject();
        content.addProperty("status", "0");
        JsonObject answer = ok(content, null);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject ok(JsonObject content, JsonObject meta) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.add("content", content);
        if (meta != null) {
            answer.add("meta", meta);
        }
        return answer;
    }

    private static JsonObject error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return result;
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
