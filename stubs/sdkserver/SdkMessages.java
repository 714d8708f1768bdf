/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): direct messages. The app sends a message
 * over the chat socket (ChatSocket), which stores it here with deliver(...). The rooms and messages are then read over
 * HTTP as the app reads them. Every endpoint needs a
 * signed-in user's session ("Authorization: Bearer T"); without one it answers 401 / 4011.
 *
 *   GET  /v1/dm/rooms?limit&offset                   the caller's rooms, newest message first, with their last message
 *                                                    (read = whether the caller has read it) and members.
 *   GET  /v1/dm/messages?receiverUserId&senderUserId&roomId&limit&offset   one room's messages, paged from the newest
 *                                                    (page 1 = the latest limit), each page oldest first; only for a
 *                                                    member of the room (403 otherwise); the room of two users
 *                                                    that have not written yet is empty.
 *   POST /v1/dm/read {roomId}                        marks the room's messages to the caller read.
 *   POST /v1/dm/delete {roomId}                      takes the room out of the caller's list (success true), or
 *                                                    success false for a room the caller is not in.
 */
package sdkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SdkMessages {

    /** A message of a room. */
    static final class Message {
        final String messageId = UUID.randomUUID().toString();
        final String roomId;
        final String senderUserId;
        final String receiverUserId;
        final String text;
        final long createdAt;
        volatile boolean read;

        Message(String roomId, String senderUserId, String receiverUserId, String text, long createdAt) {
            this.roomId = roomId;
            this.senderUserId = senderUserId;
            this.receiverUserId = receiverUserId;
            this.text = text;
            this.createdAt = createdAt;
        }
    }

    private final SdkServer server;
    /** Room id -> its messages, oldest first. A room of two users has the id of their ids in order. */
    private final Map<String, List<Message>> rooms = new ConcurrentHashMap<>();
    /** User id -> the rooms it deleted from its list (until a new message arrives). */
    private final Map<String, Set<String>> hidden = new ConcurrentHashMap<>();
    /** The last message's time (ms): a message is never older than the one before it. */
    private long clock = 0;

    SdkMessages(SdkServer server) {
        this.server = server;
    }

    static String roomOf(String a, String b) {
        return a.compareTo(b) < 0 ? a + "_" + b : b + "_" + a;
    }

    /** A message from one user to another, as the chat socket would carry it; refused across a block. */
    synchronized Message deliver(String senderUserId, String receiverUserId, String text) {
        if (server.blockedBy(senderUserId).contains(receiverUserId) || server.blockedBy(receiverUserId).contains(senderUserId)) {
            throw new IllegalStateException("blocked");
        }
        String room = roomOf(senderUserId, receiverUserId);
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        Message m = new Message(room, senderUserId, receiverUserId, text, clock);
        rooms.computeIfAbsent(room, k -> Collections.synchronizedList(new ArrayList<>())).add(m);
        hidden.getOrDefault(senderUserId, Collections.emptySet()).remove(room);
        hidden.getOrDefault(receiverUserId, Collections.emptySet()).remove(room);
        return m;
    }

    boolean handle(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        boolean ours = ("GET".equals(method) && (path.equals("/v1/dm/rooms") || path.equals("/v1/dm/messages")))
                || ("POST".equals(method) && (path.equals("/v1/dm/read") || path.equals("/v1/dm/delete")));
        if (!ours) return false;
        SdkServer.Session session = server.sessionOf(ex);
        SdkAccounts.Account me = session == null || session.userId == null ? null : server.accounts.accountById(session.userId);
        if (me == null) {
            server.signInRequired(ex, session, "Sign in first");
            return true;
        }
        Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
        switch (path) {
            case "/v1/dm/rooms": roomList(ex, me, q); break;
            case "/v1/dm/messages": messages(ex, me, q); break;
            case "/v1/dm/read": read(ex, me); break;
            default: delete(ex, me); break;
        }
        return true;
    }

    private boolean member(SdkAccounts.Account me, String roomId) {
        return roomId != null && rooms.containsKey(roomId) && List.of(roomId.split("_")).contains(me.userId);
    }

    private void roomList(HttpExchange ex, SdkAccounts.Account me, Map<String, String> q) throws IOException {
        List<List<Message>> mine = new ArrayList<>();
        for (Map.Entry<String, List<Message>> e : rooms.entrySet()) {
            if (member(me, e.getKey()) && !hidden.getOrDefault(me.userId, Collections.emptySet()).contains(e.getKey())) {
                mine.add(e.getValue());
            }
        }
        mine.sort((a, b) -> Long.compare(last(b).createdAt, last(a).createdAt));
        int limit = number(q.get("limit"), 10), offset = Math.max(0, number(q.get("offset"), 1) - 1) * Math.max(1, limit);
        JsonArray out = new JsonArray();
        for (int i = offset; i < mine.size() && out.size() < limit; i++) {
            Message m = last(mine.get(i));
            JsonObject room = new JsonObject();
            room.addProperty("_id", m.roomId);
            room.addProperty("roomId", m.roomId);
            room.addProperty("roomName", m.roomId);
            room.addProperty("createdAt", mine.get(i).get(0).createdAt);
            room.addProperty("updatedAt", m.createdAt);
            room.addProperty("status", "active");
            room.add("lastMessage", message(m, me));
            JsonArray members = new JsonArray();
            for (String id : m.roomId.split("_")) {
                SdkAccounts.Account a = server.accounts.accountById(id);
                if (a == null) continue;
                JsonObject u = new JsonObject();
                u.addProperty("userId", a.userId);
                u.addProperty("userName", a.userName);
                u.addProperty("fullName", a.fullName);
                u.addProperty("email", a.email);
                u.addProperty("profileImageUrl", a.profileImageUrl);
                members.add(u);
            }
            room.add("members", members);
            out.add(room);
        }
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Rooms");
        body.addProperty("message", out.size() + " rooms");
        body.add("result", out);
        server.send(ex, 200, body);
    }

    private static Message last(List<Message> room) {
        return room.get(room.size() - 1);
    }

    private JsonObject message(Message m, SdkAccounts.Account viewer) {
        SdkAccounts.Account from = server.accounts.accountById(m.senderUserId);
        SdkAccounts.Account to = server.accounts.accountById(m.receiverUserId);
        JsonObject o = new JsonObject();
        o.addProperty("_id", m.messageId);
        o.addProperty("messageId", m.messageId);
        o.addProperty("roomId", m.roomId);
        o.addProperty("message", m.text);
        o.addProperty("createdAt", m.createdAt);
        o.addProperty("senderUserId", m.senderUserId);
        o.addProperty("senderUsername", from == null ? "" : from.userName);
        o.addProperty("receiverUserId", m.receiverUserId);
        o.addProperty("receiverUsername", to == null ? "" : to.userName);
        o.addProperty("status", "sent");
        o.addProperty("read", m.read || m.senderUserId.equals(viewer.userId));
        return o;
    }

    private void messages(HttpExchange ex, SdkAccounts.Account me, Map<String, String> q) throws IOException {
        String roomId = q.get("roomId");
        if ((roomId == null || roomId.isEmpty()) && q.get("receiverUserId") != null && q.get("senderUserId") != null) {
            roomId = roomOf(q.get("receiverUserId"), q.get("senderUserId"));
        }
        boolean unwritten = roomId != null && !rooms.containsKey(roomId) && List.of(roomId.split("_")).contains(me.userId);
        if (!unwritten && !member(me, roomId)) {
            server.send(ex, 403, SdkServer.status("error", 403, "Not a member of this room"));
            return;
        }
        List<Message> all = unwritten ? new ArrayList<>() : new ArrayList<>(rooms.get(roomId));
        int limit = Math.max(1, number(q.get("limit"), 10)), page = Math.max(1, number(q.get("offset"), 1));
        JsonArray out = new JsonArray();
        int end = all.size() - (page - 1) * limit;
        for (int i = Math.max(0, end - limit); i < end; i++) out.add(message(all.get(i), me));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Messages");
        body.addProperty("message", out.size() + " messages");
        body.addProperty("page", page);
        body.addProperty("perPage", limit);
        body.addProperty("total", all.size());
        body.add("result", out);
        server.send(ex, 200, body);
    }

    private void read(HttpExchange ex, SdkAccounts.Account me) throws IOException {
        String roomId = SdkAccounts.text(SdkAccounts.body(ex), "roomId");
        if (!member(me, roomId)) {
            server.send(ex, 403, SdkServer.status("error", 403, "Not a member of this room"));
            return;
        }
        for (Message m : rooms.get(roomId)) if (m.receiverUserId.equals(me.userId)) m.read = true;
        server.send(ex, 200, SdkServer.status("success", SdkServer.DATA_FOUND, "Marked read"));
    }

    private void delete(HttpExchange ex, SdkAccounts.Account me) throws IOException {
        String roomId = SdkAccounts.text(SdkAccounts.body(ex), "roomId");
        boolean ok = member(me, roomId);
        if (ok) hidden.computeIfAbsent(me.userId, k -> ConcurrentHashMap.newKeySet()).add(roomId);
        JsonObject body = SdkServer.status(ok ? "success" : "error", ok ? SdkServer.DATA_FOUND : SdkAccounts.INVALID_PARAMS,
                ok ? "Room deleted" : "Not a member of this room");
        body.addProperty("success", ok);
        server.send(ex, 200, body);
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
