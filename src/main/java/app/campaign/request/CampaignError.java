/*
 * Holds an immutable campaign failure: an integer code, a non-null message and a flag for whether
 * parsing failed. Equality, hashing and toString are all derived from those three fields.
 */
package app.campaign.request;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignError {
    private final int code;
    private final String message;
    private final boolean parsingFailed;

    public CampaignError(int code, String message, boolean parsingFailed) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
        this.parsingFailed = parsingFailed;
    }

    public final int getCode() {
        return this.code;
    }

    public final boolean isParsingFailed() {
        return this.parsingFailed;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CampaignError)) {
            return false;
        }
        CampaignError campaignError = (CampaignError) obj;
        if (this.code != campaignError.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, campaignError.message)) {
            return false;
        }
        return this.parsingFailed == campaignError.parsingFailed;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier. For example, code 1 with message hash
        // h and parsingFailed false gives (1*31 + h)*31 + 1237, because Boolean.hashCode(false) is
        // 1237 and Boolean.hashCode(true) is 1231.
        return ((((Integer.hashCode(this.code) * 31) + this.message.hashCode()) * 31) + Boolean.hashCode(this.parsingFailed));
    }

    @Override
    public String toString() {
        // The parsingFailed field is printed under the label hasParsingException, so log text will
        // not match the getter name.
        return "CampaignError(code=" + this.code + ", message=" + this.message + ", hasParsingException=" + this.parsingFailed + ")";
    }
}
