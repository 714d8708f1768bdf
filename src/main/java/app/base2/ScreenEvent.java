/*
 * Defines the closed set of screen events, each an immutable value class nested under one sealed
 * base with a private constructor. Constructors reject null for non-null reference arguments
 * through Kotlin's Intrinsics.checkNotNullParameter before any field is assigned, so a built event
 * never holds null in those fields. Every variant with data overrides equals, hashCode and
 * toString over all of its fields, so two events of the same class with equal data compare equal
 * and hash alike. Three variants carry no data and exist as one shared static instance each,
 * compared by reference.
 */
package app.base2;

import com.telvora.repository.models.api.login.socialLogin.SocialLoginResponse;
import com.telvora.repository.models.api.membership.DiscountItem;
import com.telvora.repository.models.mapped.MembershipItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The class is declared sealed with no permits clause, so its permitted subclasses are the ones
 * nested in this compilation unit; a switch over ScreenEvent only has to handle the variants
 * declared below.
 */
@SuppressWarnings({"unused"})
public abstract sealed class ScreenEvent {

    // Private, so nothing outside this file can subclass ScreenEvent; each variant must be nested
    // here to reach this constructor.
    private ScreenEvent() {
    }

    // Data-free variant with a private constructor, so the static instance below is the only Idle
    // object there is. It does not override equals, so Object identity applies; comparing against
    // Idle.instance with == gives the same answer as equals.
    public final static class Idle extends ScreenEvent {

        /**
         * Created eagerly when Idle is first initialised; callers share this one object rather
         * than allocating new ones.
         */
        public final static Idle instance = new Idle();

        private Idle() {
        }
    }

    // Carries a contact string together with a boolean flag, both readable through getters; the
    // flag and the string are fixed at construction because the fields are final.
    public final static class OpenContactInfoDialog extends ScreenEvent {

        private final String contactInfo;
        private final boolean changeEmail;

        public OpenContactInfoDialog(@NotNull String contactInfo, boolean changeEmail) {
            // Fails immediately, naming "contactInfo", when given null. That is what lets hashCode
            // call contactInfo.hashCode() below without a null guard.
            Intrinsics.checkNotNullParameter(contactInfo, "contactInfo");
            this.contactInfo = contactInfo;
            this.changeEmail = changeEmail;
        }

        public final boolean getChangeEmail() {
            return this.changeEmail;
        }

        public final String getContactInfo() {
            return this.contactInfo;
        }

        /**
         * Checks identity first, then type, then contactInfo, then the flag, returning at the
         * first difference. Because the class is final, instanceof admits only
         * OpenContactInfoDialog itself, so the comparison stays symmetric.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OpenContactInfoDialog)) {
                return false;
            } else {
                OpenContactInfoDialog that = (OpenContactInfoDialog) other;
                if (!Intrinsics.areEqual(this.contactInfo, that.contactInfo)) {
                    return false;
                } else {
                    return this.changeEmail == that.changeEmail;
                }
            }
        }

        /**
         * Folds the two fields with the usual 31 multiplier. Example: contactInfo "a" (hash 97)
         * with changeEmail true gives 97 * 31 + 1231 = 4238; with false it gives 3007 + 1237 =
         * 4244.
         */
        @Override
        public int hashCode() {
            int result = this.contactInfo.hashCode();
            return result * 31 + Boolean.hashCode(this.changeEmail);
        }

        /**
         * Renders both fields in a fixed format, for example OpenContactInfoDialog(contactInfo=a,
         * changeEmail=true); the contact text appears in full.
         */
        @NotNull
        @Override
        public String toString() {
            return "OpenContactInfoDialog(contactInfo=" + this.contactInfo + ", changeEmail=" + this.changeEmail + ")";
        }
    }

    // Holds a message alongside the same contact string and flag that OpenContactInfoDialog
    // carries. As a separate class it is never equal to an OpenContactInfoDialog, even when the
    // contact and flag match.
    public final static class ChangeContactInfoSuccess extends ScreenEvent {

        private final String message;
        private final String contactInfo;
        private final boolean changeEmail;

        /**
         * Both strings are checked, in parameter order, before any field is set, so a null message
         * fails before contactInfo is even examined; the boolean needs no check.
         */
        public ChangeContactInfoSuccess(@NotNull String message, @NotNull String contactInfo, boolean changeEmail) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(contactInfo, "contactInfo");
            this.message = message;
            this.contactInfo = contactInfo;
            this.changeEmail = changeEmail;
        }

        public final boolean getChangeEmail() {
            return this.changeEmail;
        }

        public final String getContactInfo() {
            return this.contactInfo;
        }

        public final String getMessage() {
            return this.message;
        }

