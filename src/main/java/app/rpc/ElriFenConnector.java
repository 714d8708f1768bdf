package app.rpc;

import android.webkit.CookieManager;

import app.core.ConnectionContext;
import app.core.Logger;
import app.util.StringUtil;

import com.elrifen.impl.ElriFenException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Manages the communication with the ElriFen RPC endpoint. Automatically adds custom header information to the calls. */
public class ElriFenConnector {

    private static final Logger logger = Logger.getInstance("BC_CONNECTOR");
    private static final Gson gson = new GsonBuilder().create();

    private final ConnectionContext context;

    private String username = null;
    private String mobileSessionId = null;
    private String endpointSuffix = null;

    public ElriFenConnector(ConnectionContext connectionContext) {
        context = connectionContext;
    }

    /**
     * Writes overruleReferrer into the caller's parameters map, so that map must be mutable. A
     * malformed endpoint makes new URL throw MalformedURLException, an IOException, so it is
     * reported as a connection failure.
     */
    private String sendRequest(String endpoint, String content, Map parameters, String componentId, String method) throws ElriFenException {

        // Add dynamic suffix to endpoint
        String suffix = StringUtil.isNotEmpty(endpointSuffix) ? "/" + endpointSuffix : "";
        // Example: endpoint E, componentId C and suffix S give E/DG/C/rest/rpc/json/S. A null or
        // empty suffix drops the trailing slash.
        String fullEndpoint = endpoint + "/" + "DG" + "/" + componentId + "/rest/rpc/json" + suffix;

        // Add overruleReferrer to parameters
        parameters.put("overruleReferrer", context.getAppId());

        try {

            // Prepare headers
            URL url = new URL(fullEndpoint);
            Map headerParameters = new HashMap();
            String referrerBase = "app://" + context.getAppId();
            String referrer = method == null ? referrerBase : referrerBase + "/" + method;
            headerParameters.put("referer", referrer);

            // A null manager aborts the call before any request is sent.
            CookieManager builtInManager = getCookieManager();
            if (builtInManager == null) {
                throw new ElriFenException("Unable to use Android's CookieManager for this device");
            }

            // Add cookie header
            String cookie = builtInManager.getCookie(fullEndpoint);
            // The lookup uses the full endpoint, suffix included, so cookies are matched against
            // that path. Without a cookie the header is left out.
            if (cookie != null) {
                headerParameters.put("Cookie", cookie + ";");
            }

            // Send request
            HttpTransport.HttpRequest request = new HttpTransport.HttpRequest(url, headerParameters, content, parameters);
            String responseBody = HttpTransport.executeRequest(request, componentId, endpoint);

            // A body of bc_json([1]) becomes [1]. Any other body is returned unchanged.
            if (responseBody.startsWith("bc_json(")) {

                // Strip the bc_json( prefix and the trailing )
                responseBody = responseBody.substring("bc_json(".length());
                responseBody = responseBody.substring(0, responseBody.length() - 1);
            }

            return responseBody;
        }
        catch (IOException exception) {
            throw new ElriFenException("Unable to open connection for URL: " + fullEndpoint + ", exception: " + exception);
        }
        catch (IllegalArgumentException exception) {
            throw new ElriFenException("Unable to use Android's CookieManager" + exception.getMessage());
        }
    }

    /** Adds user and mobile session identifier to the parameters for the ElriFen Simulator, when both are set. */
    private void addSimulatorData(Map parameters) {
        // Both values must be non-empty. If only one is set, or either is an empty string, nothing
        // is added.
        if (!StringUtil.isEmpty(username) && !StringUtil.isEmpty(mobileSessionId)) {
            logger.debug("Add simulator data to request. Username:" + username + ". Mobile sessionId:" + mobileSessionId);
            parameters.put("username", username);
            parameters.put("mobileSessionId", mobileSessionId);
        }
    }

    /** Adds time parameter to the request. */
    private static void addTimeData(Map parameters) {
        Calendar calendar = Calendar.getInstance();
        // Uses the local time zone with no zero padding, so 9:05 is sent as "9:5".
        String time = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);

