/*
 * An IOException that carries an HTTP status code, an optional response body and the response
 * headers.
 */
package com.miriria.data.network.response

import java.io.IOException
import okhttp3.ResponseBody

class HttpException(
    val statusCode: Int,
    val body: ResponseBody?,
    val headers: Map<String, List<String>>
) : IOException()
