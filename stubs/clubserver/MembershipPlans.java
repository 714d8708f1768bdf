/*
 * Stand-in for the club backend's membership shop listing (part of the club server stand-in,
 * ClubServer, which mounts it at /memberships): answers the plans on sale today - the published ones
 * whose availability window holds the date - with their prices, and the upgrade discounts offered
 * on them (the price after the discount is worked out here from the plan's price); a paid plan no
 * discount leads to is priced by a 0 % entry, as the app reads every price from the discount list.
 * A plan's customizejson prices the card with the personalised jersey (customize_price, and
 * customize_actual_price before any discount on the card), the figures the form compares with the
 * card's price. It also prices an order of a plan (orderAmount), which the billing charges.
 */
package clubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

public final class MembershipPlans {
    private final String authKey;
    private final JsonArray plans;
    private final JsonArray upgrades;

    MembershipPlans(String authKey, Path dataFile) throws IOException {
        this.authKey = authKey;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            plans = data.getAsJsonArray("plans");
            upgrades = data.getAsJsonArray("upgrades");
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        if (!authKey.equals(exchange.getRequestHeaders().getFirst("auth"))) {
            send(exchange, 401, error(401, "Invalid auth key"));
        } else if (!"GET".equals(exchange.getRequestMethod()) || !"/memberships".equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, error(404, "No such endpoint: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()));
        } else {
            send(exchange, 200, listing(LocalDate.now()));
        }
    }

    /** The plans on sale on the day, in the data file's order, and the discounts leading to them. */
    synchronized JsonObject listing(LocalDate day) {
        JsonArray onSale = new JsonArray();
        for (JsonElement element : plans) {
            JsonObject plan = element.getAsJsonObject();
            boolean published = plan.get("is_published").getAsInt() == 1;
            LocalDate from = LocalDate.parse(plan.get("available_start_date").getAsString());
            LocalDate until = LocalDate.parse(plan.get("available_end_date").getAsString());
            if (published && !day.isBefore(from) && !day.isAfter(until)) {
                onSale.add(plan.deepCopy());
            }
        }
        JsonArray discounts = new JsonArray();
        for (JsonElement element : upgrades) {
            JsonObject upgrade = element.getAsJsonObject();
            JsonObject plan = plan(onSale, upgrade.get("to_product_id").getAsInt());
            if (plan == null) {
                continue;
            }
            int price = plan.getAsJsonArray("skujson").get(0).getAsJsonObject().get("product_price").getAsInt();
            int percent = upgrade.get("discount").getAsInt();
            JsonObject discount = new JsonObject();
            discount.addProperty("from_product_id", upgrade.get("from_product_id").getAsInt());
            discount.addProperty("to_product_id", plan.get("product_id").getAsInt());
            discount.addProperty("old_user", upgrade.get("old_user").getAsInt());
            discount.addProperty("discount", percent);
            discount.addProperty("actual_price", price);
            discount.addProperty("base_amount", price * (100 - percent) / 100.0);
            discount.addProperty("total_amount", price * (100 - percent) / 100);
            discounts.add(discount);
        }
        addUndiscountedPrices(onSale, discounts);
        JsonObject content = new JsonObject();
        content.add("data", onSale);
        content.add("discount", discounts);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("message", onSale.size() + " plans");
        answer.add("content", content);
        return answer;
    }

    /**
     * What an order of the plan costs, as the billing charges it (the form's own total_amount is the card's list
     * price whatever the fan chose): with the personalised jersey, the plan's customize_price; else the card's price
     * for the fan, from the discount entry the app reads for the card the fan held before (oldProductId; 0, a new
     * fan, reads the blue card's entries for new fans). Null for a plan not on sale.
     */
    synchronized Integer orderAmount(int productId, int oldProductId, boolean personalised) {
        JsonObject content = listing(LocalDate.now()).getAsJsonObject("content");
        JsonObject plan = plan(content.getAsJsonArray("data"), productId);
        if (plan == null) {
            return null;
        }
        if (personalised && plan.has("customizejson")) {
            return plan.getAsJsonArray("customizejson").get(0).getAsJsonObject().get("customize_price").getAsInt();
        }
        for (JsonElement element : content.getAsJsonArray("discount")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("to_product_id").getAsInt() == productId
                    && entry.get("from_product_id").getAsInt() == (oldProductId == 0 ? 1 : oldProductId)
                    && entry.get("old_user").getAsInt() == (oldProductId == 0 ? 0 : 1)) {
                return entry.get("total_amount").getAsInt();
            }
        }
        return plan.getAsJsonArray("skujson").get(0).getAsJsonObject().get("product_price").getAsInt();
    }

    /**
     * The listing prices every paid plan for every fan, as the app reads each plan's price from the discount entry
     * leading to it: a new fan's (from the blue card, old_user 0) and each card holder's (old_user 1). Where no
     * upgrade discount applies, the entry carries the plan's own price at 0 %.
     */
    private void addUndiscountedPrices(JsonArray onSale, JsonArray discounts) {
        for (JsonElement element : onSale) {
            JsonObject plan = element.getAsJsonObject();
            int price = plan.getAsJsonArray("skujson").get(0).getAsJsonObject().get("product_price").getAsInt();
            for (JsonElement origin : plans) {
                int from = origin.getAsJsonObject().get("product_id").getAsInt();
                for (int oldUser = from == 1 ? 0 : 1; oldUser <= 1 && price > 0; oldUser++) {
                    if (!hasEntry(discounts, from, plan.get("product_id").getAsInt(), oldUser)) {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("from_product_id", from);
                        entry.addProperty("to_product_id", plan.get("product_id").getAsInt());
                        entry.addProperty("old_user", oldUser);
                        entry.addProperty("discount", 0);
                        entry.addProperty("actual_price", price);
                        entry.addProperty("base_amount", (double) price);
                        entry.addProperty("total_amount", price);
                        discounts.add(entry);
                    }
                }
            }
        }
    }

    private static boolean hasEntry(JsonArray discounts, int from, int to, int oldUser) {
        for (JsonElement element : discounts) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("from_product_id").getAsInt() == from && entry.get("to_product_id").getAsInt() == to
                    && entry.get("old_user").getAsInt() == oldUser) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject plan(JsonArray list, int productId) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("product_id").getAsInt() == productId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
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
