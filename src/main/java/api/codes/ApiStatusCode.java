/*
 * Maps each response status name to an int that matches a standard HTTP status number, except
 * REQUEST_FAILED, SQS_ERROR, INTERNAL_SERVER_ERROR and SOMETHING_WRONG, whose numbers differ from
 * their names.
 */
package api.codes;

/**
 * Status code for response
 */
public enum ApiStatusCode {

    OK(200),

    CREATED(201),

    BAD_REQUEST(400),

    REQUEST_FAILED(402),

    FORBIDDEN(403),

    NOT_FOUND(404),

    CONFLICT(409),

    TO_MANY_REQUEST(429),

    SERVER_ERROR(500),

    SQS_ERROR(502),

    INTERNAL_SERVER_ERROR(503),

    SOMETHING_WRONG(504),

    UNAUTHORIZED(401);

    public final int code;

    ApiStatusCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
