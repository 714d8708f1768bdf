/*
 * Picks one string from a list of alternatives by signal quality. With at least two entries,
 * EXCELLENT takes the second and any other quality takes the first. A single entry is returned as
 * it is, and an empty list gives "".
 */
package app.linkify;

import app.client.model.ContentUrl;
import app.permission.SignalQuality;

import java.util.List;

public final class TextPicker {
    public static final String selectLocalizedString(List<String> strings, SignalQuality signalQuality) {
        return !strings.isEmpty() && strings.size() >= 2
                ? signalQuality == SignalQuality.EXCELLENT ? strings.get(1) : strings.get(0)
                : (!strings.isEmpty() ? strings.get(0) : "");
    }

    /**
     * Applies the same rule to the URL list of the entry at index. The index must be valid
     * whenever contentUrls is non-empty, and an empty contentUrls gives "".
     */
    public static final String selectLocalizedText(List<ContentUrl> contentUrls, SignalQuality signalQuality, int index) {
        return !contentUrls.isEmpty() && !contentUrls.get(index).getUrls().isEmpty() && contentUrls.get(index).getUrls().size() >= 2
                ? signalQuality == SignalQuality.EXCELLENT
                ? contentUrls.get(index).getUrls().get(1)
                : contentUrls.get(index).getUrls().get(0)
                : (!contentUrls.isEmpty() && !contentUrls.get(index).getUrls().isEmpty() ? contentUrls.get(index).getUrls().get(0) : "");
    }
}
