package app.monitor;

/**
 * The settings the app keeps in memory while it runs. The login fills the server, platform and
 * FTP values; the settings screens change the interval and the voice prompt.
 */
public final class AppConfig {
    /** Login server (gps-web) host and port. */
    public static String serverHost = "";
    public static int serverPort;
    /** The car id the login returns; HTTP calls and uploads send it. */
    public static String carId = "";
    /** The phone number the terminal logs in with; the platform frames carry it. */
    public static String phoneNumber = "";
    /** Platform (TCP) host and port from the login's join block. */
    public static String platformHost = "";
    public static int platformPort;
    /** FTP host, port, user and password from the login's ftp block. */
    public static String ftpHost = "";
    public static int ftpPort;
    public static String ftpUser = "";
    public static String ftpPassword = "";
    /** Seconds between two location reports. */
    public static int locationInterval = 15;
    /** True while live video runs. */
    public static boolean liveVideoRunning;
    /** Plays the fail sound with message dialogs. */
    public static boolean voiceEnabled;
    /** Agreement and privacy pages, shipped in the app's assets and opened in AgreementActivity. */
    public static String userAgreementUrl = "file:///android_asset/user_agreement.html";
    public static String privacyUrl = "file:///android_asset/privacy.html";
    public static String videoPrivacyUrl = "file:///android_asset/video_privacy.html";
    public static String locationPrivacyUrl = "file:///android_asset/location_privacy.html";

    private AppConfig() {
    }
}
