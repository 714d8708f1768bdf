/*
 * Decides whether a session source carries no attribution data: null or all-empty string fields
 * and empty extras.
 */
package app.session;

public abstract class SessionSourceUtils {
    public static final boolean isSourceEmpty(SessionSource source) {
        if (source == null) {
            return true;
        }
        // Each string field counts as present only when non-null and non-empty, so "" is treated
        // like null.
        if (source.getSource() != null && source.getSource().length() != 0) {
            return false;
        }
        if (source.getMedium() != null && source.getMedium().length() != 0) {
            return false;
        }
        if (source.getCampaignName() != null && source.getCampaignName().length() != 0) {
            return false;
        }
        if (source.getCampaignId() != null && source.getCampaignId().length() != 0) {
            return false;
        }
        if (source.getContent() != null && source.getContent().length() != 0) {
            return false;
        }
        // Only when term is empty do the extras decide. For example, all fields empty with no
        // extras gives true, and one extra entry gives false.
        if (source.getTerm() == null || source.getTerm().length() == 0) {
            return source.getExtras().isEmpty();
        }
        return false;
    }
}
