/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): the videos' files.
 *
 *   GET /media/{videoId}.mp4     the video's file; "Range: bytes=a-b" answers 206 with that part (players and the
 *                                feed's pre-cache read files in ranges).
 *
 * The videos come from the data file sdkserver/sdk_videos.json (id, owner, project, size of its file); their files
 * are made on first request, the same bytes every time for the same video: a short MP4 that players read (SampleMp4),
 * of a colour picked by the video id, padded to the file's size. Files the app uploads (putFile) are kept as sent.
 */
package sdkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MediaStore {

    static final String VIDEOS_RESOURCE = "sdkserver/sdk_videos.json";

    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger fileRequests = new AtomicInteger();

    MediaStore() throws IOException {
        try (InputStream in = MediaStore.class.getClassLoader().getResourceAsStream(VIDEOS_RESOURCE)) {
            if (in == null) return;
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                videos.put(v.get("videoId").getAsString(), v);
            }
        }
    }

    /** The videos of a project, in the data file's order. */
    public synchronized List<JsonObject> videos(String projectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            if (projectId.equals(v.get("projectId").getAsString())) out.add(v);
        }
        return Collections.unmodifiableList(out);
    }

    /** A video posted through the creator (CreatorRoutes); it follows the data file's videos in its project's list. */
    public synchronized void addVideo(JsonObject v) {
        videos.put(v.get("videoId").getAsString(), v);
    }

    /** Where a video's file is served, under the server's base URL. */
    public static String mediaPath(String videoId) {
        return "media/" + videoId + ".mp4";
    }

    /** Keeps an uploaded file for a video. */
    public void putFile(String videoId, byte[] bytes) {
        files.put(videoId, bytes.clone());
    }

    /** The bytes served for a video, or null for an unknown one. */
    public byte[] file(String videoId) {
        byte[] kept = files.get(videoId);
        if (kept != null) return kept;
        JsonObject v;
        synchronized (this) {
            v = videos.get(videoId);
        }
        if (v == null) return null;
        return files.computeIfAbsent(videoId, id -> makeFile(id, v.get("sizeBytes").getAsInt()));
    }

    /** How many file requests were answered (whole or in part). */
    public int fileRequests() {
        return fileRequests.get();
    }

    /** Picture colours (Y, Cb, Cr) of the made files: red, green, blue, yellow, cyan. */
    private static final int[][] COLOURS = {{81, 90, 240}, {145, 54, 34}, {41, 240, 110}, {210, 16, 146}, {170, 166, 16}};

    static byte[] makeFile(String videoId, int size) {
        int[] c = COLOURS[Math.floorMod(videoId.hashCode(), COLOURS.length)];
        return SampleMp4.make(size, c[0], c[1], c[2]);
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] bytes = "GET".equals(ex.getRequestMethod()) && name.endsWith(".mp4")
                ? file(name.substring(0, name.length() - ".mp4".length())) : null;
        if (bytes == null) {
            byte[] msg = ("{\"statusCode\":404,\"message\":\"No such file " + path + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(404, msg.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(msg);
            }
            return;
        }
        int from = 0;
        int to = bytes.length - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring("bytes=".length()).split("-", -1);
            from = Integer.parseInt(parts[0].trim());
            if (parts.length > 1 && !parts[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(parts[1].trim()));
            if (from > to) {
                ex.getResponseHeaders().add("Content-Range", "bytes */" + bytes.length);
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            code = 206;
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        fileRequests.incrementAndGet();
        ex.getResponseHeaders().add("Content-Type", "video/mp4");
        ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(code, to - from + 1);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes, from, to - from + 1);
        }
    }
}
