/*
 * Date and time helpers reached through the static companion instance; the two static methods
 * forward to it. Most helpers create a new SimpleDateFormat on each call, then parse or format a
 * string. When parsing fails they print the stack trace and fall back to a default (empty string,
 * zero, the unparsed input or the current time) rather than throw. Patterns without an explicit
 * locale use the device default locale, and every pattern uses the device time zone.
 */
package analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class DateUtils {
    /**
     * Single shared instance, built through the synthetic marker constructor with null.
     */
    public static final DateFormatterCompanion companion = new DateFormatterCompanion(null);

    // Kotlin callers reach these two as DateUtils.parseIsoTimestamp / DateUtils.formatTimestamp.
    public static Long parseIsoTimestamp(String timestamp) {
        return companion.parseIsoTimestamp(timestamp);
    }

    public static String formatTimestamp(long timestamp) {
        return companion.formatTimestamp(timestamp);
    }

    public final static class DateFormatterCompanion {
        private DateFormatterCompanion() {
        }

        public /* synthetic */ DateFormatterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final String currentDateTime() {
            // Uses the same yyyy/MM/dd HH:mm:ss pattern that minutesBetween parses, so this text
            // can be passed straight back to it.
            Date currentDate = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String dateText = dateFormat.format(currentDate);
            Intrinsics.checkNotNullExpressionValue(dateText, "format(...)");
            return dateText;
        }

        public final long minutesBetween(@NotNull String maxTime, @NotNull String minTime) {
            Intrinsics.checkNotNullParameter(maxTime, "maxTime");
            Intrinsics.checkNotNullParameter(minTime, "minTime");
            // Both dates start as the current time. If minTime fails to parse, both stay at now
            // and the result is 0. If only maxTime fails, now is measured against the parsed
            // minTime.
            Date strMinTime = new Date();
            Date strMaxTime = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            try {
                strMinTime = sdf.parse(minTime);
                strMaxTime = sdf.parse(maxTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long differenceInMillis = strMaxTime.getTime() - strMinTime.getTime();
            long secondsInMilliSec = 1000;
            long timeInSeconds = differenceInMillis / secondsInMilliSec;
            long secondsInMin = 60;
            // Integer division truncates toward zero: 90 seconds gives 1 minute, and a maxTime
            // earlier than minTime gives a negative count.
            long timeInMinutes = timeInSeconds / secondsInMin;
            long timeInHours = timeInMinutes / secondsInMin;
            return timeInMinutes;
        }

        @NotNull
        public final String formatIsoDate(String isoDate) {
            //ISO_8601
            String sDate = "";
            try {
                Locale locale = Locale.ENGLISH;
                // The input must include milliseconds after the seconds, or parsing fails and the
                // empty string is returned. Text after the milliseconds, such as a zone suffix, is
                // ignored by parse(String) and is not applied.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",locale);
                Date date = formatter.parse(isoDate);
                Calendar instance = Calendar.getInstance();
                instance.setTime(date != null ? date : new Date());
                sDate = new SimpleDateFormat("dd/MM/yyyy",locale).format(instance.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sDate;
        }

        public final boolean isWithinRange(@NotNull String min, @NotNull String max) {
            Intrinsics.checkNotNullParameter(min, "min");
            Intrinsics.checkNotNullParameter(max, "max");
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date strMinDate = new Date();
            Date strMaxDate = new Date();
            String currentTime = "";
            try {
                strMinDate = sdf.parse(min);
                strMaxDate = sdf.parse(max);
                currentTime = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // True when now is strictly after midnight of min, and either before midnight of max
            // or on the max day itself, matched as yyyy/MM/dd text. With min and max both set to
            // today, now is after today's midnight and the text equals max, so the result is true.
            // If min fails to parse, strMinDate was created no earlier than date, so the result is
            // false.
            return date.after(strMinDate) && (date.before(strMaxDate) || Intrinsics.areEqual(currentTime, max));
        }

        @NotNull
        public final String formatTimestamp(final long timestamp) {
            String strDate = "";
            try {
                // Any exception from the relative-time formatter produces an empty string.
                strDate = app.base2.TimeAgoFormatter.INSTANCE.formatRelativeTime(timestamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return strDate;
        }

        @NotNull
        public final String reformatDate(@NotNull String dateNonFormat) {
            Intrinsics.checkNotNullParameter(dateNonFormat, "dateNonFormat");
            String convert = dateNonFormat;
            SimpleDateFormat outFormat = new SimpleDateFormat("d MMM, yyyy", Locale.getDefault());
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                // Input that does not match yyyy-MM-dd is returned unchanged. Month abbreviations
                // in the output follow the device locale.
                convert = outFormat.format(inFormat.parse(dateNonFormat));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convert;
        }

        public final Long parseIsoTimestamp (final String timestamp) {
            long ts = 0;
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            try {
                // Gives epoch milliseconds read in the device time zone. Null or unparseable input
                // gives 0, never null.
                ts = df.parse(timestamp).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ts;
        }

        public final boolean isInstalledRecently(@NotNull String packageName, @NotNull Context context) {
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(context, "context");
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                long hours = 72;
                long installTimeInMilli = packageInfo.firstInstallTime;
                long currTimeInMilli = System.currentTimeMillis();
                long diffInMilli = currTimeInMilli - installTimeInMilli;
                long diffInHours = (diffInMilli / 1000) / 3600;
                // Whole hours are truncated, so 73 hours gives true and 72 hours 59 minutes counts
                // as 72 and gives false. A package that is not installed gives false.
                return diffInHours > hours;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        }

    }

}
