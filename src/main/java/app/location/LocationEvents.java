package app.location;

/** Event bus keys of the location events. */
public final class LocationEvents {
    /** A new fix (LocationEvent): reported to the platform and stored. */
    public static final String CHANGED = "locationChanged";
    /** Boolean true: start the location service again (a new interval). */
    public static final String UPDATE_LOCATION = "updateLocation";

    private LocationEvents() {
    }
}