        logger.debug("Add time data to request. Time:" + time);
        parameters.put("time", time);
    }

    /** Creates a json rpc request containing a method name and named parameter. Used for add properties. */
    public static JsonRpcRequest addProperties(Map properties) {
        Map namedParameters = new HashMap();
        namedParameters.put("properties", properties);
        return new JsonRpcRequest("addProperties", null, namedParameters);
    }

    public static List getResultsOrEmpty(com.elrifen.impl.b_2.a_2 response) {
        // A null response yields a new empty list.
        return response == null ? new ArrayList() : response.a();
    }

    /**
     * Any exception from CookieManager.getInstance is logged and turned into null, so callers must
     * check for null.
     */
    public static CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        }
        catch (IllegalArgumentException exception) {
            logger.error("Unable to retrieve CookieManager: " + exception.getMessage());
            return null;
        }
        catch (Exception exception) {
            logger.error("Exception caught when retrieving a CookieManager: " + exception.getMessage());
            return null;
        }
    }

    /** Creates a json rpc request containing a method name and positional parameters. Used for createEvent. */
    public static JsonRpcRequest createEventRequest(com.elrifen.impl.a_2.a_3 eventType, String interaction) {
        Map parameters = new HashMap();
        // Every positional parameter is a list, even when it holds a single value.
        parameters.put("type", Collections.singletonList(eventType.toString()));
        parameters.put("interaction", Collections.singletonList(interaction));
        return new JsonRpcRequest("createEvent", parameters, null);
    }

    /** Creates a json rpc request containing a method name and positional parameters. Used for getProfile. */
    public static JsonRpcRequest createGetProfileRequest() {
        Map parameters = new HashMap();
        parameters.put("forceCreate", Collections.singletonList("true"));
        return new JsonRpcRequest("getProfile", parameters, null);
    }

    /** Creates a json rpc request containing a method name and positional parameters. Used for getProperties. */
    public static JsonRpcRequest createGetPropertiesRequest(String convertHash, List propertyIds) {
        Map parameters = new HashMap();
        if (convertHash != null) {
            parameters.put("hash", Collections.singletonList(convertHash));
        }
        if (propertyIds != null) {
            parameters.put("property", propertyIds);
        }
        return new JsonRpcRequest("getProperties", parameters, null);
    }

    /** Creates a json rpc request containing a method name and named parameter. Used for incrementProperties. */
    public static JsonRpcRequest createIncrementPropertiesRequest(Map properties) {
        Map namedParameters = new HashMap();
        namedParameters.put("properties", properties);
        return new JsonRpcRequest("incrementProperties", null, namedParameters);
    }

    public static List getSecondaryResultsOrEmpty(com.elrifen.impl.b_2.a_2 response) {
        return response == null ? new ArrayList() : response.b();
    }

    /** Creates a json rpc request containing a method name and positional parameters. Used for createTimelineEvent. */
    public static JsonRpcRequest createTimelineEventRequest(String type, Map timelineContext) {
        Map parameters = new HashMap();
        parameters.put("type", Collections.singletonList(type));
        // interaction is always sent, as an empty list.
        parameters.put("interaction", new ArrayList());

        // timelineContext is sent for every timeline event, except PAGEVIEW
        if (!"PAGEVIEW".equalsIgnoreCase(type) && timelineContext != null) {
            parameters.put("timelineContext", Collections.singletonList(gson.toJson(timelineContext)));
        }

        return new JsonRpcRequest("createEvent", parameters, null);
    }

    public static List getTertiaryResultsOrEmpty(com.elrifen.impl.b_2.a_2 response) {
        return response == null ? new ArrayList() : response.e();
    }

    /** Creates a json rpc request containing a method name and named parameter. Used for setProperties. */
    public static JsonRpcRequest createSetPropertiesRequest(Map properties) {
        Map namedParameters = new HashMap();
        namedParameters.put("properties", properties);
        return new JsonRpcRequest("setProperties", null, namedParameters);
    }

    /**
     * Sends all requests as one batch POST. A null raw response or a null parse result yields an
     * empty ResponseList. Use findById to pair results with requests.
     */
    public ResponseList execute(List requests, String componentId, String method) throws ElriFenException {

        String jsonRequestContent = new RequestBatch(requests).toJson();
        String rpcEndpoint = context.getServerUrl();

        // Add urlParameters
        Map parameters = new HashMap();
        addSimulatorData(parameters);
        addTimeData(parameters);

        String rawResponse = sendRequest(rpcEndpoint, jsonRequestContent, parameters, componentId, method);

        if (rawResponse == null) {
            return new ResponseList(new ArrayList());
        }

        List results = com.elrifen.impl.b_2.a(rawResponse);

        return results == null ? new ResponseList(new ArrayList()) : new ResponseList(results);
    }

    public boolean isSimulating() {
        // Only null is checked here, so empty strings count as simulating even though
        // addSimulatorData then adds nothing.
        return username != null && mobileSessionId != null;
    }

    public boolean updateSimulatorIdentity(String newUsername, String newSessionId) {

        // Returns true only when both values are non-null and at least one differs from the
        // current identity.
        if (newUsername == null || newSessionId == null) {
            return false;
        }

        if (newUsername.equals(username) && newSessionId.equals(mobileSessionId)) {
            return false;
        }

        username = newUsername;
        mobileSessionId = newSessionId;

        return true;
    }

    /** Wraps the response of a batch call as specified by the JSON - RPC specification. */
    public class ResponseList {

        private final List items = new ArrayList();

        ResponseList(List resultsResponses) {
            items.addAll(resultsResponses);
        }

        /** Finds the result matching a given JSON - RPC id. */
        public com.elrifen.impl.b_2.a_2 findById(String id) {

            // Returns the first item whose stored id equals the given String. The id must not be
            // null, and a stored id that is not a String never matches.
            for (com.elrifen.impl.b_2.a_2 item : (List<com.elrifen.impl.b_2.a_2>) items) {

                Object responseId = item.f().get("id");

                if (id.equals(responseId)) {
                    return item;
                }
            }

            // Not found
            return null;
        }
    }

    /** Sets an endpoint suffix which will be added to the requests. For example: endpoint/DG/componentId/rest/rpc/json/{endpointSuffix}. */
    public synchronized void setEndpointSuffix(String suffix) {
        // Null is stored as an empty string, which sendRequest treats as no suffix.
        if (suffix == null) {
            endpointSuffix = "";
            return;
        }
        endpointSuffix = suffix;
    }
}
