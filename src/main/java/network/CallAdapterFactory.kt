/*
 * Retrofit asks this factory about each API method's return type, and for Call<ApiResult<X>> it
 * gets back an adapter that has the converter parse bodies as X and wraps the resulting Call in
 * ApiResultCall. The wrapper turns each outcome of the delegate into a successful Response that
 * carries an ApiResult, so callers branch on Success or Error instead of catching.
 */
package network

import com.miriria.data.network.response.HttpException
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets API methods return [ApiResult] (suspend functions are Call<ApiResult<T>> to Retrofit):
 * every answer becomes a Success or an Error, none throws.
 */
object CallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory, as for a plain Call<User>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        // For Call<ApiResult<List<Video>>>, resultType is ApiResult<List<Video>> and bodyType is
        // List<Video>, the type the converter parses.
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<ApiResult<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<ApiResult<Any>> = ApiResultCall(call)
        }
    }

    private class ApiResultCall<T : Any>(private val delegate: Call<T>) : Call<ApiResult<T>> {

        private fun toResult(response: Response<T>): ApiResult<T> {
            val body = response.body()
            // A 2xx answer with a null body, such as a 204, also becomes an Error, because Success
            // needs a body.
            return if (response.isSuccessful && body != null) {
                ApiResult.Success(response.code(), response.headers(), body)
            } else {
                ApiResult.Error(HttpException(response.code(), response.errorBody(), response.headers().toMultimap()))
            }
        }

        override fun enqueue(callback: Callback<ApiResult<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ApiResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Any other failure, such as a converter exception, is wrapped, so every Error
                    // built here holds an IOException.
                    val error: Throwable = if (t is IOException) t else IOException(t)
                    callback.onResponse(this@ApiResultCall, Response.success(ApiResult.Error(error)))
                }
            })
        }

        /**
         * Only an IOException becomes an Error here, and any other exception from the delegate
         * reaches the caller.
         */
        override fun execute(): Response<ApiResult<T>> = try {
            Response.success(toResult(delegate.execute()))
        } catch (e: IOException) {
            Response.success(ApiResult.Error(e))
        }

        /**
         * The copy wraps the delegate's clone, so it also yields ApiResult.
         */
        override fun clone(): Call<ApiResult<T>> = ApiResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
