/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): the sound library's files.
 *
 *   GET /sounds/{name}.wav       the sound's file: a WAV (16-bit mono PCM, 8 kHz) of a tone whose pitch and length
 *                                come from the name, the same bytes every time for the same name; 404 for other names.
 *
 * The library's entries (creator_data.json "sounds", listed by CreatorRoutes at /v1/sound/list) name their files as
 * "{base}sounds/...": located() puts this server's address in their place before they are sent.
 */
package sdkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SoundRoutes {
    private static final int RATE = 8000;

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring("/sounds/".length());
        if (!"GET".equals(ex.getRequestMethod()) || !name.matches("[A-Za-z0-9_-]+\\.wav")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = tone(name.substring(0, name.length() - 4));
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The library's entries with "{base}" in their file and picture addresses replaced by base. */
    static JsonArray located(JsonArray sounds, String base) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sounds) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            for (String field : new String[] {"soundUrl", "thumbnail"}) {
                if (s.has(field)) s.addProperty(field, s.get(field).getAsString().replace("{base}", base));
            }
            out.add(s);
        }
        return out;
    }

    /** A tone of 220-660 Hz lasting 1-3 s, both picked from the name. */
    static byte[] tone(String name) {
        int h = name.hashCode() & 0x7fffffff;
        double hz = 220 + h % 441;
        int samples = RATE * (1 + (h / 441) % 3);
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples * 2);
        int dataSize = samples * 2;
        writeAscii(out, "RIFF");
        writeInt(out, 36 + dataSize);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, RATE);
        writeInt(out, RATE * 2);
        writeShort(out, 2);
        writeShort(out, 16);
        writeAscii(out, "data");
        writeInt(out, dataSize);
        for (int i = 0; i < samples; i++) {
            writeShort(out, (int) (Math.sin(2 * Math.PI * hz * i / RATE) * 8000));
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (char c : s.toCharArray()) out.write(c);
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        writeShort(out, v);
        writeShort(out, v >>> 16);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >>> 8) & 0xff);
    }
}
