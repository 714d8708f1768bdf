/*
 * Query-string parsing and percent-encoding helpers. parseQuery splits a raw query into a
 * key-sorted map, optionally URL-decoding each part. percentEncode turns URLEncoder's form
 * encoding into strict percent-encoding. encode and decode wrap URLEncoder and URLDecoder with
 * UTF-8, map null to an empty string and rethrow the checked encoding exception as a
 * RuntimeException.
 */
package net.brimeza;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.TreeMap;

public final class OAuthEncoding {

    public static TreeMap<String, String> parseQuery(URI uri, boolean decode) {
        return parseQuery(uri.getRawQuery(), decode);
    }

    public static TreeMap<String, String> parseQuery(String query, boolean decode) {

        TreeMap<String, String> map = new TreeMap<String, String>();

        // A URI with no query gives an empty map, not null.
        if (query == null) {
            return map;
        }

        // Before parsing the string we split the string by '&'.
        // Then we split each param by '='.

        String[] params = query.split("&");
        for (String param : params) {
            // Splits on every '='. "a=b=c" has three parts, so it falls to the branch below as
            // a→"". "=b" gives key "" with value "b". "a=" gives a→"" because split drops trailing
            // empty parts.
            String[] values = param.split("=");
            if (values.length == 2) {
                if (decode)
                    map.put(decode(values[0]), decode(values[1]));
                else
                    map.put(values[0], values[1]);
            } else if (!TextUtils.isEmpty(values[0])) {
                // Empty pieces, as between "&&", are skipped, and a repeated key keeps its last
                // value.
                if (decode)
                    map.put(decode(values[0]), "");
                else
                    map.put(values[0], "");
            }
        }
        return map;
    }

    /**
     * Encodes the value with {@link URLEncoder#encode(String, String)}, then
     * writes '*' as "%2A", '+' as "%20" and "%7E" as '~'.
     */
    public static String percentEncode(String value) {

        if (value == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        String encoded = OAuthEncoding.encode(value);
        int focus = 0;

        while (focus < encoded.length()) {
            char focusChar = encoded.charAt(focus);
            // URLEncoder leaves '*' raw, writes a space as '+' and encodes '~' as "%7E". For
            // example, "a b*~" encodes to "a+b*%7E" and leaves here as "a%20b%2A~". A literal '+'
            // in the input is already "%2B" at this point, so any '+' seen here stands for a
            // space.
            if (focusChar == '*') {
                sb.append("%2A");
            } else if (focusChar == '+') {
                sb.append("%20");
            } else if (focusChar == '%' &&
                    (focus + 2) < encoded.length() &&
                    encoded.charAt(focus + 1) == '7' &&
                    encoded.charAt(focus + 2) == 'E') {
                sb.append('~');
                // Skips the '7' and 'E'; the focus++ below then steps past them.
                focus += 2;
            } else {
                sb.append(focusChar);
            }
            focus++;
        }

        return sb.toString();
    }

    public static String decode(final String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLDecoder.decode(s, "UTF8");
        } catch (UnsupportedEncodingException wow) {
            throw new RuntimeException(wow.getMessage(), wow);
        }
    }

    public static String encode(final String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF8");
        } catch (UnsupportedEncodingException wow) {
            throw new RuntimeException(wow.getMessage(), wow);
        }
    }


}
