package app.rpc;

import java.util.ArrayList;
import java.util.List;

/** Batch of JSON - RPC requests that are sent in a single call. */
final class RequestBatch {

    private final List requests = new ArrayList();

    /**
     * The list is copied. A null list gives an empty batch, which serializes as "[]". Every
     * element must be a JsonRpcRequest.
     */
    RequestBatch(List someRequests) {

        if (someRequests != null) {
            requests.addAll(someRequests);
        }
    }

    /** Wraps individual json rpc requests in an json array. */
    private String buildJsonArray() {

        String requestArrayAsJson = "";

        // Append all of the json objects into a json array.
        String separator = "";

        for (JsonRpcRequest eachRequest : (List<JsonRpcRequest>) requests) {

            String nextRpcCallAsJson = eachRequest.toJson();
            requestArrayAsJson += separator + nextRpcCallAsJson;
            separator = ",";
        }

        return "[" + requestArrayAsJson + "]";
    }

    /** Prepares a json String that can be used when sending a post request. */
    String toJson() {
        return buildJsonArray();
    }
}
