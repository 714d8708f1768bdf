package app.base2;

/**
 * Told when a match card is tapped: both team names, the match date, its match-centre URL and the
 * event name.
 */
public interface BannerAware {
    void onMatchClicked(String teamAName, String teamBName, String date, String url, String eventName);
}
