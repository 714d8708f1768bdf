package app.datetime;

public final class ZoneIdProvider {

    public static final ZoneIdProvider INSTANCE = new ZoneIdProvider();

    private ZoneIdProvider() {
    }

    /**
     * The system default is requested on every call; no zone is stored here.
     */
    public TimeZoneValue zoneId() {
        TimeZoneValue systemDefault = TimeZoneValue.Companion.systemDefault();
        return systemDefault;
    }
}
