/*
 * Wraps one payload of any type so that Gson serializes it under a "data" key. Equality, hash and
 * text form are all based on that payload alone.
 */
package app.di;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthBaseRequest<T> {
    @SerializedName("data")
    private final T data;

    public AuthBaseRequest(T data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthBaseRequest)) {
            return false;
        } else {
            AuthBaseRequest that = (AuthBaseRequest)other;
            // Intrinsics.areEqual is null-safe, so two requests with null payloads compare equal.
            return Intrinsics.areEqual(this.data, that.data);
        }
    }

    @Override
    public int hashCode() {
        // A null payload hashes to 0, which keeps hashCode consistent with the null-safe equals.
        return this.data == null ? 0 : this.data.hashCode();
    }

    @Override
    public String toString() {
        return "AuthBaseRequest(data=" + this.data + ")";
    }
}
