package app.audio2;

import app.audio.AudioSendWorker;
import app.monitor.AppConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The terminal's connections to the platform: client carries the JT/T 808 signalling (position
 * reports, the platform's commands), connector the live video and its sound, fallbackConnector
 * the talk.
 */
public final class ClientHolder {
    public static final Object LOCK = new Object();
    private static final Lazy instance = LazyKt.lazy(new AudioSendWorker(4));

    public TcpClient client;
    public Connector connector;
    public Connector fallbackConnector;

    public static ClientHolder getInstance() {
        return (ClientHolder) instance.getValue();
    }

    /** Opens the signalling connection to the platform that the login named; it reconnects until released. */
    public void connect() {
        TcpClient tcpClient = new TcpClient(AppConfig.platformHost, AppConfig.platformPort);
        synchronized (LOCK) {
            client = tcpClient;
        }
        tcpClient.connect();
    }

    /** Closes the signalling connection and ends its reconnects. */
    public void release() {
        synchronized (LOCK) {
            if (client != null) {
                client.close();
                client = null;
            }
        }
    }
}
