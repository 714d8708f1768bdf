package app.rpc;

import app.core.Logger;
import app.util.StringUtil;

import com.elrifen.impl.connection.NotSupportedAPIException;
import com.elrifen.impl.f_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Class handles HTTP POST methods. */
abstract class HttpTransport {

    private static final Logger logger = Logger.getInstance("BC_CONNECTION");

    /**
     * Returns null without connecting when the request or its URL is null. The connection held at
     * the end is always disconnected in finally.
     */
    static String executeRequest(HttpRequest request, String componentId, String endPoint) throws NotSupportedAPIException, IOException {
        if (request == null || request.getUrl() == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = openConnection(request);
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                String location = null;
                switch (responseCode) {
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case HttpURLConnection.HTTP_SEE_OTHER:
                        location = connection.getHeaderField("Location");
                        break;
                    // A 300 reply carries the target in a JSON body field named location. Any
                    // parse failure leaves location null.
                    case 300:
                        String json = readResponse(connection);
                        try {
                            JSONObject object = new JSONObject(json);
                            location = object.getString("location");
                        }
                        catch (Throwable ignore) {
                        }
                        break;
                    default:
                        break;
                }
                // Only one redirect is followed, and the redirected response is not checked for
                // another one.
                if (location != null) {
                    URL url = new URL(connection.getURL(), location);
                    // The headers are a copy taken from getHeaders, so removing Cookie here leaves
                    // the original request unchanged.
                    Map redirectHeaders = headersForRedirect(request.getUrl(), url, request.getHeaders());
                    HttpRequest redirectRequest = new HttpRequest(url, redirectHeaders, request.getBody(), request.getQueryParams());
                    connection.disconnect();
                    connection = openConnection(redirectRequest);
                    logger.debug("Redirect to URL : " + location);
                } else {
                    logger.error("Server response is invalid, with status code: " + responseCode);
                }
            }
            // Checked before the body is read, so a NOT_SUPPORTED reply ends in
            // NotSupportedAPIException rather than a result.
            String apiResponseValue = connection.getHeaderField("API");
            if (apiResponseValue != null && "NOT_SUPPORTED".equals(apiResponseValue)) {
                logger.warn("Detected deprecated API version");
                throw new NotSupportedAPIException();
            }
            String response = readResponse(connection);
            Map<String, List<String>> headers = connection.getHeaderFields();
            // Next, find cookies and save them
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                // The null key holds the status line. The Set-Cookie name match ignores case.
                if (header.getKey() == null || !header.getKey().equalsIgnoreCase("Set-Cookie")) {
                    continue;
                }
                f_2.h(header.getValue(), endPoint, componentId);
            }
            logger.debug("Response-content:" + response);
            return response;
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Keeps the cookie header only when the redirect stays on the same host without leaving HTTPS. */
    private static Map headersForRedirect(URL original, URL target, Map headers) {
        boolean sameHost = original.getHost() != null && original.getHost().equalsIgnoreCase(target.getHost());
        boolean leavesHttps = "https".equalsIgnoreCase(original.getProtocol()) && !"https".equalsIgnoreCase(target.getProtocol());
        if (sameHost && !leavesHttps) {
            return headers;
        }
        Iterator iterator = headers.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            if (key instanceof String && "Cookie".equalsIgnoreCase((String) key)) {
                iterator.remove();
            }
        }
        return headers;
    }

    static String readResponse(HttpURLConnection connection) throws IOException {

        if (connection == null) {
            return null;
        }

        try (InputStream input = connection.getInputStream()) {

            try (ByteArrayOutputStream result = new ByteArrayOutputStream()) {

                byte[] buffer = new byte[1024];
                int length;
                while ((length = input.read(buffer)) != -1) {
                    result.write(buffer, 0, length);
                }
                // The body is always decoded as UTF-8.
                return new String(result.toByteArray(), "UTF-8");
            }
        }
    }

    /**
     * Given a table of key value parameters the function returns the parameters in this way: ?firstKey=firstValue&secondKey=secondValue&...
     */
    private static String encodeParams(Map queryParams) {

        // A null or empty map yields "", leaving the URL unchanged.
        if (queryParams == null || queryParams.isEmpty()) {
            return "";
        }

        String params = buildQueryString(queryParams);

        return (params == null) ? "" : params;
    }

    private static HttpURLConnection openConnection(HttpRequest request) throws IOException {

        // Parameters are appended to the URL string as given, without URL encoding.
        URL destinationUrl = new URL(request.getUrl().toString() + encodeParams(request.getQueryParams()));

        HttpURLConnection connection = (HttpURLConnection) destinationUrl.openConnection();
        connection.setReadTimeout(10000 /* milliseconds */);
        connection.setConnectTimeout(5000 /* milliseconds */);
        connection.setRequestMethod("POST");

        // Set HTTP headers
        connection.setRequestProperty("User-Agent", "ElriFen Android SDK 4.0.0");
        connection.setRequestProperty("Content-Type", "text/plain");
        connection.setRequestProperty("Connection", "close");
        // Redirects are handled in executeRequest, so Cookie can be dropped before going to
        // another host.
        connection.setInstanceFollowRedirects(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);

        // Only header names are logged, values may contain cookies
        logger.debug("Adding headers:" + request.getHeaders().keySet());
        applyHeaders(connection, request.getHeaders());
        logger.debug("Adding post data:" + request.getBody());
        writeBody(connection, request.getBody());
        return connection;
    }

    private static void writeBody(HttpURLConnection connection, String body) throws IOException {

        // A null or empty body opens no output stream, so the POST is sent without content.
        if (StringUtil.isEmpty(body)) {
            return;
        }

        // The length is counted in bytes, not chars, so multi-byte text fits. Both this count and
        // the writer use the platform default charset.
        connection.setFixedLengthStreamingMode(body.getBytes().length);

        try (OutputStream os = connection.getOutputStream()) {

            try (OutputStreamWriter osw = new OutputStreamWriter(os)) {

                osw.write(body);
            }
        }
    }

    private static void applyHeaders(HttpURLConnection connection, Map headers) {
        if (headers == null || headers.isEmpty()) {
            return;
        }
        for (Object o : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Null keys or values are skipped. Entries that are not Strings throw
            // ClassCastException.
            if (key == null || value == null) {
                continue;
            }
            connection.setRequestProperty(key, value);
        }
    }

    private static String buildQueryString(Map queryParams) {
        if (queryParams == null) {
            return null;
        }

        StringBuilder queryString = new StringBuilder();

        queryString.append("?");
        for (Object o : queryParams.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            queryString.append((String) entry.getKey());
            queryString.append("=");
            queryString.append((String) entry.getValue());
            queryString.append("&");
        }
        // Drops the trailing "&": {a=1, b=2} gives ?a=1&b=2, in map iteration order.
        queryString.setLength(queryString.length() - 1);
        return queryString.toString();
    }

    /**
     * Contains the necessary information to open an HTTP connection, send data and receive data from an HTTP server.
     */
    public static class HttpRequest {

        private Map headers = new HashMap();
        private final String body;
        private Map queryParams = new HashMap();
        private final URL url;

        /**
         * Contains information to open an HTTP connection.
         *
         * @param url         An URL; in most of the cases the request will be sent to this URL
         * @param headers     A Map representing a set of <HTTP_header> : <HTTP_header_value> pairs.
         * @param body        The content that will be sent to the server. It may be null.
         * @param queryParams A Map representing a set of HTTP query parameters - <param_name> : <param_value> pairs. It may be null.
         */
        public HttpRequest(URL url, Map headers, String body, Map queryParams) {
            // The maps are stored as given, not copied. Null maps are replaced by empty ones.
            this.url = url;
            this.body = body;
            if (headers != null) {
                this.headers = headers;
            }
            if (queryParams != null) {
                this.queryParams = queryParams;
            }
        }

        /**
         * Returns the headers of this request.
         *
         * @return request headers
         */
        public Map getHeaders() {
            // Returns a copy, so changes to the returned map do not reach the request.
            return new HashMap(headers);
        }

        /**
         * Returns the body of this request.
         *
         * @return request body
         */
        public String getBody() {
            return body;
        }

        /**
         * Returns this request's query parameters.
         *
         * @return query parameters of this request
         */
        public Map getQueryParams() {
            return new HashMap(queryParams);
        }

        /**
         * Returns the URL of this request.
         *
         * @return request URL
         */
        public URL getUrl() {
            return url;
        }
    }
}
