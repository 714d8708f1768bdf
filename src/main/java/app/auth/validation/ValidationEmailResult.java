/*
 * Immutable pair of flags from an email validation step: whether an account was created and
 * whether community access is granted. Equality and hashing use both flags, so two results with
 * the same pair of values compare equal and hash alike, and can stand in for each other as map
 * keys.
 */
package app.auth.validation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.strings.StringBuilderFactory;

public final class ValidationEmailResult {
    public final boolean accountCreated;
    public final boolean communityAccess;

    public ValidationEmailResult(boolean accountCreated, boolean communityAccess) {
        this.accountCreated = accountCreated;
        this.communityAccess = communityAccess;
    }

    public final boolean getAccountCreated() {
        return this.accountCreated;
    }

    public final boolean getCommunityAccess() {
        return this.communityAccess;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds the prefix, both flags and a closing parenthesis into one string, e.g.
        // ValidationEmailResult(accountCreated=true, communityAccess=false).
        return StringBuilderFactory.create("ValidationEmailResult(accountCreated=").append(this.accountCreated).append(", communityAccess=").append(this.communityAccess).append(')').toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ValidationEmailResult)) {
            return false;
        } else {
            ValidationEmailResult other = (ValidationEmailResult)obj;
            if (this.accountCreated != other.accountCreated) {
                return false;
            } else {
                return this.communityAccess == other.communityAccess;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each flag becomes 1 or 0 and they combine as 31 * a + b, which gives four distinct
        // hashes: (true, true) = 32, (true, false) = 31, (false, true) = 1 and (false, false) = 0.
        int accountCreatedHash = this.accountCreated ? 1 : 0;

        accountCreatedHash *= 31;
        int communityAccessHash = this.communityAccess ? 1 : 0;

        return accountCreatedHash + communityAccessHash;
    }
}
