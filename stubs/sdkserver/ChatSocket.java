/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): the chat socket the direct-message
 * screens speak (app.socket.SocketConnection over the served socket.io client, io.socket:socket.io-client 2.1.0).
 * It is a small socket.io endpoint on its own 127.0.0.1 port (its own HTTP server and threads, since a poll waits),
 * with Engine.IO protocol 4 over HTTP long-polling only (the handshake offers no upgrade, so the client stays on
 * polling) and Socket.IO protocol 5 packets on the default namespace:
 *
 *   GET  /socket.io/?EIO=4&transport=polling&token=T   handshake: opens an engine session for the signed-in user
 *                                                      whose session token T is (403 for a guest or unknown token,
 *                                                      which the client reports as a connection error).
 *   POST /socket.io/?EIO=4&transport=polling&sid=S     the client's packets: socket.io CONNECT (answered with the
 *                                                      socket's sid), EVENT, DISCONNECT; engine pong and close.
 *   GET  /socket.io/?EIO=4&transport=polling&sid=S     waits for the packets queued for the client (or sends a ping
 *                                                      after the ping interval).
 *
 * Events: "send_direct_message" with the message as a JSON text (receiverUserId, message, ...) stores it (SdkMessages,
 * the sender being the socket's user; refused across a block) and sends "receive_direct_message" with the stored
 * message to every connected socket of the receiver. The sender's own sockets get nothing back.
 */
package sdkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class ChatSocket {

    /** Engine.IO's record separator between the packets of one polling payload. */
    private static final char SEPARATOR = '\u001e';
    static final long PING_INTERVAL_MS = 25_000;
    static final long PING_TIMEOUT_MS = 20_000;

    /** One client's engine session: its user, whether its namespace socket is connected, what waits for its poll. */
    static final class Client {
        final String sid = UUID.randomUUID().toString();
        final String socketId = UUID.randomUUID().toString();
        final String userId;
        final BlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile boolean connected;

        Client(String userId) {
            this.userId = userId;
        }
    }

    private final SdkServer server;
    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService threads;

    ChatSocket(SdkServer server) {
        this.server = server;
    }

    void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "chat-socket");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(threads);
        http.createContext("/socket.io/", this::handle);
        http.start();
    }

    void stop() {
        if (http != null) http.stop(0);
        if (threads != null) threads.shutdownNow();
        clients.clear();
    }

    /** The address the app's chat socket connects to (SdkConfig.Builder.chatUrl). */
    String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The number of connected sockets of a user. */
    int connectedSockets(String userId) {
        int n = 0;
        for (Client c : clients.values()) if (c.connected && c.userId.equals(userId)) n++;
        return n;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
            if (!"4".equals(q.get("EIO")) || !"polling".equals(q.get("transport"))) {
                error(ex, 400, 0, "Transport unknown");
                return;
            }
            String sid = q.get("sid");
            if (sid == null) {
                if ("GET".equals(ex.getRequestMethod())) handshake(ex, q.get("token"));
                else error(ex, 400, 3, "Bad request");
                return;
            }
            Client client = clients.get(sid);
            if (client == null) {
                error(ex, 400, 1, "Session ID unknown");
            } else if ("GET".equals(ex.getRequestMethod())) {
                poll(ex, client);
            } else if ("POST".equals(ex.getRequestMethod())) {
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                for (String packet : body.split(String.valueOf(SEPARATOR))) received(client, packet);
                text(ex, 200, "ok");
            } else {
                error(ex, 400, 2, "Bad handshake method");
            }
        } catch (RuntimeException e) {
            error(ex, 500, 3, String.valueOf(e.getMessage()));
        }
    }

    private void handshake(HttpExchange ex, String token) throws IOException {
        SdkServer.Session session = server.sessionByToken(token);
        if (session == null || session.userId == null) {
            error(ex, 403, 4, "Forbidden");
            return;
        }
        Client client = new Client(session.userId);
        clients.put(client.sid, client);
        JsonObject open = new JsonObject();
        open.addProperty("sid", client.sid);
        open.add("upgrades", new JsonArray());
        open.addProperty("pingInterval", PING_INTERVAL_MS);
        open.addProperty("pingTimeout", PING_TIMEOUT_MS);
        open.addProperty("maxPayload", 1_000_000);
        text(ex, 200, "0" + open);
    }

    /** Answers what is queued for the client, waiting for it up to the ping interval (then a ping). */
    private void poll(HttpExchange ex, Client client) throws IOException {
        String first;
        try {
            first = client.out.poll(PING_INTERVAL_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            first = null;
        }
        StringBuilder payload = new StringBuilder(first == null ? "2" : first);
        List<String> rest = new ArrayList<>();
        client.out.drainTo(rest);
        for (String p : rest) payload.append(SEPARATOR).append(p);
        text(ex, 200, payload.toString());
    }

    /** One Engine.IO packet from the client. */
    private void received(Client client, String packet) {
        if (packet.isEmpty()) return;
        switch (packet.charAt(0)) {
            case '1': // close
                client.connected = false;
                clients.remove(client.sid);
                client.out.offer("6"); // ends a waiting poll with a no-op
                break;
            case '2': // ping from the client (answered with pong)
                client.out.offer("3" + packet.substring(1));
                break;
            case '4': // a Socket.IO packet
                socketPacket(client, packet.substring(1));
                break;
            default: // pong, upgrade, noop
                break;
        }
    }

    private void socketPacket(Client client, String p) {
        if (p.isEmpty()) return;
        char type = p.charAt(0);
        String rest = p.substring(1);
        if (rest.startsWith("/")) { // a namespace other than "/": this endpoint serves only the default one
            client.out.offer("44" + rest.substring(0, rest.indexOf(',') + 1) + "{\"message\":\"Invalid namespace\"}");
            return;
        }
        switch (type) {
            case '0': // CONNECT
                client.connected = true;
                client.out.offer("40{\"sid\":\"" + client.socketId + "\"}");
                break;
            case '1': // DISCONNECT
                client.connected = false;
                break;
            case '2': { // EVENT, optionally with an ack id before the array
                int i = 0;
                while (i < rest.length() && Character.isDigit(rest.charAt(i))) i++;
                JsonArray args = JsonParser.parseString(rest.substring(i)).getAsJsonArray();
                if (args.size() > 1 && "send_direct_message".equals(args.get(0).getAsString())) {
                    sendDirectMessage(client, args.get(1));
                }
                break;
            }
            default:
                break;
        }
    }

    private void sendDirectMessage(Client from, JsonElement arg) {
        JsonObject m = arg.isJsonPrimitive() ? JsonParser.parseString(arg.getAsString()).getAsJsonObject() : arg.getAsJsonObject();
        String receiver = SdkAccounts.text(m, "receiverUserId");
        String text = SdkAccounts.text(m, "message");
        if (receiver == null || receiver.isEmpty() || text == null || server.accounts.accountById(receiver) == null) return;
        SdkMessages.Message stored;
        try {
            stored = server.messages.deliver(from.userId, receiver, text);
        } catch (IllegalStateException blocked) {
            return;
        }
        push(stored);
    }

    /** Sends a stored message to the receiver's connected sockets as "receive_direct_message". */
    void push(SdkMessages.Message stored) {
        SdkAccounts.Account sender = server.accounts.accountById(stored.senderUserId);
        SdkAccounts.Account receiver = server.accounts.accountById(stored.receiverUserId);
        JsonObject out = new JsonObject();
        out.addProperty("message", stored.text);
        out.addProperty("receiverUserId", stored.receiverUserId);
        out.addProperty("receiverUsername", receiver == null ? "" : receiver.userName);
        out.addProperty("senderUserId", stored.senderUserId);
        out.addProperty("senderUsername", sender == null ? "" : sender.userName);
        out.addProperty("streamId", stored.messageId);
        out.addProperty("roomId", stored.roomId);
        out.addProperty("createdAt", stored.createdAt);
        JsonArray event = new JsonArray();
        event.add("receive_direct_message");
        event.add(out);
        for (Client c : clients.values()) {
            if (c.connected && c.userId.equals(stored.receiverUserId)) c.out.offer("42" + event);
        }
    }

    private void error(HttpExchange ex, int status, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        server.send(ex, status, body);
    }

    private static void text(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }
}
