package app.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ServerErrorInterceptor : Interceptor {

    // Any 4xx or 5xx response is turned into an IOException
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The range is inclusive at both ends, so code 600 also throws; callers get only the fixed
        // message, not the status code.
        if (response.code in 400..600) {
            response.close()
            throw IOException("Server Error Occurred")
        }
        return response
    }
}
