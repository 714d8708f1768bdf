/*
 * Status fields inherited by several responses here; each defaults to zero or empty.
 */
package app.network2

open class BaseResponse {
    var statusCode = 0
    var statusMessage = ""
    var status = ""

}
