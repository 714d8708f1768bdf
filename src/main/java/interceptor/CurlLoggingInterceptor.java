package interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request as an equivalent cURL command under the given log tag, then passes it on
 * unchanged.
 */
public final class CurlLoggingInterceptor implements Interceptor {
    private final String tag;

    public CurlLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, toCurl(request));
        return chain.proceed(request);
    }

    /** The command for one request: method, headers, body (if any) and URL, each quoted for a shell. */
    public static String toCurl(Request request) throws IOException {
        StringBuilder command = new StringBuilder("curl -X ").append(request.method());
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            command.append(" -H ").append(quote(headers.name(i) + ": " + headers.value(i)));
        }
        RequestBody body = request.body();
        if (body != null) {
            MediaType contentType = body.contentType();
            if (contentType != null && headers.get("Content-Type") == null) {
                command.append(" -H ").append(quote("Content-Type: " + contentType));
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            command.append(" -d ").append(quote(buffer.readUtf8()));
        }
        return command.append(' ').append(quote(request.url().toString())).toString();
    }

    private static String quote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
