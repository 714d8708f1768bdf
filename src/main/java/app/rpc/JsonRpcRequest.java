package app.rpc;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** Represents a JSON - RPC request. */
public class JsonRpcRequest {

    private static final Gson gson = new GsonBuilder().create();

    /** Starting value of the ids. It is a timestamp expressed as the number of milliseconds since January 1, 1970 GMT. */
    private static final AtomicLong idCounter = new AtomicLong(new Date().getTime());

    private final String id;
    private boolean hasParams = false;
    private final Map namedParams = new HashMap();
    private final String method;

    private final Map positionalParams = new HashMap();

    /**
     * Ids start at the class-load time in milliseconds and grow by one per request, so they are
     * unique within the process. A non-null named map, even an empty one, makes named parameters
     * win and the positional ones are dropped.
     */
    JsonRpcRequest(String method, Map positional, Map named) {
        this.method = method;
        // Unique id to match the response to this request.
        id = String.valueOf(idCounter.incrementAndGet());
        if (positional != null) {
            positionalParams.putAll(positional);
        }
        if (named != null) {
            hasParams = true;
            namedParams.putAll(named);
        }
    }

    /** If the application wants to directly search results based on id. */
    public String getId() {
        return id;
    }

    /** Prepares a json String that can be used for solving the request. */
    public String toJson() {
        Map requestProperties = new HashMap();
        requestProperties.put("method", method);
        requestProperties.put("id", id);
        if (hasParams) {
            // params is serialized as a nested JSON value inside the outer object.
            requestProperties.put("params", namedParams);
        }
        else {
            requestProperties.put("params", positionalParams);
        }
        return gson.toJson(requestProperties);
    }
}
