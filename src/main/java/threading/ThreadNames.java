/*
 * Builds and parses thread names made of a fixed prefix, then optionally Instance and an instance
 * id, and then an optional tag, all joined with hyphens.
 */
package threading;

import java.util.List;

import kotlin.text.StringsKt;

public abstract class ThreadNames {

    public static String getInstanceName(String threadName) {
        if (isInstanceThread(threadName)) {
            List<?> parts = StringsKt.split(threadName, new String[]{"-"}, false, 0);
            // For a name made by instanceTag with id a1 and tag db, splitting on hyphens gives the
            // prefix, Instance, a1 and db, so index 2 is a1.
            return parts.size() > 2 ? (String) parts.get(2) : null;
        }
        return null;
    }

    public static final String threadNameWithIndex(String tag, int index) {
        return tag + "-" + index;
    }

    public final static String instanceTag(String instanceId, String tag) {
        if (instanceId == null) {
            return tag != null ? "MoEngage-" + tag : "MoEngage";
        }
        return (tag != null) ? ("MoEngage-Instance-" + instanceId + "-" + tag) : ("MoEngage-Instance-" + instanceId);
    }

    public static final boolean isInstanceThread(String threadName) {
        // The match is case-sensitive, so a name containing lowercase "instance" does not count as
        // an instance thread.
        return StringsKt.contains(threadName, "Instance", false);
    }

    public static final boolean isMoEngageThread(String threadName) {
        return StringsKt.startsWith(threadName, "MoEngage", false);
    }
}
