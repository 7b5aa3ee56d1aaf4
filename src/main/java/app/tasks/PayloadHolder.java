/*
 * Holds a compressed flag, an int version and a byte array in final fields; the array is stored as
 * given, not copied.
 */
package app.tasks;

public final class PayloadHolder {
    public final boolean compressed;
    public final int version;
    public final byte[] data;

    public PayloadHolder(boolean compressed, int version, byte[] data) {
        this.version = version;
        this.data = data;
        this.compressed = compressed;
    }
}
