/*
 * Builds the new connection outside the lock and swaps it into the holder under ClientHolder.LOCK,
 * closing any predecessor. It connects only after the lock is released, so the blocking connect
 * never holds it.
 */
package app.audio2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens a media connection (kind 0 live video, 1 talk) into the holder, replacing the one it had. */
public final class ConnectTask implements Function0<Unit> {
    public final ClientHolder holder;
    public final String host;
    public final int port;
    public final int kind;

    public ConnectTask(ClientHolder holder, String host, int port, int kind) {
        this.holder = holder;
        this.host = host;
        this.port = port;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Connector connector = new Connector(host, port, kind);
        synchronized (ClientHolder.LOCK) {
            // Any kind other than 0 uses the fallback slot.
            Connector old = kind == 0 ? holder.connector : holder.fallbackConnector;
            if (old != null) {
                old.close();
            }
            if (kind == 0) {
                holder.connector = connector;
            } else {
                holder.fallbackConnector = connector;
            }
        }
        connector.connect();
        return Unit.INSTANCE;
    }
}
