// Stand-in for the club backend's membership-form routes that ClubServer did not answer: the
// signed-in member's saved shipping details, which the form fills itself from (POST /membership/shipment, taken from
// the member's last order and profile), and the jersey size chart page the form's size chart shows
// (GET /size-chart, an HTML table built from size-chart.json). Works on ClubServer's own users and orders.
package clubserver;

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
import java.util.Map;

final class MembershipFormRoutes {
    /** The billing columns an order's shipment address and the saved details share. */
    private static final String[] BILLING = {"billing_name", "billing_address1", "billing_address2", "billing_pincode",
            "billing_state_id", "billing_city_id", "billing_district", "billing_landmark", "name_on_card"};
    private final Map<Integer, JsonObject> orders;
    private final Map<String, JsonObject> users;
    private final Map<String, String> mobileOfGuid;
    private final Path sizeChartFile;

    MembershipFormRoutes(Map<Integer, JsonObject> orders, Map<String, JsonObject> users, Map<String, String> mobileOfGuid,
            Path sizeChartFile) {
        this.orders = orders;
        this.users = users;
        this.mobileOfGuid = mobileOfGuid;
        this.sizeChartFile = sizeChartFile;
    }

    /** The answer to a form route, or null when the route is not one of these; userGuid is the signed-in user. */
    JsonObject route(String method, String path, String userGuid) {
        if (!"POST /membership/shipment".equals(method + " " + path)) {
            return null;
        }
        String mobile = userGuid == null ? null : mobileOfGuid.get(userGuid);
        JsonObject answer = new JsonObject();
        if (mobile == null) {
            answer.addProperty("status", 401);
            answer.addProperty("message", "Sign in first");
            return answer;
        }
        JsonObject user = users.get(mobile);
        JsonObject details = new JsonObject();
        details.addProperty("billing_mobile_no", mobile);
        if (user.has("email_id") && !user.get("email_id").isJsonNull()) {
            details.add("billing_user_emailid", user.get("email_id"));
        }
        JsonObject last = null;
        for (JsonObject order : orders.values()) {
            if (userGuid.equals(order.get("user_guid").getAsString()) && order.has("shipmentadd")) {
                last = order.getAsJsonObject("shipmentadd");
            }
        }
        for (String column : BILLING) {
            if (last != null && last.has(column) && !last.get(column).isJsonNull()) {
                details.add(column, last.get(column));
            }
        }
        JsonObject content = new JsonObject();
        content.add("payment_details", details);
        answer.addProperty("status", 200);
        answer.add("content", content);
        return answer;
    }

    /** GET /size-chart: one table row per size of each category in the data file. */
    void sizeChart(HttpExchange exchange) throws IOException {
        JsonObject chart;
        try (Reader reader = Files.newBufferedReader(sizeChartFile, StandardCharsets.UTF_8)) {
            chart = JsonParser.parseReader(reader).getAsJsonObject();
        }
        StringBuilder html = new StringBuilder("<html><body><h1>Jersey size chart</h1><table>")
                .append("<tr><th>Category</th><th>Size</th><th>Chest (in)</th><th>Length (in)</th></tr>");
        for (JsonElement category : chart.getAsJsonArray("categories")) {
            JsonObject c = category.getAsJsonObject();
            JsonArray sizes = c.getAsJsonArray("sizes");
            for (JsonElement size : sizes) {
                JsonObject s = size.getAsJsonObject();
                html.append("<tr><td>").append(c.get("category").getAsString()).append("</td><td>")
                        .append(s.get("name").getAsString()).append("</td><td>").append(s.get("chest").getAsString())
                        .append("</td><td>").append(s.get("length").getAsString()).append("</td></tr>");
            }
        }
        byte[] bytes = html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
