/*
 * Plain holder for a count, a ready flag, a ratio and a timestamp.
 */
package app.auth;

public final class RouteMetrics {
    public int count;
    public boolean ready;
    public double ratio;
    public long timestamp;
}