        /**
         * Compares message, then contactInfo, then the flag, and stops at the first mismatch; all
         * three must match for true.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ChangeContactInfoSuccess)) {
                return false;
            } else {
                ChangeContactInfoSuccess that = (ChangeContactInfoSuccess) other;
                if (!Intrinsics.areEqual(this.message, that.message)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.contactInfo, that.contactInfo)) {
                    return false;
                } else {
                    return this.changeEmail == that.changeEmail;
                }
            }
        }

        /**
         * Three-step fold: message hash, times 31 plus contactInfo hash, times 31 plus the flag's
         * hash. Example: message "a" (97), contactInfo "b" (98), flag false gives (97 * 31 + 98) *
         * 31 + 1237 = 3105 * 31 + 1237 = 97492.
         */
        @Override
        public int hashCode() {
            int result = this.message.hashCode();
            result = result * 31 + this.contactInfo.hashCode();
            return result * 31 + Boolean.hashCode(this.changeEmail);
        }

        @NotNull
        @Override
        public String toString() {
            return "ChangeContactInfoSuccess(message=" + this.message + ", contactInfo=" + this.contactInfo + ", changeEmail=" + this.changeEmail + ")";
        }
    }


    // Carries two strings, a full name and an email, both required non-null and both exposed
    // through getters.
    public final static class OnTermsAndConditionEventReceived extends ScreenEvent {

        private final String fullName;
        private final String emailId;

        /**
         * Each argument is checked by name before assignment, so the failure message identifies
         * which of the two was null.
         */
        public OnTermsAndConditionEventReceived(@NotNull String fullName, @NotNull String emailId) {
            Intrinsics.checkNotNullParameter(fullName, "fullName");
            Intrinsics.checkNotNullParameter(emailId, "emailId");
            this.fullName = fullName;
            this.emailId = emailId;
        }

        public final String getEmailId() {
            return this.emailId;
        }

        public final String getFullName() {
            return this.fullName;
        }

        /**
         * Field order in the comparison is fullName then emailId; swapping the two values between
         * instances makes them unequal.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OnTermsAndConditionEventReceived)) {
                return false;
            } else {
                OnTermsAndConditionEventReceived that = (OnTermsAndConditionEventReceived) other;
                if (!Intrinsics.areEqual(this.fullName, that.fullName)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.emailId, that.emailId);
                }
            }
        }

        /**
         * Example: fullName "a" and emailId "b" hash to 97 * 31 + 98 = 3105, while the swapped
         * pair gives 98 * 31 + 97 = 3135, so order matters here too.
         */
        @Override
        public int hashCode() {
            int result = this.fullName.hashCode();
            return result * 31 + this.emailId.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "OnTermsAndConditionEventReceived(fullName=" + this.fullName + ", emailId=" + this.emailId + ")";
        }
    }

    // Carries a boolean and a message, but only the message has a getter. The boolean still takes
    // part in equals, hashCode and toString, so two events with the same message and different
    // flags are unequal.
    public final static class UserRegistered extends ScreenEvent {

        private final boolean state;
        private final String message;

        public UserRegistered(boolean state, @NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.state = state;
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        /**
         * The flag is compared first because it is the cheaper check; the message comparison runs
         * only when the flags match.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UserRegistered)) {
                return false;
            } else {
                UserRegistered that = (UserRegistered) other;
                if (this.state != that.state) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.message, that.message);
                }
            }
        }

        /**
         * Starts from the flag's hash, 1231 for true or 1237 for false, then adds the message
         * hash. Example: true with message "a" gives 1231 * 31 + 97 = 38258.
         */
        @Override
        public int hashCode() {
            int result = Boolean.hashCode(this.state);
            return result * 31 + this.message.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "UserRegistered(state=" + this.state + ", message=" + this.message + ")";
        }
    }


    // Single-message variant; its equality and hash reduce to the message string's own.
    public final static class OnUserAccountDeleteSuccess extends ScreenEvent {

        private final String message;

        public OnUserAccountDeleteSuccess(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        /**
         * Two instances are equal exactly when their messages are equal strings. Since the class
         * is final, a DisplayMessages or OpenRestoreUserAccountDialog with the same text never
         * matches.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OnUserAccountDeleteSuccess)) {
                return false;
            } else {
                OnUserAccountDeleteSuccess that = (OnUserAccountDeleteSuccess) other;
                return Intrinsics.areEqual(this.message, that.message);
            }
        }

        /**
         * Returns the message's hash unchanged, so this event collides in a hash table with other
         * single-message variants that hold the same text; equals still separates them by class.
         */
        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "OnUserAccountDeleteSuccess(message=" + this.message + ")";
        }
    }

    // Wraps one SocialLoginResponse and exposes it through a getter; the reference is stored as
    // given.
    public final static class OnUserAccountRestoreSuccess extends ScreenEvent {

        private final SocialLoginResponse socialLoginResponse;

        public OnUserAccountRestoreSuccess(@NotNull SocialLoginResponse socialLoginResponse) {
            Intrinsics.checkNotNullParameter(socialLoginResponse, "socialLoginResponse");
            this.socialLoginResponse = socialLoginResponse;
        }

        public final SocialLoginResponse getSocialLoginResponse() {
            return this.socialLoginResponse;
        }

        /**
         * Equality delegates to SocialLoginResponse.equals through Intrinsics.areEqual, so it is
         * only as fine-grained as that type's own equals.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OnUserAccountRestoreSuccess)) {
                return false;
            } else {
                OnUserAccountRestoreSuccess that = (OnUserAccountRestoreSuccess) other;
                return Intrinsics.areEqual(this.socialLoginResponse, that.socialLoginResponse);
            }
        }

        /**
         * Delegates directly to the response's hashCode; the constructor check guarantees the
         * field is non-null here.
         */
        @Override
        public int hashCode() {
            return this.socialLoginResponse.hashCode();
        }

        /**
         * The response is rendered with its own toString, so the output depends entirely on how
         * SocialLoginResponse formats itself.
         */
        @NotNull
        @Override
        public String toString() {
            return "OnUserAccountRestoreSuccess(socialLoginResponse=" + this.socialLoginResponse + ")";
        }
    }

    // Another single-message variant with the same equality and hashing pattern as
    // OnUserAccountDeleteSuccess, kept as its own type so handlers can tell them apart by class.
    public final static class OpenRestoreUserAccountDialog extends ScreenEvent {

        private final String message;

        public OpenRestoreUserAccountDialog(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OpenRestoreUserAccountDialog)) {
                return false;
            } else {
                OpenRestoreUserAccountDialog that = (OpenRestoreUserAccountDialog) other;
                return Intrinsics.areEqual(this.message, that.message);
            }
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "OpenRestoreUserAccountDialog(message=" + this.message + ")";
        }
    }


    // Holds a callback rather than data. There is no getter, so the callback is reachable only
    // inside this class, through equals, hashCode and toString.
    public final static class OpenDeleteAccountDialog extends ScreenEvent {

        /**
         * Declared with the raw Function1 type, so the argument and result types of the callback
         * are not checked at compile time.
         */
        private final kotlin.jvm.functions.Function1 onSubmit;

        /**
         * The callback must be non-null; the check names "onSubmit" when it fails.
         */
        public OpenDeleteAccountDialog(@NotNull kotlin.jvm.functions.Function1 onSubmit) {
            Intrinsics.checkNotNullParameter(onSubmit, "onSubmit");
            this.onSubmit = onSubmit;
        }

        /**
         * Equality is decided by the callback object's own equals, so two events are equal only
         * when their callbacks compare equal under that method.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OpenDeleteAccountDialog)) {
                return false;
            } else {
                OpenDeleteAccountDialog that = (OpenDeleteAccountDialog) other;
                return Intrinsics.areEqual(this.onSubmit, that.onSubmit);
            }
        }

        /**
         * Uses the callback's own hashCode, which keeps it consistent with the equals above.
         */
        @Override
        public int hashCode() {
            return this.onSubmit.hashCode();
        }

        /**
         * Prints the callback through its own toString, whatever that returns.
         */
        @NotNull
        @Override
        public String toString() {
            return "OpenDeleteAccountDialog(onSubmit=" + this.onSubmit + ")";
        }
    }

    // Carries one boolean, readable through getState; there are exactly two distinct values of
    // this event, for true and false.
    public final static class LoadingState extends ScreenEvent {

        private final boolean state;

        public LoadingState(boolean state) {
            this.state = state;
        }

        public final boolean getState() {
            return this.state;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof LoadingState)) {
                return false;
            } else {
                // The cast cannot fail here because the instanceof test just above has already
                // returned false for any other type.
                LoadingState that = (LoadingState) other;
                return this.state == that.state;
            }
        }

        /**
         * Yields 1231 for true and 1237 for false, following Boolean.hashCode.
         */
        @Override
        public int hashCode() {
            return Boolean.hashCode(this.state);
        }

        @NotNull
        @Override
        public String toString() {
            return "LoadingState(state=" + this.state + ")";
        }
    }

    // Single-message variant exposing its text through getMessage; its equality and hashing follow
    // the same one-field pattern as the other message events.
    public final static class DisplayMessages extends ScreenEvent {

        private final String message;

        /**
         * A null message fails here, so getMessage never returns null.
         */
        public DisplayMessages(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DisplayMessages)) {
                return false;
            } else {
                DisplayMessages that = (DisplayMessages) other;
                return Intrinsics.areEqual(this.message, that.message);
            }
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "DisplayMessages(message=" + this.message + ")";
        }
    }

    // The largest variant, with ten fields. Eight are required strings; discountItem and
    // productName may be null. Only the first six fields have getters. Gender, dob, pinCode and
    // productName are read in this class only by equals, hashCode and toString.
    public final static class OnLoginSuccess extends ScreenEvent {

        /**
         * Like fullName below, this field has no nullness annotation, but the constructor still
         * rejects null for it.
         */
        private final String status;
        private final String fullName;
        @NotNull
        private final String emailId;
        @NotNull
        private final String mobileNumber;
        @NotNull
        private final String productId;
        /**
         * May be null, either because the caller passed null or because bit 32 of the mask
         * constructor replaced it.
         */
        @Nullable
        private final DiscountItem discountItem;
        @NotNull
        private final String gender;
        @NotNull
        private final String dob;
        @NotNull
        private final String pinCode;
        /**
         * May be null through the same two routes; bit 512 selects it in the mask constructor.
         */
        @Nullable
        private final String productName;

        /**
         * Eight Intrinsics checks run in parameter order before any assignment, so the first null
         * among them decides which name the failure reports. The two nullable parameters are
         * stored without any check.
         */
        public OnLoginSuccess(@NotNull String status, @NotNull String fullName, @NotNull String emailId,
                              @NotNull String mobileNumber, @NotNull String productId, @Nullable DiscountItem discountItem,
                              @NotNull String gender, @NotNull String dob, @NotNull String pinCode,
                              @Nullable String productName) {
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(fullName, "fullName");
            Intrinsics.checkNotNullParameter(emailId, "emailId");
            Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(gender, "gender");
            Intrinsics.checkNotNullParameter(dob, "dob");
            Intrinsics.checkNotNullParameter(pinCode, "pinCode");
            this.status = status;
            this.fullName = fullName;
            this.emailId = emailId;
            this.mobileNumber = mobileNumber;
            this.productId = productId;
            this.discountItem = discountItem;
            this.gender = gender;
            this.dob = dob;
            this.pinCode = pinCode;
            this.productName = productName;
        }

        // Default-argument variant: bits in the mask select null for discountItem and productName.
        public OnLoginSuccess(String status, String fullName, String emailId, String mobileNumber, String productId,
                              DiscountItem discountItem, String gender, String dob, String pinCode,
                              String productName, int mask, DefaultConstructorMarker marker) {

            // Bit 32 is 1 << 5, the sixth parameter (discountItem), and bit 512 is 1 << 9, the
            // tenth (productName). Example: mask 544 nulls both; mask 32 nulls only discountItem
            // and keeps productName; any other bits are ignored. The required strings are still
            // checked by the main constructor, so passing null for status fails even through this
            // route.
            this(status, fullName, emailId, mobileNumber, productId, (mask & 32) != 0 ? null : discountItem,
                    gender, dob, pinCode, (mask & 512) != 0 ? null : productName);
        }

        /**
         * Callers must handle null here, unlike the other getters of this class.
         */
        @Nullable
        public final DiscountItem getDiscountItem() {
            return this.discountItem;
        }

        @NotNull
        public final String getEmailId() {
            return this.emailId;
        }

        @NotNull
        public final String getFullName() {
            return this.fullName;
        }

        @NotNull
        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        @NotNull
        public final String getProductId() {
            return this.productId;
        }

        @NotNull
        public final String getStatus() {
            return this.status;
        }


        /**
         * Compares all ten fields in declaration order and returns false at the first mismatch.
         * Intrinsics.areEqual treats two nulls as equal, so two events that both lack a
         * discountItem can still be equal.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OnLoginSuccess)) {
                return false;
            } else {
                OnLoginSuccess that = (OnLoginSuccess) other;
                if (!Intrinsics.areEqual(this.status, that.status)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.fullName, that.fullName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.emailId, that.emailId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.mobileNumber, that.mobileNumber)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.productId, that.productId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.discountItem, that.discountItem)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.gender, that.gender)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.dob, that.dob)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.pinCode, that.pinCode)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.productName, that.productName);
                }
            }
        }

        /**
         * Each step multiplies by 31 and adds the next field's hash; a null discountItem or
         * productName adds 0 instead of calling hashCode. The running int overflows and wraps for
         * long strings, which is harmless because only consistency with equals matters.
         */
        @Override
        public int hashCode() {
            int result = this.status.hashCode();
            result = result * 31 + this.fullName.hashCode();
            result = result * 31 + this.emailId.hashCode();
            result = result * 31 + this.mobileNumber.hashCode();
            result = result * 31 + this.productId.hashCode();
            DiscountItem discountItem = this.discountItem;
            result = result * 31 + (discountItem != null ? discountItem.hashCode() : 0);
            result = result * 31 + this.gender.hashCode();
            result = result * 31 + this.dob.hashCode();
            result = result * 31 + this.pinCode.hashCode();
            String productName = this.productName;
            result = result * 31 + (productName != null ? productName.hashCode() : 0);
            return result;
        }

        /**
         * Absent nullable fields print as "null" through string concatenation. All personal
         * fields, including emailId, mobileNumber, dob and pinCode, appear in the output verbatim.
         */
        @NotNull
        @Override
        public String toString() {
            return "OnLoginSuccess(status=" + this.status +
                    ", fullName=" + this.fullName +
                    ", emailId=" + this.emailId +
                    ", mobileNumber=" + this.mobileNumber +
                    ", productId=" + this.productId +
                    ", discountItem=" + this.discountItem +
                    ", gender=" + this.gender +
                    ", dob=" + this.dob +
                    ", pinCode=" + this.pinCode +
                    ", productName=" + this.productName +
                    ")";
        }
    }

    // Boolean-only variant with a getter; equal whenever the flags match.
    public final static class GroupVisibilityState extends ScreenEvent {

        private final boolean state;

        public GroupVisibilityState(boolean state) {
            this.state = state;
        }

        /**
         * Returns the flag supplied at construction; it cannot change afterwards because the field
         * is final.
         */
        public final boolean getState() {
            return this.state;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GroupVisibilityState)) {
                return false;
            } else {
                GroupVisibilityState that = (GroupVisibilityState) other;
                return this.state == that.state;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.state);
        }

        @NotNull
        @Override
        public String toString() {
            return "GroupVisibilityState(state=" + this.state + ")";
        }
    }

    // Carries a boolean with no getter, so the flag is observable only through equals, hashCode
    // and toString.
    public final static class ClickedOnDownload extends ScreenEvent {

        private final boolean event;

        public ClickedOnDownload(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnDownload)) {
                return false;
            } else {
                ClickedOnDownload that = (ClickedOnDownload) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            // Hash is 1231 or 1237. Every boolean-only variant in this file shares these two
            // values, so their instances collide in hash tables while equals still separates them
            // by class.
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnDownload(event=" + this.event + ")";
        }
    }

    // Pairs a boolean with a required URL string; only the URL has a getter.
    public final static class ClickedOnBuyTickets extends ScreenEvent {

        private final boolean event;
        @NotNull
        private final String url;

        public ClickedOnBuyTickets(boolean event, @NotNull String url) {
            // The URL must be non-null; the boolean needs no check.
            Intrinsics.checkNotNullParameter(url, "url");
            this.event = event;
            this.url = url;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnBuyTickets)) {
                return false;
            } else {
                ClickedOnBuyTickets that = (ClickedOnBuyTickets) other;
                // The flag is compared before the URL, so differing flags return false without a
                // string comparison.
                if (this.event != that.event) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.url, that.url);
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: event true with url "a" gives 1231 * 31 + 97 = 38258.
            int result = Boolean.hashCode(this.event);
            return result * 31 + this.url.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnBuyTickets(event=" + this.event + ", url=" + this.url + ")";
        }
    }

    // Boolean-only click variant; apart from its class and toString label it behaves exactly like
    // ClickedOnDownload.
    public final static class ClickedOnMIGifTab extends ScreenEvent {

        private final boolean event;

        public ClickedOnMIGifTab(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnMIGifTab)) {
                return false;
            } else {
                ClickedOnMIGifTab that = (ClickedOnMIGifTab) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnMIGifTab(event=" + this.event + ")";
        }
    }

    // Separate class from ClickedOnMIGifTab with the same shape; because equals checks the exact
    // class, the two never compare equal even with the same flag.
    public final static class ClickedOnMyGifTab extends ScreenEvent {

        private final boolean event;

        public ClickedOnMyGifTab(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnMyGifTab)) {
                return false;
            } else {
                ClickedOnMyGifTab that = (ClickedOnMyGifTab) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnMyGifTab(event=" + this.event + ")";
        }
    }

    // Boolean-only click variant. The flag has no getter, so handlers can branch on the class but
    // cannot read the value directly.
    public final static class ClickedOnStartRecording extends ScreenEvent {

        private final boolean event;

        public ClickedOnStartRecording(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnStartRecording)) {
                return false;
            } else {
                ClickedOnStartRecording that = (ClickedOnStartRecording) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnStartRecording(event=" + this.event + ")";
        }
    }

    // Boolean-only click variant following the same equals, hashCode and toString pattern as the
    // other click events.
    public final static class ClickedOnSwitchCamera extends ScreenEvent {

        private final boolean event;

        public ClickedOnSwitchCamera(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnSwitchCamera)) {
                return false;
            } else {
                ClickedOnSwitchCamera that = (ClickedOnSwitchCamera) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnSwitchCamera(event=" + this.event + ")";
        }
    }

    // Boolean-only click variant. toString prints the flag as
    // ClickedOnNotificationIcon(event=true) or (event=false).
    public final static class ClickedOnNotificationIcon extends ScreenEvent {

        private final boolean event;

        public ClickedOnNotificationIcon(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnNotificationIcon)) {
                return false;
            } else {
                ClickedOnNotificationIcon that = (ClickedOnNotificationIcon) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnNotificationIcon(event=" + this.event + ")";
        }
    }

    // Data-free singleton like Idle. It has no equals override, so only the shared instance below
    // equals itself.
    public final static class ClickedOnCloseButton extends ScreenEvent {

        /**
         * The constructor is private, so this field holds the only ClickedOnCloseButton that
         * exists.
         */
        public final static ClickedOnCloseButton instance = new ClickedOnCloseButton();

        private ClickedOnCloseButton() {
        }
    }

    // Boolean-only click variant; two instances are equal when their flags match.
    public final static class ClickedOnRetakeVideo extends ScreenEvent {

        private final boolean event;

        public ClickedOnRetakeVideo(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnRetakeVideo)) {
                return false;
            } else {
                ClickedOnRetakeVideo that = (ClickedOnRetakeVideo) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnRetakeVideo(event=" + this.event + ")";
        }
    }

    // Boolean-only click variant with the same hashing as the others, 1231 for true and 1237 for
    // false.
    public final static class ClickedOnSaveVideo extends ScreenEvent {

        private final boolean event;

        public ClickedOnSaveVideo(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnSaveVideo)) {
                return false;
            } else {
                ClickedOnSaveVideo that = (ClickedOnSaveVideo) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnSaveVideo(event=" + this.event + ")";
        }
    }

    // Third data-free singleton; handlers can identify it by type or by reference to the instance
    // field.
    public final static class ClickedOnRetry extends ScreenEvent {

        /**
         * Built once during class initialisation; the private constructor prevents any second
         * copy.
         */
        public final static ClickedOnRetry instance = new ClickedOnRetry();

        private ClickedOnRetry() {
        }
    }

    // Boolean-only click variant; the flag takes part only in equality, hashing and text output.
    public final static class ClickedOnViewPost extends ScreenEvent {

        private final boolean event;

        public ClickedOnViewPost(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnViewPost)) {
                return false;
            } else {
                ClickedOnViewPost that = (ClickedOnViewPost) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnViewPost(event=" + this.event + ")";
        }
    }

    // Boolean-only click variant, distinguished from ClickedOnViewPost by class alone.
    public final static class ClickedOnViewGif extends ScreenEvent {

        private final boolean event;

        public ClickedOnViewGif(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnViewGif)) {
                return false;
            } else {
                ClickedOnViewGif that = (ClickedOnViewGif) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnViewGif(event=" + this.event + ")";
        }
    }

    // Boolean-only click variant following the shared one-flag pattern.
    public final static class ClickedOnGifDelete extends ScreenEvent {

        private final boolean event;

        public ClickedOnGifDelete(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnGifDelete)) {
                return false;
            } else {
                ClickedOnGifDelete that = (ClickedOnGifDelete) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnGifDelete(event=" + this.event + ")";
        }
    }

    // Carries two booleans; only loggedIn has a getter, while event is reachable only through
    // equals, hashCode and toString.
    public final static class ClickedOnUserProfile extends ScreenEvent {

        private final boolean event;
        private final boolean loggedIn;

        public ClickedOnUserProfile(boolean event, boolean loggedIn) {
            this.event = event;
            this.loggedIn = loggedIn;
        }

        public final boolean getLoggedIn() {
            return this.loggedIn;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnUserProfile)) {
                return false;
            } else {
                ClickedOnUserProfile that = (ClickedOnUserProfile) other;
                // Both flags must match for equality. The first mismatch on event returns false
                // before loggedIn is read.
                if (this.event != that.event) {
                    return false;
                } else {
                    return this.loggedIn == that.loggedIn;
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: event true with loggedIn false gives 1231 * 31 + 1237 = 39398; the swapped
            // pair gives 1237 * 31 + 1231 = 39578, so the two orders do not collide.
            int result = Boolean.hashCode(this.event);
            return result * 31 + Boolean.hashCode(this.loggedIn);
        }

        @NotNull
        @Override
        public String toString() {
            // The label reads isLoggedIn even though the field and its getter use loggedIn.
            return "ClickedOnUserProfile(event=" + this.event + ", isLoggedIn=" + this.loggedIn + ")";
        }
    }

    // Boolean-only variant whose name starts with On instead of ClickedOn, but its fields and
    // methods follow the same single-flag pattern.
    public final static class OnShareIconClicked extends ScreenEvent {

        private final boolean event;

        public OnShareIconClicked(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OnShareIconClicked)) {
                return false;
            } else {
                OnShareIconClicked that = (OnShareIconClicked) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "OnShareIconClicked(event=" + this.event + ")";
        }
    }


    // Boolean-only click variant with identity-first equals and a flag-based hash.
    public final static class ClickedOnChangeAddress extends ScreenEvent {

        private final boolean event;

        public ClickedOnChangeAddress(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnChangeAddress)) {
                return false;
            } else {
                ClickedOnChangeAddress that = (ClickedOnChangeAddress) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnChangeAddress(event=" + this.event + ")";
        }
    }

    // Boolean-only click variant; its class is what distinguishes it from ClickedOnChangeAddress.
    public final static class ClickedOnChangePassword extends ScreenEvent {

        private final boolean event;

        public ClickedOnChangePassword(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnChangePassword)) {
                return false;
            } else {
                ClickedOnChangePassword that = (ClickedOnChangePassword) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnChangePassword(event=" + this.event + ")";
        }
    }

    // Carries one required string under a click name and exposes it through getDeviceToken.
    public final static class ClickedOnDeviceToken extends ScreenEvent {

        @NotNull
        private final String deviceToken;

        public ClickedOnDeviceToken(@NotNull String deviceToken) {
            Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
            this.deviceToken = deviceToken;
        }

        @NotNull
        public final String getDeviceToken() {
            return this.deviceToken;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnDeviceToken)) {
                return false;
            } else {
                ClickedOnDeviceToken that = (ClickedOnDeviceToken) other;
                // Two instances are equal when the token strings are equal by String.equals, which
                // is case-sensitive.
                return Intrinsics.areEqual(this.deviceToken, that.deviceToken);
            }
        }

        /**
         * The hash is the token string's own hash, so equal tokens always hash alike.
         */
        @Override
        public int hashCode() {
            return this.deviceToken.hashCode();
        }

        /**
         * The full token text is included in the output.
         */
        @NotNull
        @Override
        public String toString() {
            return "ClickedOnDeviceToken(deviceToken=" + this.deviceToken + ")";
        }
    }

    // Boolean-only click variant; its hash depends only on the flag.
    public final static class ClickedOnDialogDismiss extends ScreenEvent {

        private final boolean event;

        public ClickedOnDialogDismiss(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnDialogDismiss)) {
                return false;
            } else {
                ClickedOnDialogDismiss that = (ClickedOnDialogDismiss) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnDialogDismiss(event=" + this.event + ")";
        }
    }

    // Carries an int productId, unlike OnLoginSuccess, whose productId is a String; the two are
    // unrelated fields.
    public final static class ClickedOnCardBenefits extends ScreenEvent {

        private final int productId;

        public ClickedOnCardBenefits(int productId) {
            this.productId = productId;
        }

        public final int getProductId() {
            return this.productId;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickedOnCardBenefits)) {
                return false;
            } else {
                ClickedOnCardBenefits that = (ClickedOnCardBenefits) other;
                // Compared with == because it is a primitive int, so no null handling is needed.
                return this.productId == that.productId;
            }
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so productId 7 hashes to 7 and negative
            // ids give negative hashes.
            return Integer.hashCode(this.productId);
        }

        @NotNull
        @Override
        public String toString() {
            return "ClickedOnCardBenefits(productId=" + this.productId + ")";
        }
    }

    // Boolean-only navigation variant; the flag has no getter.
    public final static class GoBackToPreviousScreen extends ScreenEvent {

        private final boolean event;

        public GoBackToPreviousScreen(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GoBackToPreviousScreen)) {
                return false;
            } else {
                GoBackToPreviousScreen that = (GoBackToPreviousScreen) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "GoBackToPreviousScreen(event=" + this.event + ")";
        }
    }

    // Boolean-only navigation variant with the same shape as GoBackToPreviousScreen but a
    // different class, so the two are never equal.
    public final static class GoBackToNextScreen extends ScreenEvent {

        private final boolean event;

        public GoBackToNextScreen(boolean event) {
            this.event = event;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GoBackToNextScreen)) {
                return false;
            } else {
                GoBackToNextScreen that = (GoBackToNextScreen) other;
                return this.event == that.event;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.event);
        }

        @NotNull
        @Override
        public String toString() {
            return "GoBackToNextScreen(event=" + this.event + ")";
        }
    }

    // Pairs an int cart id with a required card name; both have getters.
    public final static class GoBackToPaymentScreen extends ScreenEvent {

        private final int prodCartId;
        @NotNull
        private final String cardName;

        public GoBackToPaymentScreen(int prodCartId, @NotNull String cardName) {
            Intrinsics.checkNotNullParameter(cardName, "cardName");
            this.prodCartId = prodCartId;
            this.cardName = cardName;
        }

        @NotNull
        public final String getCardName() {
            return this.cardName;
        }

        public final int getProdCartId() {
            return this.prodCartId;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GoBackToPaymentScreen)) {
                return false;
            } else {
                GoBackToPaymentScreen that = (GoBackToPaymentScreen) other;
                // The int is compared first with ==, and the card name is checked only when the
                // ids match.
                if (this.prodCartId != that.prodCartId) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.cardName, that.cardName);
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: prodCartId 3 with cardName "A" (hash 65) gives 3 * 31 + 65 = 158.
            int result = Integer.hashCode(this.prodCartId);
            return result * 31 + this.cardName.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "GoBackToPaymentScreen(prodCartId=" + this.prodCartId + ", cardName=" + this.cardName + ")";
        }
    }

    // Boolean-only variant whose flag has no getter; equality and hash depend on it alone.
    public final static class NewsDetailLoaded extends ScreenEvent {

        private final boolean state;

        public NewsDetailLoaded(boolean state) {
            this.state = state;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NewsDetailLoaded)) {
                return false;
            } else {
                NewsDetailLoaded that = (NewsDetailLoaded) other;
                return this.state == that.state;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.state);
        }

        @NotNull
        @Override
        public String toString() {
            return "NewsDetailLoaded(state=" + this.state + ")";
        }
    }

    // Same shape as NewsDetailLoaded; the separate class is what tells the two apart.
    public final static class PhotosDetailLoaded extends ScreenEvent {

        private final boolean state;

        public PhotosDetailLoaded(boolean state) {
            this.state = state;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PhotosDetailLoaded)) {
                return false;
            } else {
                PhotosDetailLoaded that = (PhotosDetailLoaded) other;
                return this.state == that.state;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.state);
        }

        @NotNull
        @Override
        public String toString() {
            return "PhotosDetailLoaded(state=" + this.state + ")";
        }
    }

    // Third loaded-state variant with a single flag and no getter.
    public final static class VideosDetailLoaded extends ScreenEvent {

        private final boolean state;

        public VideosDetailLoaded(boolean state) {
            this.state = state;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VideosDetailLoaded)) {
                return false;
            } else {
                VideosDetailLoaded that = (VideosDetailLoaded) other;
                return this.state == that.state;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.state);
        }

        @NotNull
        @Override
        public String toString() {
            return "VideosDetailLoaded(state=" + this.state + ")";
        }
    }

    // Same two fields as UserRegistered but with a getter for the flag as well as the message.
    public final static class ProfileUpdated extends ScreenEvent {

        private final boolean state;
        private final String message;

        public ProfileUpdated(boolean state, @NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.state = state;
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        public final boolean getState() {
            return this.state;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ProfileUpdated)) {
                return false;
            } else {
                ProfileUpdated that = (ProfileUpdated) other;
                // Flags are compared first; differing flags return false before the message
                // strings are compared.
                if (this.state != that.state) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.message, that.message);
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: state false with message "a" gives 1237 * 31 + 97 = 38444.
            int result = Boolean.hashCode(this.state);
            return result * 31 + this.message.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "ProfileUpdated(state=" + this.state + ", message=" + this.message + ")";
        }
    }

    // Wraps one required MembershipItem and exposes it through a getter; the reference is stored
    // as given.
    public final static class MembershipDeepLinkSuccess extends ScreenEvent {

        @NotNull
        private final MembershipItem membershipItem;

        public MembershipDeepLinkSuccess(@NotNull MembershipItem membershipItem) {
            Intrinsics.checkNotNullParameter(membershipItem, "membershipItem");
            this.membershipItem = membershipItem;
        }

        @NotNull
        public final MembershipItem getMembershipItem() {
            return this.membershipItem;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MembershipDeepLinkSuccess)) {
                return false;
            } else {
                MembershipDeepLinkSuccess that = (MembershipDeepLinkSuccess) other;
                // Equality follows MembershipItem's own equals, called through
                // Intrinsics.areEqual.
                return Intrinsics.areEqual(this.membershipItem, that.membershipItem);
            }
        }

        @Override
        public int hashCode() {
            // Delegates to MembershipItem.hashCode; the constructor check keeps the field
            // non-null.
            return this.membershipItem.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            // Output embeds whatever MembershipItem.toString returns.
            return "MembershipDeepLinkSuccess(membershipItem=" + this.membershipItem + ")";
        }
    }

}
